package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * The form header that goes with an upload. The upload sets refDocNo and whtCcode from the
 * service's answer, and SVSUtils stores them with each uploaded file's row.
 */
public class WhtForm {
	private String senderName = "";
	private String refDocNo = "";
	private String whtCcode = "";
	private ArrayList<WhtFormDetail> whtFormDetail = new ArrayList<WhtFormDetail>();

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getRefDocNo() {
		return refDocNo;
	}

	public void setRefDocNo(String refDocNo) {
		this.refDocNo = refDocNo;
	}

	public String getWhtCcode() {
		return whtCcode;
	}

	public void setWhtCcode(String whtCcode) {
		this.whtCcode = whtCcode;
	}

	public ArrayList<WhtFormDetail> getWhtFormDetail() {
		return whtFormDetail;
	}

	public void setWhtFormDetail(ArrayList<WhtFormDetail> whtFormDetail) {
		this.whtFormDetail = whtFormDetail;
	}
}
