package th.go.rd.wht.rdform.svs.bean;

/**
 * One tax line of a detail record, read from a pipe-delimited CSV line. Columns, in order:
 * REF_SEQ_NO|INC_TYPE_PND1|PAID_DATE|PAID_AMT|TAX_AMT|PAY_CON
 */
public class Pnd1DetTaxBean implements DetFormSeqSort {
	private String refSeqNo = "";
	private String incTypePnd1 = "";
	private String paidDate = "";
	private String paidAmt = "";
	private String taxAmt = "";
	private String payCon = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd1DetTaxBean(String[] fields) {
		this.refSeqNo = fields[0];
		this.incTypePnd1 = fields[1];
		this.paidDate = fields[2];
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

	public String getIncTypePnd1() {
		return incTypePnd1;
	}

	public String getPaidDate() {
		return paidDate;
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
