package th.go.rd.wht.rdform.svs.bean;

/**
 * One detail record, read from a pipe-delimited CSV line. Columns, in order:
 * SEQ_NO|NID_WHLD|TITLE_NAME|FNAME_WHLD|SNAME_WHLD|BUILD_NAME|ROOM_NO|FLOOR_NO|VILLAGE_NAME|ADD_NO|MOO_NO|SOI|YAEK|STREET_NAME|TAMBON|AMPHUR|PROVINCE|MOI_CODE|POSTAL_CODE
 */
public class Pnd1ASDetBean implements DetFormSeqSort {
	private String seqNo = "";
	private String nidWhld = "";
	private String titleName = "";
	private String fnameWhld = "";
	private String snameWhld = "";
	private String buildName = "";
	private String roomNo = "";
	private String floorNo = "";
	private String villageName = "";
	private String addNo = "";
	private String mooNo = "";
	private String soi = "";
	private String yaek = "";
	private String streetName = "";
	private String tambon = "";
	private String amphur = "";
	private String province = "";
	private String moiCode = "";
	private String postalCode = "";

	/**
	 * @param fields the columns of one CSV line, in the order above
	 */
	public Pnd1ASDetBean(String[] fields) {
		this.seqNo = fields[0];
		this.nidWhld = fields[1];
		this.titleName = fields[2];
		this.fnameWhld = fields[3];
		this.snameWhld = fields[4];
		this.buildName = fields[5];
		this.roomNo = fields[6];
		this.floorNo = fields[7];
		this.villageName = fields[8];
		this.addNo = fields[9];
		this.mooNo = fields[10];
		this.soi = fields[11];
		this.yaek = fields[12];
		this.streetName = fields[13];
		this.tambon = fields[14];
		this.amphur = fields[15];
		this.province = fields[16];
		this.moiCode = fields[17];
		this.postalCode = fields[18];
	}

	/** The record's sequence number, by which DetSeqNoComparator orders it. */
	@Override
	public String getFORM_SEQ() {
		return seqNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public String getNidWhld() {
		return nidWhld;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getFnameWhld() {
		return fnameWhld;
	}

	public String getSnameWhld() {
		return snameWhld;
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

	public String getTambon() {
		return tambon;
	}

	public String getAmphur() {
		return amphur;
	}

	public String getProvince() {
		return province;
	}

	public String getMoiCode() {
		return moiCode;
	}

	public String getPostalCode() {
		return postalCode;
	}
}
