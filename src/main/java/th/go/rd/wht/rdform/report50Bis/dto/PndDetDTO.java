/*
 * Holds the values of one withholding certificate as text for a report, with getters and setters
 * and no logic of its own. Every String field starts as "" and each setter stores exactly what it
 * is given, so a field can read back as null once a caller sets it so. The object can nest:
 * tb1DtoList holds further PndDetDTO rows, each with its own list, so one instance can carry
 * header values together with a list of rows.
 */
package th.go.rd.wht.rdform.report50Bis.dto;

import java.util.ArrayList;

public class PndDetDTO {
	private String formCode = "";
	private String formSeq = "";
	private String fullAddr = "";
	/**
	 * Amounts such as gpfAmt, paidAmt, pvdAmt, ssoAmt, taxAmt and the sums are held as text;
	 * nothing here parses, rounds or adds them, and this class never computes sumPaidAmt or
	 * sumTaxAmt from the rows in tb1DtoList.
	 */
	private String gpfAmt = "";
	private String incomeName = "";
	private String issueDate = "";
	private String issueNo = "";
	private String nid = "";
	private String nidName = "";
	private String nidWhld = "";
	private String nidWhldName = "";
	private String paidAmt = "";
	private String paidDate = "";
	private String payCon1 = "";
	private String payCon2 = "";
	private String payCon3 = "";
	private String pvdAmt = "";
	private String refDocNo = "";
	private String ssoAmt = "";
	private String sumPaidAmt = "";
	private String sumTaxAmt = "";
	/**
	 * A second text form of the tax sum that is set on its own; no code here derives it from
	 * sumTaxAmt or checks that the two agree.
	 */
	private String sumTaxAmtChar = "";
	private String taxAmt = "";
	/**
	 * Starts as an empty list rather than null, so a caller can add rows through getTb1DtoList()
	 * without calling the setter first.
	 */
	private ArrayList<PndDetDTO> tb1DtoList = new ArrayList<PndDetDTO>();
	private String whldFullAddr = "";

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public String getFormSeq() {
		return formSeq;
	}

	public void setFormSeq(String formSeq) {
		this.formSeq = formSeq;
	}

	public String getFullAddr() {
		return fullAddr;
	}

	public void setFullAddr(String fullAddr) {
		this.fullAddr = fullAddr;
	}

	public String getGpfAmt() {
		return gpfAmt;
	}

	public void setGpfAmt(String gpfAmt) {
		this.gpfAmt = gpfAmt;
	}

	public String getIncomeName() {
		return incomeName;
	}

	public void setIncomeName(String incomeName) {
		this.incomeName = incomeName;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getIssueNo() {
		return issueNo;
	}

	public void setIssueNo(String issueNo) {
		this.issueNo = issueNo;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getNidName() {
		return nidName;
	}

	public void setNidName(String nidName) {
		this.nidName = nidName;
	}

	public String getNidWhld() {
		return nidWhld;
	}

	public void setNidWhld(String nidWhld) {
		this.nidWhld = nidWhld;
	}

	public String getNidWhldName() {
		return nidWhldName;
	}

	public void setNidWhldName(String nidWhldName) {
		this.nidWhldName = nidWhldName;
	}

	public String getPaidAmt() {
		return paidAmt;
	}

	public void setPaidAmt(String paidAmt) {
		this.paidAmt = paidAmt;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public String getPayCon1() {
		return payCon1;
	}

	public void setPayCon1(String payCon1) {
		this.payCon1 = payCon1;
	}

	public String getPayCon2() {
		return payCon2;
	}

	public void setPayCon2(String payCon2) {
		this.payCon2 = payCon2;
	}

	public String getPayCon3() {
		return payCon3;
	}

	public void setPayCon3(String payCon3) {
		this.payCon3 = payCon3;
	}

	public String getPvdAmt() {
		return pvdAmt;
	}

	public void setPvdAmt(String pvdAmt) {
		this.pvdAmt = pvdAmt;
	}

	public String getRefDocNo() {
		return refDocNo;
	}

	public void setRefDocNo(String refDocNo) {
		this.refDocNo = refDocNo;
	}

	public String getSsoAmt() {
		return ssoAmt;
	}

	public void setSsoAmt(String ssoAmt) {
		this.ssoAmt = ssoAmt;
	}

	public String getSumPaidAmt() {
		return sumPaidAmt;
	}

	public void setSumPaidAmt(String sumPaidAmt) {
		this.sumPaidAmt = sumPaidAmt;
	}

	public String getSumTaxAmt() {
		return sumTaxAmt;
	}

	public void setSumTaxAmt(String sumTaxAmt) {
		this.sumTaxAmt = sumTaxAmt;
	}

	public String getSumTaxAmtChar() {
		return sumTaxAmtChar;
	}

	public void setSumTaxAmtChar(String sumTaxAmtChar) {
		this.sumTaxAmtChar = sumTaxAmtChar;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}

	/**
	 * Returns the list object itself, so adding or removing through the result changes this DTO.
	 */
	public ArrayList<PndDetDTO> getTb1DtoList() {
		return tb1DtoList;
	}

	/**
	 * Replaces the list reference with the one given; passing null makes later getTb1DtoList()
	 * calls return null.
	 */
	public void setTb1DtoList(ArrayList<PndDetDTO> tb1DtoList) {
		this.tb1DtoList = tb1DtoList;
	}

	public String getWhldFullAddr() {
		return whldFullAddr;
	}

	public void setWhldFullAddr(String whldFullAddr) {
		this.whldFullAddr = whldFullAddr;
	}
}
