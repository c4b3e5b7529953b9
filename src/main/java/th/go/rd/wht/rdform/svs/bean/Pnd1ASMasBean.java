package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

/**
 * One master record, read from a pipe-delimited CSV line. Columns, in order:
 * NID|BRANCH_NO|TITLE_CODE|FIRST_NAME|SUR_NAME|BUILD_NAME|ROOM_NO|FLOOR_NO|VILLAGE_NAME|ADD_NO|MOO_NO|SOI|YAEK|STREET_NAME|MOI_CODE|POSTAL_CODE|TELEPHONE|FORM_TYPE|TAX_YEAR|SENDER_ROLE|TOT_NUM|TOT_AMT|TOT_TAX
 */
public class Pnd1ASMasBean {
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
	private String senderRole = "";
	private String totNum = "";
	private String totAmt = "";
	private String totTax = "";
	private ArrayList<Pnd1ASSumBean> pnd1ASSumList = new ArrayList<Pnd1ASSumBean>();

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd1ASMasBean(String[] fields) {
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
		this.senderRole = fields[19];
		this.totNum = fields[20];
		this.totAmt = fields[21];
		this.totTax = fields[22];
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

	public ArrayList<Pnd1ASSumBean> getPnd1ASSumList() {
		return pnd1ASSumList;
	}

	public void setPnd1ASSumList(ArrayList<Pnd1ASSumBean> pnd1ASSumList) {
		this.pnd1ASSumList = pnd1ASSumList;
	}
}
