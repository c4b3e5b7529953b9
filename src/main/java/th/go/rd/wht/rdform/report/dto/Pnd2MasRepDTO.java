/*
 * Holds one summary record of text values for a report: a name, an address in parts, tax month and
 * year, a submitNo, the nid, branch and sender values, and for each of the codes 403N, 404A, 404B,
 * 404G and 404T a count, a paid amount and a tax amount, plus totals and surAmt. Each field starts
 * as "" and each setter stores what it is given, null included. No field is computed from another:
 * totals are set by the caller like any other value, and nothing here parses or checks numbers.
 */
package th.go.rd.wht.rdform.report.dto;

public class Pnd2MasRepDTO {
	private String addNo = "";
	private String amphorName = "";
	private String buildingName = "";
	private String floorNo = "";
	private String formType = "";
	/**
	 * fullName is a single field, unlike the separate fnameWhld, snameWhld and titleDescWhld of
	 * Pnd2DetTaxRepDTO, so a caller that joins those decides the order and spacing itself.
	 */
	private String fullName = "";
	private String grossTotalTaxAmt = "";
	private String mooNo = "";
	/**
	 * The five codes follow one pattern, numXxx, paidXxxAmt and taxXxxAmt; adding a code means
	 * adding all three fields with their getters and setters, or any lookup of the missing one by
	 * property name has nothing to read.
	 */
	private String num403N = "";
	private String num404A = "";
	private String num404B = "";
	private String num404G = "";
	private String num404T = "";
	/**
	 * Worked case: setting paid404AAmt to "1000" and paid404BAmt to "500" on a fresh object leaves
	 * totalpaidAmt at "", not "1500"; the sum must be computed and stored by the caller.
	 */
	private String paid403NAmt = "";
	private String paid404AAmt = "";
	private String paid404BAmt = "";
	private String paid404GAmt = "";
	private String paid404TAmt = "";
	private String postalCode = "";
	private String provinceName = "";
	private String roomNo = "";
	private String soi = "";
	private String streetName = "";
	private String submitNo = "";
	/**
	 * surAmt and grossTotalTaxAmt are set independently of totalTaxAmt; nothing here adds one to
	 * another.
	 */
	private String surAmt = "";
	private String tambonName = "";
	private String tax403NAmt = "";
	private String tax404AAmt = "";
	private String tax404BAmt = "";
	private String tax404GAmt = "";
	private String tax404TAmt = "";
	/**
	 * taxYear is text with no range or calendar check and is returned exactly as set, so its era
	 * and digit count are whatever the caller used.
	 */
	private String taxYear = "";
	/**
	 * JavaBeans naming takes the property from the getter, giving taxmonth here but taxMonth in
	 * PndDto, so a template or mapper that finds values by property name must use the lower-case
	 * spelling for this class.
	 */
	private String taxmonth = "";
	private String telephone = "";
	private String totalNum = "";
	private String totalTaxAmt = "";
	/**
	 * The same naming rule makes this property totalpaidAmt, with a lower-case p.
	 */
	private String totalpaidAmt = "";
	private String villageName = "";
	private String yaek = "";
	/**
	 * branchNo, nid, senderNid and senderRole are separate values; the sender fields are not
	 * filled from nid, so a record where they hold the same value needs each one set.
	 */
	private String branchNo = "";
	private String nid = "";
	private String senderNid = "";
	private String senderRole = "";

	public String getAddNo() {
		return addNo;
	}

	public void setAddNo(String addNo) {
		this.addNo = addNo;
	}

	public String getAmphorName() {
		return amphorName;
	}

	public void setAmphorName(String amphorName) {
		this.amphorName = amphorName;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getFloorNo() {
		return floorNo;
	}

	public void setFloorNo(String floorNo) {
		this.floorNo = floorNo;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getGrossTotalTaxAmt() {
		return grossTotalTaxAmt;
	}

	public void setGrossTotalTaxAmt(String grossTotalTaxAmt) {
		this.grossTotalTaxAmt = grossTotalTaxAmt;
	}

	public String getMooNo() {
		return mooNo;
	}

	public void setMooNo(String mooNo) {
		this.mooNo = mooNo;
	}

	public String getNum403N() {
		return num403N;
	}

	public void setNum403N(String num403N) {
		this.num403N = num403N;
	}

	public String getNum404A() {
		return num404A;
	}

	public void setNum404A(String num404A) {
		this.num404A = num404A;
	}

	public String getNum404B() {
		return num404B;
	}

	public void setNum404B(String num404B) {
		this.num404B = num404B;
	}

	public String getNum404G() {
		return num404G;
	}

	public void setNum404G(String num404G) {
		this.num404G = num404G;
	}

	public String getNum404T() {
		return num404T;
	}

	public void setNum404T(String num404T) {
		this.num404T = num404T;
	}

	public String getPaid403NAmt() {
		return paid403NAmt;
	}

	public void setPaid403NAmt(String paid403NAmt) {
		this.paid403NAmt = paid403NAmt;
	}

	public String getPaid404AAmt() {
		return paid404AAmt;
	}

	public void setPaid404AAmt(String paid404AAmt) {
		this.paid404AAmt = paid404AAmt;
	}

	public String getPaid404BAmt() {
		return paid404BAmt;
	}

	public void setPaid404BAmt(String paid404BAmt) {
		this.paid404BAmt = paid404BAmt;
	}

	public String getPaid404GAmt() {
		return paid404GAmt;
	}

	public void setPaid404GAmt(String paid404GAmt) {
		this.paid404GAmt = paid404GAmt;
	}

	public String getPaid404TAmt() {
		return paid404TAmt;
	}

	public void setPaid404TAmt(String paid404TAmt) {
		this.paid404TAmt = paid404TAmt;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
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

	public String getSurAmt() {
		return surAmt;
	}

	public void setSurAmt(String surAmt) {
		this.surAmt = surAmt;
	}

	public String getTambonName() {
		return tambonName;
	}

	public void setTambonName(String tambonName) {
		this.tambonName = tambonName;
	}

	public String getTax403NAmt() {
		return tax403NAmt;
	}

	public void setTax403NAmt(String tax403NAmt) {
		this.tax403NAmt = tax403NAmt;
	}

	public String getTax404AAmt() {
		return tax404AAmt;
	}

	public void setTax404AAmt(String tax404AAmt) {
		this.tax404AAmt = tax404AAmt;
	}

	public String getTax404BAmt() {
		return tax404BAmt;
	}

	public void setTax404BAmt(String tax404BAmt) {
		this.tax404BAmt = tax404BAmt;
	}

	public String getTax404GAmt() {
		return tax404GAmt;
	}

	public void setTax404GAmt(String tax404GAmt) {
		this.tax404GAmt = tax404GAmt;
	}

	public String getTax404TAmt() {
		return tax404TAmt;
	}

	public void setTax404TAmt(String tax404TAmt) {
		this.tax404TAmt = tax404TAmt;
	}

	public String getTaxYear() {
		return taxYear;
	}

	public void setTaxYear(String taxYear) {
		this.taxYear = taxYear;
	}

	public String getTaxmonth() {
		return taxmonth;
	}

	public void setTaxmonth(String taxmonth) {
		this.taxmonth = taxmonth;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getTotalTaxAmt() {
		return totalTaxAmt;
	}

	public void setTotalTaxAmt(String totalTaxAmt) {
		this.totalTaxAmt = totalTaxAmt;
	}

	public String getTotalpaidAmt() {
		return totalpaidAmt;
	}

	public void setTotalpaidAmt(String totalpaidAmt) {
		this.totalpaidAmt = totalpaidAmt;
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

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getSenderNid() {
		return senderNid;
	}

	public void setSenderNid(String senderNid) {
		this.senderNid = senderNid;
	}

	public String getSenderRole() {
		return senderRole;
	}

	public void setSenderRole(String senderRole) {
		this.senderRole = senderRole;
	}
}
