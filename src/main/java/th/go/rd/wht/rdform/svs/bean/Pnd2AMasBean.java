package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * One PND2A master record: the columns of PND1A's, in the same order, then SENDER_NID, with PND2A
 * summary rows.
 */
public class Pnd2AMasBean extends Pnd1AMasBean {
	private String senderNid = "";
	private ArrayList<Pnd2ASumBean> pnd2ASumList = new ArrayList<Pnd2ASumBean>();

	public Pnd2AMasBean(String[] fields) {
		super(fields);
		this.senderNid = fields[23];
	}

	public String getSenderNid() {
		return senderNid;
	}

	public ArrayList<Pnd2ASumBean> getPnd2ASumList() {
		return pnd2ASumList;
	}

	public void setPnd2ASumList(ArrayList<Pnd2ASumBean> pnd2ASumList) {
		this.pnd2ASumList = pnd2ASumList;
	}
}
