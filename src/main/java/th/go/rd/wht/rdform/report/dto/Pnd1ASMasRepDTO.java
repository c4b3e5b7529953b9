package th.go.rd.wht.rdform.report.dto;

public class Pnd1ASMasRepDTO {
	private String addNo = "";
	private String amphorName = "";
	private String branchNo = "";
	private String buildingName = "";
	private String floorNo = "";
	private String formType = "";
	private String fullName = "";
	private String mooNo = "";
	private String nid = "";
	private String num4012 = "";
	private String num401N = "";
	private String num402E = "";
	private String num402I = "";
	private String paid4012Amt = "";
	private String paid401NAmt = "";
	private String paid402EAmt = "";
	private String paid402IAmt = "";
	private String postalCode = "";
	private String provinceName = "";
	private String roomNo = "";
	private String soi = "";
	private String streetName = "";
	private String submitNo = "";
	private String tambonName = "";
	private String tax4012Amt = "";
	private String tax401NAmt = "";
	private String tax402EAmt = "";
	private String tax402IAmt = "";
	private String taxYear = "";
	private String taxmonth = "";
	private String telephone = "";
	private String totalNum = "";
	private String totalTaxAmt = "";
	private String totalpaidAmt = "";
	private String villageName = "";
	private String yaek = "";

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

	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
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

	public String getMooNo() {
		return mooNo;
	}

	public void setMooNo(String mooNo) {
		this.mooNo = mooNo;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getNum4012() {
		return num4012;
	}

	public void setNum4012(String num4012) {
		this.num4012 = num4012;
	}

	public String getNum401N() {
		return num401N;
	}

	public void setNum401N(String num401N) {
		this.num401N = num401N;
	}

	public String getNum402E() {
		return num402E;
	}

	public void setNum402E(String num402E) {
		this.num402E = num402E;
	}

	public String getNum402I() {
		return num402I;
	}

	public void setNum402I(String num402I) {
		this.num402I = num402I;
	}

	public String getPaid4012Amt() {
		return paid4012Amt;
	}

	public void setPaid4012Amt(String paid4012Amt) {
		this.paid4012Amt = paid4012Amt;
	}

	public String getPaid401NAmt() {
		return paid401NAmt;
	}

	public void setPaid401NAmt(String paid401NAmt) {
		this.paid401NAmt = paid401NAmt;
	}

	public String getPaid402EAmt() {
		return paid402EAmt;
	}

	public void setPaid402EAmt(String paid402EAmt) {
		this.paid402EAmt = paid402EAmt;
	}

	public String getPaid402IAmt() {
		return paid402IAmt;
	}

	public void setPaid402IAmt(String paid402IAmt) {
		this.paid402IAmt = paid402IAmt;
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

	public String getTambonName() {
		return tambonName;
	}

	public void setTambonName(String tambonName) {
		this.tambonName = tambonName;
	}

	public String getTax4012Amt() {
		return tax4012Amt;
	}

	public void setTax4012Amt(String tax4012Amt) {
		this.tax4012Amt = tax4012Amt;
	}

	public String getTax401NAmt() {
		return tax401NAmt;
	}

	public void setTax401NAmt(String tax401NAmt) {
		this.tax401NAmt = tax401NAmt;
	}

	public String getTax402EAmt() {
		return tax402EAmt;
	}

	public void setTax402EAmt(String tax402EAmt) {
		this.tax402EAmt = tax402EAmt;
	}

	public String getTax402IAmt() {
		return tax402IAmt;
	}

	public void setTax402IAmt(String tax402IAmt) {
		this.tax402IAmt = tax402IAmt;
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
}
