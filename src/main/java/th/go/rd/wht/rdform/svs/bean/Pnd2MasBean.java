package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * One master record, read from a pipe-delimited CSV line. Columns, in order:
 * NID|BRANCH_NO|TITLE_CODE|FIRST_NAME|SUR_NAME|BUILD_NAME|ROOM_NO|FLOOR_NO|VILLAGE_NAME|ADD_NO|MOO_NO|SOI|YAEK|STREET_NAME|MOI_CODE|POSTAL_CODE|TELEPHONE|FORM_TYPE|TAX_YEAR|TAX_MONTH|SENDER_ROLE|TOT_NUM|TOT_AMT|TOT_TAX|SUR_AMT|GTOT_TAX|SENDER_NID
 */
public class Pnd2MasBean {
	private String nid = "";
	private String branchNo = "";
	private String titleCode = "";
	private String firstName = "";
	private String surName = "";
	private String buildName = "";
	private String roomNo = "";
	private String floorNo = "";
	private String villageName = "";
	private String addNo = "";
	private String mooNo = "";
	private String soi = "";
	private String yaek = "";
	private String streetName = "";
	private String moiCode = "";
	private String postalCode = "";
	private String telephone = "";
	private String formType = "";
	private String taxYear = "";
	private String taxMonth = "";
	private String senderRole = "";
	private String totNum = "";
	private String totAmt = "";
	private String totTax = "";
	private String surAmt = "";
	private String gtotTax = "";
	private String senderNid = "";
	private ArrayList<Pnd2SumBean> pnd2SumList = new ArrayList<Pnd2SumBean>();

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd2MasBean(String[] fields) {
		this.nid = fields[0];
		this.branchNo = fields[1];
		this.titleCode = fields[2];
		this.firstName = fields[3];
		this.surName = fields[4];
		this.buildName = fields[5];
		this.roomNo = fields[6];
		this.floorNo = fields[7];
		this.villageName = fields[8];
		this.addNo = fields[9];
		this.mooNo = fields[10];
		this.soi = fields[11];
		this.yaek = fields[12];
		this.streetName = fields[13];
		this.moiCode = fields[14];
		this.postalCode = fields[15];
		this.telephone = fields[16];
		this.formType = fields[17];
		this.taxYear = fields[18];
		this.taxMonth = fields[19];
		this.senderRole = fields[20];
		this.totNum = fields[21];
		this.totAmt = fields[22];
		this.totTax = fields[23];
		this.surAmt = fields[24];
		this.gtotTax = fields[25];
		this.senderNid = fields[26];
	}

	public String getNid() {
		return nid;
	}

	public String getBranchNo() {
		return branchNo;
	}

	public String getTitleCode() {
		return titleCode;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getSurName() {
		return surName;
	}

	public String getBuildName() {
		return buildName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public String getFloorNo() {
		return floorNo;
	}

	public String getVillageName() {
		return villageName;
	}

	public String getAddNo() {
		return addNo;
	}

	public String getMooNo() {
		return mooNo;
	}

	public String getSoi() {
		return soi;
	}

	public String getYaek() {
		return yaek;
	}

	public String getStreetName() {
		return streetName;
	}

	public String getMoiCode() {
		return moiCode;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getFormType() {
		return formType;
	}

	public String getTaxYear() {
		return taxYear;
	}

	public String getTaxMonth() {
		return taxMonth;
	}

	public String getSenderRole() {
		return senderRole;
	}

	public String getTotNum() {
		return totNum;
	}

	public String getTotAmt() {
		return totAmt;
	}

	public String getTotTax() {
		return totTax;
	}

	public String getSurAmt() {
		return surAmt;
	}

	public String getGtotTax() {
		return gtotTax;
	}

	public String getSenderNid() {
		return senderNid;
	}

	public ArrayList<Pnd2SumBean> getPnd2SumList() {
		return pnd2SumList;
	}

	public void setPnd2SumList(ArrayList<Pnd2SumBean> pnd2SumList) {
		this.pnd2SumList = pnd2SumList;
	}
}
