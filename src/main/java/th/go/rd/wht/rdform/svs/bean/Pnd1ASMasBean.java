package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * One PND1AS master record: the columns of PND1A's, in the same order, with PND1AS summary rows.
 */
public class Pnd1ASMasBean extends Pnd1AMasBean {
	private ArrayList<Pnd1ASSumBean> pnd1ASSumList = new ArrayList<Pnd1ASSumBean>();

	public Pnd1ASMasBean(String[] fields) {
		super(fields);
	}

	public ArrayList<Pnd1ASSumBean> getPnd1ASSumList() {
		return pnd1ASSumList;
	}

	public void setPnd1ASSumList(ArrayList<Pnd1ASSumBean> pnd1ASSumList) {
		this.pnd1ASSumList = pnd1ASSumList;
	}
}
