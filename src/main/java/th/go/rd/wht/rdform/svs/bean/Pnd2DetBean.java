package th.go.rd.wht.rdform.svs.bean;

/**
 * One detail record, read from a pipe-delimited CSV line. Columns, in order:
 * SEQ_NO|NID_WHLD|TITLE_NAME|FNAME_WHLD|SNAME_WHLD|ACC_NO
 */
public class Pnd2DetBean implements DetFormSeqSort {
	private String seqNo = "";
	private String nidWhld = "";
	private String titleName = "";
	private String fnameWhld = "";
	private String snameWhld = "";
	private String accNo = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd2DetBean(String[] fields) {
		this.seqNo = fields[0];
		this.nidWhld = fields[1];
		this.titleName = fields[2];
		this.fnameWhld = fields[3];
		this.snameWhld = fields[4];
		this.accNo = fields[5];
	}

	/** The record's sequence number, by which DetSeqNoComparator orders it. */
	@Override
	public String getFORM_SEQ() {
		return seqNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public String getNidWhld() {
		return nidWhld;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getFnameWhld() {
		return fnameWhld;
	}

	public String getSnameWhld() {
		return snameWhld;
	}

	public String getAccNo() {
		return accNo;
	}
}
