package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * One PND2 master record: the columns of PND1's, in the same order, then SENDER_NID, with PND2
 * summary rows.
 */
public class Pnd2MasBean extends Pnd1MasBean {
	private String senderNid = "";
	private ArrayList<Pnd2SumBean> pnd2SumList = new ArrayList<Pnd2SumBean>();

	public Pnd2MasBean(String[] fields) {
		super(fields);
		this.senderNid = fields[26];
	}

	public String getSenderNid() {
		return senderNid;
	}

	public ArrayList<Pnd2SumBean> getPnd2SumList() {
		return pnd2SumList;
	}

	public void setPnd2SumList(ArrayList<Pnd2SumBean> pnd2SumList) {
		this.pnd2SumList = pnd2SumList;
	}
}
