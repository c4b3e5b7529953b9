package th.go.rd.wht.rdform.svs.bean;

/**
 * One PND2 detail record: the columns of PND1's, in the same order, then ACC_NO.
 */
public class Pnd2DetBean extends Pnd1DetBean {
	private String accNo = "";

	public Pnd2DetBean(String[] fields) {
		super(fields);
		this.accNo = fields[5];
	}

	public String getAccNo() {
		return accNo;
	}
}
