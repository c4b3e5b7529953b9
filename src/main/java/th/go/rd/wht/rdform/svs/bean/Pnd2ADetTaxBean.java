package th.go.rd.wht.rdform.svs.bean;

/**
 * One tax line of a detail record, read from a pipe-delimited CSV line. Columns, in order:
 * REF_SEQ_NO|INC_TYPE_PND2|TAX_RATE|PAID_AMT|TAX_AMT|PAY_CON
 */
public class Pnd2ADetTaxBean implements DetFormSeqSort {
	private String refSeqNo = "";
	private String incTypePnd2 = "";
	private String taxRate = "";
	private String paidAmt = "";
	private String taxAmt = "";
	private String payCon = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd2ADetTaxBean(String[] fields) {
		this.refSeqNo = fields[0];
		this.incTypePnd2 = fields[1];
		this.taxRate = fields[2];
		this.paidAmt = fields[3];
		this.taxAmt = fields[4];
		this.payCon = fields[5];
	}

	/** The sequence number of the detail record this line belongs to. */
	@Override
	public String getFORM_SEQ() {
		return refSeqNo;
	}

	public String getRefSeqNo() {
		return refSeqNo;
	}

	public String getIncTypePnd2() {
		return incTypePnd2;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public String getPaidAmt() {
		return paidAmt;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public String getPayCon() {
		return payCon;
	}
}
