package th.go.rd.wht.rdform.svs.bean;

/**
 * One summary row by income type, read from a pipe-delimited CSV line. Columns, in order:
 * INC_TYPE_PND2|NUM_ITEM|INC_AMT|TAX_AMT
 */
public class Pnd2SumBean {
	private String incTypePnd2 = "";
	private String numItem = "";
	private String incAmt = "";
	private String taxAmt = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd2SumBean(String[] fields) {
		this.incTypePnd2 = fields[0];
		this.numItem = fields[1];
		this.incAmt = fields[2];
		this.taxAmt = fields[3];
	}

	public String getIncTypePnd2() {
		return incTypePnd2;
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
}
