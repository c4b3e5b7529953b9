/*
 * Holds text values for a report: tax month and year, the numbered fields nid1 to nid13 and
 * accountNo1 to accountNo15, branch fields, name parts and a title code, an address both in parts
 * and as the lines address and address2, case and attachment counts, numItem1 to numItem6, and
 * numbered paid and tax amounts. Every field starts as "" and every setter stores what it is
 * given, null included. No field is derived from another and nothing is parsed, checked or
 * formatted, so the filling code owns every relation between fields, such as totals and joined
 * lines.
 */
package th.go.rd.wht.rdform.report.dto;

/**
 * With no constructor of its own, new PndDto() gives an object with all fields at ""; the only way
 * back to that state is to set each field again or make a new object.
 */
public class PndDto {
	/**
	 * numItem6 is declared apart from numItem1 to numItem5 further down; where a field is declared
	 * changes nothing for its getter or setter, so the six still form one series.
	 */
	private String numItem6 = "";
	/**
	 * JavaBeans lookup by name sees taxMonth here, while the getter in Pnd2MasRepDTO gives
	 * taxmonth, so a template written for one class must change the spelling for the other.
	 */
	private String taxMonth = "";
	private String taxYear = "";
	/**
	 * accountNo1 to accountNo15 are fifteen separate fields with no plain accountNo beside them;
	 * nothing here splits a value into them or joins them back, so a caller that fills only some
	 * leaves the rest at "". They are declared in text order, 1, then 10 to 15, then 2 to 9, which
	 * makes no difference to access.
	 */
	private String accountNo1 = "";
	private String accountNo10 = "";
	private String accountNo11 = "";
	private String accountNo12 = "";
	private String accountNo13 = "";
	private String accountNo14 = "";
	private String accountNo15 = "";
	private String accountNo2 = "";
	private String accountNo3 = "";
	private String accountNo4 = "";
	private String accountNo5 = "";
	private String accountNo6 = "";
	private String accountNo7 = "";
	private String accountNo8 = "";
	private String accountNo9 = "";
	private String addNo = "";
	/**
	 * address and address2 are not linked to the address parts: changing streetName, tumbon,
	 * umphor, province or a postalCode field does not rebuild these lines, so a caller that edits
	 * a part must set the joined line again.
	 */
	private String address = "";
	private String address2 = "";
	/**
	 * branchNo and branchNo1 to branchNo6 are seven independent fields; setting branchNo does not
	 * fill the numbered ones, nor the other way round.
	 */
	private String branchNo = "";
	private String branchNo1 = "";
	private String branchNo2 = "";
	private String branchNo3 = "";
	private String branchNo4 = "";
	private String branchNo5 = "";
	private String branchNo6 = "";
	/**
	 * The address parts here are named buildName, tumbon, umphor and province, where
	 * Pnd2DetTaxRepDTO and Pnd2MasRepDTO use buildingName, tambonName, amphorName and
	 * provinceName, so values copied between these classes must be mapped field by field; a copy
	 * that matches by property name leaves these at "".
	 */
	private String buildName = "";
	/**
	 * firstName, surName and fullName are kept apart, and fullName is not built from the other
	 * two; titleCode holds only a code, with no description field beside it as RdbTitleDTO has.
	 */
	private String firstName = "";
	private String floorNo = "";
	private String formDetail = "";
	/**
	 * formSeq, seqNo, refSeqNo and pageNo are text, so sorting or comparing them compares
	 * characters: "12" sorts before "3". Parse them when numeric order matters.
	 */
	private String formSeq = "";
	private String fullName = "";
	/**
	 * incType and incTypeDesc are set separately, so a code and its description can disagree
	 * unless the caller sets both together.
	 */
	private String incType = "";
	private String incTypeDesc = "";
	private String incdForm = "";
	private String mooNo = "";
	/**
	 * nid1 to nid13 are thirteen separate fields with no plain nid beside them, declared as 1,
	 * then 10 to 13, then 2 to 9; each holds what its setter got, and none is checked or filled
	 * from another.
	 */
	private String nid1 = "";
	private String nid10 = "";
	private String nid11 = "";
	private String nid12 = "";
	private String nid13 = "";
	private String nid2 = "";
	private String nid3 = "";
	private String nid4 = "";
	private String nid5 = "";
	private String nid6 = "";
	private String nid7 = "";
	private String nid8 = "";
	private String nid9 = "";
	/**
	 * noOfCase, noOfCaseElec, noOfAttch and noOfAttchElec are four independent text values;
	 * nothing here sums or compares them or checks that any is a number.
	 */
	private String noOfAttch = "";
	private String noOfAttchElec = "";
	private String noOfCase = "";
	private String noOfCaseElec = "";
	/**
	 * numItem1 to numItem6 are six fields with no array or list behind them, so a loop over them
	 * by index has to call each getter by name.
	 */
	private String numItem1 = "";
	private String numItem2 = "";
	private String numItem3 = "";
	private String numItem4 = "";
	private String numItem5 = "";
	private String pageNo = "";
	/**
	 * paidAmt1 to paidAmt6 are six fields while taxAmt1 to taxAmt8 are eight, so code pairing a
	 * paid and a tax amount by number has no paidAmt7 or paidAmt8 to read; paidAmt and taxAmt
	 * without a number are separate fields again.
	 */
	private String paidAmt = "";
	private String paidAmt1 = "";
	private String paidAmt2 = "";
	private String paidAmt3 = "";
	private String paidAmt4 = "";
	private String paidAmt5 = "";
	private String paidAmt6 = "";
	/**
	 * paidDate and refDocDate are text with no date parsing, so their format is whatever the
	 * caller stored; comparing two of them as strings orders them by date when both use the same
	 * fixed-width, year-first layout.
	 */
	private String paidDate = "";
	/**
	 * The getter getPaycon makes this property paycon, while Pnd2DetTaxRepDTO's getPayCon gives
	 * payCon, so lookups by property name differ in case between the two classes.
	 */
	private String paycon = "";
	/**
	 * postalCode1 to postalCode5 are five fields and there is no plain postalCode, unlike the
	 * other report classes, so a lookup of postalCode by name finds nothing on this class.
	 */
	private String postalCode1 = "";
	private String postalCode2 = "";
	private String postalCode3 = "";
	private String postalCode4 = "";
	private String postalCode5 = "";
	private String province = "";
	/**
	 * refDoc401, refDocDate and refSeqNo are separate values; setting one does not clear or fill
	 * the others.
	 */
	private String refDoc401 = "";
	private String refDocDate = "";
	private String refSeqNo = "";
	private String roomNo = "";
	private String seqNo = "";
	private String soi = "";
	private String streetName = "";
	private String submitNo = "";
	private String surName = "";
	/**
	 * Nothing here sums taxAmt1 to taxAmt8 into taxAmt or paidAmt1 to paidAmt6 into paidAmt: with
	 * taxAmt1 set to "100" and taxAmt2 to "50" on a fresh object, getTaxAmt still returns "", not
	 * "150".
	 */
	private String taxAmt = "";
	private String taxAmt1 = "";
	private String taxAmt2 = "";
	private String taxAmt3 = "";
	private String taxAmt4 = "";
	private String taxAmt5 = "";
	private String taxAmt6 = "";
	private String taxAmt7 = "";
	private String taxAmt8 = "";
	/**
	 * taxRate is stored as text beside paidAmt and taxAmt and is not used to compute either.
	 */
	private String taxRate = "";
	private String telephone = "";
	private String titleCode = "";
	private String tumbon = "";
	private String umphor = "";
	private String villageName = "";
	private String yaek = "";

	public String getNumItem6() {
		return numItem6;
	}

	public void setNumItem6(String numItem6) {
		this.numItem6 = numItem6;
	}

	public String getTaxMonth() {
		return taxMonth;
	}

	public void setTaxMonth(String taxMonth) {
		this.taxMonth = taxMonth;
	}

	public String getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(String taxYear) {
		this.taxYear = taxYear;
	}

	public String getAccountNo1() {
		return accountNo1;
	}

	public void setAccountNo1(String accountNo1) {
		this.accountNo1 = accountNo1;
	}

	public String getAccountNo10() {
		return accountNo10;
	}

	public void setAccountNo10(String accountNo10) {
		this.accountNo10 = accountNo10;
	}

	public String getAccountNo11() {
		return accountNo11;
	}

	public void setAccountNo11(String accountNo11) {
		this.accountNo11 = accountNo11;
	}

	public String getAccountNo12() {
		return accountNo12;
	}

	public void setAccountNo12(String accountNo12) {
		this.accountNo12 = accountNo12;
	}

	public String getAccountNo13() {
		return accountNo13;
	}

	public void setAccountNo13(String accountNo13) {
		this.accountNo13 = accountNo13;
	}

	public String getAccountNo14() {
		return accountNo14;
	}

	public void setAccountNo14(String accountNo14) {
		this.accountNo14 = accountNo14;
	}

	public String getAccountNo15() {
		return accountNo15;
	}

	public void setAccountNo15(String accountNo15) {
		this.accountNo15 = accountNo15;
	}

	public String getAccountNo2() {
		return accountNo2;
	}

	public void setAccountNo2(String accountNo2) {
		this.accountNo2 = accountNo2;
	}

	public String getAccountNo3() {
		return accountNo3;
	}

	public void setAccountNo3(String accountNo3) {
		this.accountNo3 = accountNo3;
	}

	public String getAccountNo4() {
		return accountNo4;
	}

	public void setAccountNo4(String accountNo4) {
		this.accountNo4 = accountNo4;
	}

	public String getAccountNo5() {
		return accountNo5;
	}

	public void setAccountNo5(String accountNo5) {
		this.accountNo5 = accountNo5;
	}

	public String getAccountNo6() {
		return accountNo6;
	}

	public void setAccountNo6(String accountNo6) {
		this.accountNo6 = accountNo6;
	}

	public String getAccountNo7() {
		return accountNo7;
	}

	public void setAccountNo7(String accountNo7) {
		this.accountNo7 = accountNo7;
	}

	public String getAccountNo8() {
		return accountNo8;
	}

	public void setAccountNo8(String accountNo8) {
		this.accountNo8 = accountNo8;
	}

	public String getAccountNo9() {
		return accountNo9;
	}

	public void setAccountNo9(String accountNo9) {
		this.accountNo9 = accountNo9;
	}

	public String getAddNo() {
		return addNo;
	}

	public void setAddNo(String addNo) {
		this.addNo = addNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getBranchNo1() {
		return branchNo1;
	}

	public void setBranchNo1(String branchNo1) {
		this.branchNo1 = branchNo1;
	}

	public String getBranchNo2() {
		return branchNo2;
	}

	public void setBranchNo2(String branchNo2) {
		this.branchNo2 = branchNo2;
	}

	public String getBranchNo3() {
		return branchNo3;
	}

	public void setBranchNo3(String branchNo3) {
		this.branchNo3 = branchNo3;
	}

	public String getBranchNo4() {
		return branchNo4;
	}

	public void setBranchNo4(String branchNo4) {
		this.branchNo4 = branchNo4;
	}

	public String getBranchNo5() {
		return branchNo5;
	}

	public void setBranchNo5(String branchNo5) {
		this.branchNo5 = branchNo5;
	}

	public String getBranchNo6() {
		return branchNo6;
	}

	public void setBranchNo6(String branchNo6) {
		this.branchNo6 = branchNo6;
	}

	public String getBuildName() {
		return buildName;
	}

	public void setBuildName(String buildName) {
		this.buildName = buildName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getFloorNo() {
		return floorNo;
	}

	public void setFloorNo(String floorNo) {
		this.floorNo = floorNo;
	}

	public String getFormDetail() {
		return formDetail;
	}

	public void setFormDetail(String formDetail) {
		this.formDetail = formDetail;
	}

	public String getFormSeq() {
		return formSeq;
	}

	public void setFormSeq(String formSeq) {
		this.formSeq = formSeq;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getIncType() {
		return incType;
	}

	public void setIncType(String incType) {
		this.incType = incType;
	}

	public String getIncTypeDesc() {
		return incTypeDesc;
	}

	public void setIncTypeDesc(String incTypeDesc) {
		this.incTypeDesc = incTypeDesc;
	}

	public String getIncdForm() {
		return incdForm;
	}

	public void setIncdForm(String incdForm) {
		this.incdForm = incdForm;
	}

	public String getMooNo() {
		return mooNo;
	}

	public void setMooNo(String mooNo) {
		this.mooNo = mooNo;
	}

	public String getNid1() {
		return nid1;
	}

	public void setNid1(String nid1) {
		this.nid1 = nid1;
	}

	public String getNid10() {
		return nid10;
	}

	public void setNid10(String nid10) {
		this.nid10 = nid10;
	}

	public String getNid11() {
		return nid11;
	}

	public void setNid11(String nid11) {
		this.nid11 = nid11;
	}

	public String getNid12() {
		return nid12;
	}

	public void setNid12(String nid12) {
		this.nid12 = nid12;
	}

	public String getNid13() {
		return nid13;
	}

	public void setNid13(String nid13) {
		this.nid13 = nid13;
	}

	public String getNid2() {
		return nid2;
	}

	public void setNid2(String nid2) {
		this.nid2 = nid2;
	}

	public String getNid3() {
		return nid3;
	}

	public void setNid3(String nid3) {
		this.nid3 = nid3;
	}

	public String getNid4() {
		return nid4;
	}

	public void setNid4(String nid4) {
		this.nid4 = nid4;
	}

	public String getNid5() {
		return nid5;
	}

	public void setNid5(String nid5) {
		this.nid5 = nid5;
	}

	public String getNid6() {
		return nid6;
	}

	public void setNid6(String nid6) {
		this.nid6 = nid6;
	}

	public String getNid7() {
		return nid7;
	}

	public void setNid7(String nid7) {
		this.nid7 = nid7;
	}

	public String getNid8() {
		return nid8;
	}

	public void setNid8(String nid8) {
		this.nid8 = nid8;
	}

	public String getNid9() {
		return nid9;
	}

	public void setNid9(String nid9) {
		this.nid9 = nid9;
	}

	public String getNoOfAttch() {
		return noOfAttch;
	}

	public void setNoOfAttch(String noOfAttch) {
		this.noOfAttch = noOfAttch;
	}

	public String getNoOfAttchElec() {
		return noOfAttchElec;
	}

	public void setNoOfAttchElec(String noOfAttchElec) {
		this.noOfAttchElec = noOfAttchElec;
	}

	public String getNoOfCase() {
		return noOfCase;
	}

	public void setNoOfCase(String noOfCase) {
		this.noOfCase = noOfCase;
	}

	public String getNoOfCaseElec() {
		return noOfCaseElec;
	}

	public void setNoOfCaseElec(String noOfCaseElec) {
		this.noOfCaseElec = noOfCaseElec;
	}

	public String getNumItem1() {
		return numItem1;
	}

	public void setNumItem1(String numItem1) {
		this.numItem1 = numItem1;
	}

	public String getNumItem2() {
		return numItem2;
	}

	public void setNumItem2(String numItem2) {
		this.numItem2 = numItem2;
	}

	public String getNumItem3() {
		return numItem3;
	}

	public void setNumItem3(String numItem3) {
		this.numItem3 = numItem3;
	}

	public String getNumItem4() {
		return numItem4;
	}

	public void setNumItem4(String numItem4) {
		this.numItem4 = numItem4;
	}

	public String getNumItem5() {
		return numItem5;
	}

	public void setNumItem5(String numItem5) {
		this.numItem5 = numItem5;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPaidAmt() {
		return paidAmt;
	}

	public void setPaidAmt(String paidAmt) {
		this.paidAmt = paidAmt;
	}

	public String getPaidAmt1() {
		return paidAmt1;
	}

	public void setPaidAmt1(String paidAmt1) {
		this.paidAmt1 = paidAmt1;
	}

	public String getPaidAmt2() {
		return paidAmt2;
	}

	public void setPaidAmt2(String paidAmt2) {
		this.paidAmt2 = paidAmt2;
	}

	public String getPaidAmt3() {
		return paidAmt3;
	}

	public void setPaidAmt3(String paidAmt3) {
		this.paidAmt3 = paidAmt3;
	}

	public String getPaidAmt4() {
		return paidAmt4;
	}

	public void setPaidAmt4(String paidAmt4) {
		this.paidAmt4 = paidAmt4;
	}

	public String getPaidAmt5() {
		return paidAmt5;
	}

	public void setPaidAmt5(String paidAmt5) {
		this.paidAmt5 = paidAmt5;
	}

	public String getPaidAmt6() {
		return paidAmt6;
	}

	public void setPaidAmt6(String paidAmt6) {
		this.paidAmt6 = paidAmt6;
	}

	public String getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(String paidDate) {
		this.paidDate = paidDate;
	}

	public String getPaycon() {
		return paycon;
	}

	public void setPaycon(String paycon) {
		this.paycon = paycon;
	}

	public String getPostalCode1() {
		return postalCode1;
	}

	public void setPostalCode1(String postalCode1) {
		this.postalCode1 = postalCode1;
	}

	public String getPostalCode2() {
		return postalCode2;
	}

	public void setPostalCode2(String postalCode2) {
		this.postalCode2 = postalCode2;
	}

	public String getPostalCode3() {
		return postalCode3;
	}

	public void setPostalCode3(String postalCode3) {
		this.postalCode3 = postalCode3;
	}

	public String getPostalCode4() {
		return postalCode4;
	}

	public void setPostalCode4(String postalCode4) {
		this.postalCode4 = postalCode4;
	}

	public String getPostalCode5() {
		return postalCode5;
	}

	public void setPostalCode5(String postalCode5) {
		this.postalCode5 = postalCode5;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRefDoc401() {
		return refDoc401;
	}

	public void setRefDoc401(String refDoc401) {
		this.refDoc401 = refDoc401;
	}

	public String getRefDocDate() {
		return refDocDate;
	}

	public void setRefDocDate(String refDocDate) {
		this.refDocDate = refDocDate;
	}

	public String getRefSeqNo() {
		return refSeqNo;
	}

	public void setRefSeqNo(String refSeqNo) {
		this.refSeqNo = refSeqNo;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getSoi() {
		return soi;
	}

	public void setSoi(String soi) {
		this.soi = soi;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getSurName() {
		return surName;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}

	public String getTaxAmt1() {
		return taxAmt1;
	}

	public void setTaxAmt1(String taxAmt1) {
		this.taxAmt1 = taxAmt1;
	}

	public String getTaxAmt2() {
		return taxAmt2;
	}

	public void setTaxAmt2(String taxAmt2) {
		this.taxAmt2 = taxAmt2;
	}

	public String getTaxAmt3() {
		return taxAmt3;
	}

	public void setTaxAmt3(String taxAmt3) {
		this.taxAmt3 = taxAmt3;
	}

	public String getTaxAmt4() {
		return taxAmt4;
	}

	public void setTaxAmt4(String taxAmt4) {
		this.taxAmt4 = taxAmt4;
	}

	public String getTaxAmt5() {
		return taxAmt5;
	}

	public void setTaxAmt5(String taxAmt5) {
		this.taxAmt5 = taxAmt5;
	}

	public String getTaxAmt6() {
		return taxAmt6;
	}

	public void setTaxAmt6(String taxAmt6) {
		this.taxAmt6 = taxAmt6;
	}

	public String getTaxAmt7() {
		return taxAmt7;
	}

	public void setTaxAmt7(String taxAmt7) {
		this.taxAmt7 = taxAmt7;
	}

	public String getTaxAmt8() {
		return taxAmt8;
	}

	public void setTaxAmt8(String taxAmt8) {
		this.taxAmt8 = taxAmt8;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTitleCode() {
		return titleCode;
	}

	public void setTitleCode(String titleCode) {
		this.titleCode = titleCode;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getUmphor() {
		return umphor;
	}

	public void setUmphor(String umphor) {
		this.umphor = umphor;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	public String getYaek() {
		return yaek;
	}

	public void setYaek(String yaek) {
		this.yaek = yaek;
	}
}
