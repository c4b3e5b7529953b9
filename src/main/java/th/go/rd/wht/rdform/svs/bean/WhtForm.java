/*
 * Holds one upload's form header as strings that start as "", plus its totals by income type.
 * WhtFormMapper fills pndType, nid, formType, taxYear, taxMonth and regRefNo from a master record.
 * CallWebService.upload sends each header field as a query field, and sends the detail lines
 * joined by commas, each as incType:numItem:incAmt:taxAmt.
 */
package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * The form header that goes with an upload. The upload sets refDocNo and whtCcode from the
 * service's answer, and SVSUtils stores them with each uploaded file's row.
 */
public class WhtForm {
	private String pndType = "";
	private String nid = "";
	private String formType = "";
	private String taxYear = "";
	/**
	 * WhtFormMapper sets "0" here for the yearly PND1A form.
	 */
	private String taxMonth = "";
	private String regRefNo = "";
	private String senderName = "";
	private String refDocNo = "";
	private String whtCcode = "";
	/**
	 * The getter returns this list itself, so callers add lines to it directly; with no lines,
	 * upload sends an empty detail field.
	 */
	private ArrayList<WhtFormDetail> whtFormDetail = new ArrayList<WhtFormDetail>();

	public String getPndType() {
		return pndType;
	}

	public void setPndType(String pndType) {
		this.pndType = pndType;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(String taxYear) {
		this.taxYear = taxYear;
	}

	public String getTaxMonth() {
		return taxMonth;
	}

	public void setTaxMonth(String taxMonth) {
		this.taxMonth = taxMonth;
	}

	public String getRegRefNo() {
		return regRefNo;
	}

	public void setRegRefNo(String regRefNo) {
		this.regRefNo = regRefNo;
	}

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
