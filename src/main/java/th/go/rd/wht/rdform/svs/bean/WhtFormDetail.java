/*
 * Totals of one income type on an upload's form. The fields default to zero, so a line left unset
 * is sent as 0:0 amounts in CallWebService.upload's incTypePnd:numItem:incAmt:taxAmt text.
 */
package th.go.rd.wht.rdform.svs.bean;

import java.math.BigDecimal;

public class WhtFormDetail {
	private BigDecimal incAmt = BigDecimal.ZERO;
	private String incTypePnd = "";
	/**
	 * Printed by string concatenation in upload, so a null here would go out as the text "null".
	 */
	private Integer numItem = Integer.valueOf(0);
	private BigDecimal taxAmt = BigDecimal.ZERO;

	public BigDecimal getIncAmt() {
		return incAmt;
	}

	public void setIncAmt(BigDecimal incAmt) {
		this.incAmt = incAmt;
	}

	public String getIncTypePnd() {
		return incTypePnd;
	}

	public void setIncTypePnd(String incTypePnd) {
		this.incTypePnd = incTypePnd;
	}

	public Integer getNumItem() {
		return numItem;
	}

	public void setNumItem(Integer numItem) {
		this.numItem = numItem;
	}

	public BigDecimal getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
	}
}
