package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

public class WhtForm {
	private String senderName = "";
	private ArrayList<WhtFormDetail> whtFormDetail = new ArrayList<WhtFormDetail>();

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public ArrayList<WhtFormDetail> getWhtFormDetail() {
		return whtFormDetail;
	}

	public void setWhtFormDetail(ArrayList<WhtFormDetail> whtFormDetail) {
		this.whtFormDetail = whtFormDetail;
	}
}
