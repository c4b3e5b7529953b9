package th.go.rd.wht.rdform.svs.bean;

/**
 * One summary row by income type, read from a pipe-delimited CSV line. Columns, in order:
 * INC_TYPE_PND1|NUM_ITEM|INC_AMT|TAX_AMT|REF_DOC401|REF_DOC_DATE
 */
public class Pnd1ASumBean {
	private String incTypePnd1 = "";
	private String numItem = "";
	private String incAmt = "";
	private String taxAmt = "";
	private String refDoc401 = "";
	private String refDocDate = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd1ASumBean(String[] fields) {
		this.incTypePnd1 = fields[0];
		this.numItem = fields[1];
		this.incAmt = fields[2];
		this.taxAmt = fields[3];
		this.refDoc401 = fields[4];
		this.refDocDate = fields[5];
	}

	public String getIncTypePnd1() {
		return incTypePnd1;
	}

	public String getNumItem() {
		return numItem;
	}

	public String getIncAmt() {
		return incAmt;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public String getRefDoc401() {
		return refDoc401;
	}

	public String getRefDocDate() {
		return refDocDate;
	}
}
