/*
 * Holds one record of text values for a report: the Whld name fields, the nid and nidWhld values,
 * an address split into its parts, a branch number and the payment values paidAmt, paidDate,
 * taxRate and taxAmt, each behind a getter and setter. Every field starts as "" so a value never
 * set reads as empty text, not null, yet each setter stores whatever it gets, null included.
 * Nothing here parses, checks or formats, so amounts and dates keep the exact text the filling
 * code wrote.
 */
package th.go.rd.wht.rdform.report.dto;

/**
 * The class declares no equals or hashCode, so two instances holding the same values still compare
 * unequal and a set keeps both.
 */
public class Pnd2DetTaxRepDTO {
	private String accNo = "";
	private String addNo = "";
	private String amphorName = "";
	private String branchNo = "";
	private String buildingName = "";
	private String floorNo = "";
	private String fnameWhld = "";
	private String incTypePnd2 = "";
	private String mooNo = "";
	/**
	 * nid and nidWhld are separate fields; setting one leaves the other as it was, and neither is
	 * checked for length or digits.
	 */
	private String nid = "";
	private String nidWhld = "";
	/**
	 * paidAmt is text, so a total over many records must parse each value itself and handle ""
	 * from a record where it was never set, since Double.parseDouble("") throws
	 * NumberFormatException.
	 */
	private String paidAmt = "";
	private String paidDate = "";
	/**
	 * JavaBeans lookup by name sees this property as payCon, while PndDto's getter getPaycon gives
	 * paycon, so a template field written for one class will not find the other.
	 */
	private String payCon = "";
	private String postalCode = "";
	private String provinceName = "";
	private String roomNo = "";
	/**
	 * seqNo is text, so sorting records by it compares characters: "10" comes before "9". Pad or
	 * parse it first when numeric order matters.
	 */
	private String seqNo = "";
	private String snameWhld = "";
	private String soi = "";
	private String streetName = "";
	private String tambonName = "";
	private String taxAmt = "";
	/**
	 * taxRate is held as given; nothing here ties it to paidAmt or taxAmt, so changing one does
	 * not recompute the others.
	 */
	private String taxRate = "";
	private String titleDescWhld = "";
	private String villageName = "";
	private String yaek = "";

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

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

	public String getFnameWhld() {
		return fnameWhld;
	}

	public void setFnameWhld(String fnameWhld) {
		this.fnameWhld = fnameWhld;
	}

	public String getIncTypePnd2() {
		return incTypePnd2;
	}

	public void setIncTypePnd2(String incTypePnd2) {
		this.incTypePnd2 = incTypePnd2;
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

	public String getNidWhld() {
		return nidWhld;
	}

	public void setNidWhld(String nidWhld) {
		this.nidWhld = nidWhld;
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

	public String getPayCon() {
		return payCon;
	}

	public void setPayCon(String payCon) {
		this.payCon = payCon;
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

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getSnameWhld() {
		return snameWhld;
	}

	public void setSnameWhld(String snameWhld) {
		this.snameWhld = snameWhld;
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

	public String getTambonName() {
		return tambonName;
	}

	public void setTambonName(String tambonName) {
		this.tambonName = tambonName;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getTitleDescWhld() {
		return titleDescWhld;
	}

	public void setTitleDescWhld(String titleDescWhld) {
		this.titleDescWhld = titleDescWhld;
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
