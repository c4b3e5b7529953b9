package th.go.rd.wht.rdform.svs.bean;

import java.util.ArrayList;

import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.report.service.ReportFunctionService;
import th.go.rd.wht.rdform.utils.NumberUtil;

/**
 * One detail record of the form. It holds identity, name and address fields as text, plus its list
 * of tax lines. getFORM_SEQ is the method this class provides for DetFormSeqSort.
 */
public class Pnd3DetBean implements DetFormSeqSort {

	private String PND_ID;
	private String FORM_SEQ, NID_WHLD, TIN_WHLD,
			BRANCH_NO_WHLD, TITLE_CODE, TITLE_NAME, FNAME_WHLD, SNAME_WHLD, BUILD_NAME, ROOM_NO, FLOOR_NO,
			VILLAGE_NAME, ADD_NO, MOO_NO, SOI, YAEK,  STREET_NAME, TAMBON, AMPHUR, PROVINCE, MOI_CODE, POSTAL_CODE,
			TELEPHONE, EMAIL, REMARK, UPD_USERID, UPD_DATE, CREATE_USERID, CREATE_DATE,BD_ID,
			NID,TITLE_DESC,FULL_ADDRESS,FULL_ADDRESS2;

	
	/**
	 * Only the no-arg constructor creates this list. A bean built from a field array keeps null
	 * here until setPnd3DetTaxList is called, so adding tax lines to it before then throws a
	 * NullPointerException.
	 */
	private ArrayList<Pnd3DetTaxBean> pnd3DetTaxList = null;

	/**
	 * Constructor empty
	 */
	public Pnd3DetBean(){
		// Every text field starts as "" rather than null, so report formatting and the getters on
		// a fresh bean see empty text.
		this.PND_ID = "";
		this.FORM_SEQ = "";
		this.NID_WHLD = "";
		this.TIN_WHLD = "";
		this.BRANCH_NO_WHLD = "";
		this.TITLE_CODE = "";
		this.TITLE_NAME = "";
		this.FNAME_WHLD = "";
		this.SNAME_WHLD = "";
		this.BUILD_NAME = "";
		this.ROOM_NO = "";
		this.FLOOR_NO = "";
		this.VILLAGE_NAME = "";
		this.ADD_NO = "";
		this.MOO_NO = "";
		this.SOI = "";
		this.YAEK = "";
		this.STREET_NAME = "";
		this.TAMBON = "";
		this.AMPHUR = "";
		this.PROVINCE = "";
		this.MOI_CODE = "";
		this.POSTAL_CODE = "";
		this.TELEPHONE = "";
		this.EMAIL = "";
		this.REMARK = "";
		this.UPD_USERID = "";
		this.UPD_DATE = "";
		this.CREATE_USERID = "";
		this.CREATE_DATE = "";
		this.BD_ID = "";
		this.NID = "";
		this.TITLE_DESC = "";
		this.FULL_ADDRESS = "";
		this.FULL_ADDRESS2 ="";
		this.pnd3DetTaxList = new ArrayList<Pnd3DetTaxBean>();
	}
	
	/**
	 * @param fields the fields of a detail record, in column order
	 */
	public Pnd3DetBean(String[] fields){
		// The array must hold at least 20 entries, or this throws ArrayIndexOutOfBoundsException;
		// extra entries are ignored. Positions follow the record's column order, not the order the
		// fields are declared in: index 8 is VILLAGE_NAME, 9 is FLOOR_NO and 10 is ROOM_NO. This
		// constructor leaves PND_ID, TITLE_CODE, MOI_CODE, TELEPHONE, EMAIL, REMARK, NID, BD_ID,
		// the audit fields and the tax list null.
		this.FORM_SEQ = fields[0];
		this.NID_WHLD = fields[1];
		this.TIN_WHLD = fields[2];
		this.BRANCH_NO_WHLD = fields[3];
		this.TITLE_NAME = fields[4];
		this.FNAME_WHLD = fields[5];
		this.SNAME_WHLD = fields[6];
		this.BUILD_NAME = fields[7];
		this.VILLAGE_NAME = fields[8];
		this.FLOOR_NO = fields[9];
		this.ROOM_NO = fields[10];
		this.ADD_NO = fields[11];
		this.MOO_NO = fields[12];
		this.SOI = fields[13];
		this.YAEK = fields[14];
		this.STREET_NAME = fields[15];
		this.TAMBON = fields[16];
		this.AMPHUR = fields[17];
		this.PROVINCE = fields[18];
		this.POSTAL_CODE =  fields[19];
		// Set to "" so it is never null before changeAttrFormatForReport fills it in.
		this.TITLE_DESC = ""; 
	}

	/**
	 * Formats the fields for the report and fills in the title description and full addresses.
	 */
	public void changeAttrFormatForReport(){
		//1.ref data
		ArrayList titleCodeList=ReportFunctionService.getTitleName();
		
		//2.format data
		FORM_SEQ = NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(this.FORM_SEQ)));
		// Linear search of the title list. The first entry whose code equals TITLE_CODE wins and
		// the loop stops there, so a duplicate code later in the list is never used. No match, an
		// empty list, or a null TITLE_CODE (as the array constructor leaves it) all give a
		// description of "".
		boolean notFound=true;
		String titleDesc="";
		for(int i=0;i<titleCodeList.size()&&notFound;i++){
			// Every element of the list must be an RdbTitleDTO, otherwise this cast throws
			// ClassCastException.
			RdbTitleDTO rdbTitleDTO=(RdbTitleDTO)titleCodeList.get(i);
			if(rdbTitleDTO.getTitleCode().equals(TITLE_CODE)){
				titleDesc=rdbTitleDTO.getDescription();
				notFound=false;
			}
		}
		// Recomputed on every call, so a value put in through setTITLE_DESC is overwritten.
		TITLE_DESC=titleDesc;
		// All arguments are strings passed by position, so swapping two of them still compiles;
		// their order must match genFullAddress. For a bean built from a field array, MOI_CODE is
		// null here. TAMBON, AMPHUR and PROVINCE go only into the second address line, while
		// STREET_NAME and POSTAL_CODE appear in both.
		FULL_ADDRESS=ReportFunctionService.genFullAddress(ADD_NO, MOO_NO, BUILD_NAME, FLOOR_NO, ROOM_NO, VILLAGE_NAME, SOI, YAEK, STREET_NAME, MOI_CODE, POSTAL_CODE);
		FULL_ADDRESS2=ReportFunctionService.genFullAddress2(STREET_NAME, TAMBON, AMPHUR, PROVINCE, POSTAL_CODE);

	}
	
	/**
	 * Gets the pND ID.
	 *
	 * @return the pND ID
	 */
	public String getPND_ID() {
		return this.PND_ID;
	}
	
	/**
	 * Sets the pND ID.
	 *
	 * @param PND_ID the new pND ID
	 */
	public void setPND_ID(String PND_ID) {
		this.PND_ID=PND_ID;
	}
	
	/**
	 * Gets the fORM SEQ.
	 *
	 * @return the fORM SEQ
	 */
	@Override
	public String getFORM_SEQ() {
		return this.FORM_SEQ;
	}
	
	/**
	 * Sets the fORM SEQ.
	 *
	 * @param FORM_SEQ the new fORM SEQ
	 */
	public void setFORM_SEQ(String FORM_SEQ) {
		this.FORM_SEQ = FORM_SEQ;
	}

	/**
	 * Gets the nID WHLD.
	 *
	 * @return the nID WHLD
	 */
	public String getNID_WHLD() {
		return NID_WHLD;
	}

	/**
	 * Sets the nID WHLD.
	 *
	 * @param NID_WHLD the new nID WHLD
	 */
	public void setNID_WHLD(String NID_WHLD) {
		this.NID_WHLD = NID_WHLD;
	}

	/**
	 * Gets the tIN WHLD.
	 *
	 * @return the tIN WHLD
	 */
	public String getTIN_WHLD() {
		return TIN_WHLD;
	}

	/**
	 * Sets the tIN WHLD.
	 *
	 * @param TIN_WHLD the new tIN WHLD
	 */
	public void setTIN_WHLD(String TIN_WHLD) {
		this.TIN_WHLD = TIN_WHLD;
	}

	/**
	 * Gets the bRANCH NO WHLD.
	 *
	 * @return the bRANCH NO WHLD
	 */
	public String getBRANCH_NO_WHLD() {
		return BRANCH_NO_WHLD;
	}

	/**
	 * Sets the bRANCH NO WHLD.
	 *
	 * @param BRANCH_NO_WHLD the new bRANCH NO WHLD
	 */
	public void setBRANCH_NO_WHLD(String BRANCH_NO_WHLD) {
		this.BRANCH_NO_WHLD = BRANCH_NO_WHLD;
	}

	/**
	 * Gets the tITLE CODE.
	 *
	 * @return the tITLE CODE
	 */
	public String getTITLE_CODE() {
		return TITLE_CODE;
	}

	/**
	 * Sets the tITLE CODE.
	 *
	 * @param TITLE_CODE the new tITLE CODE
	 */
	public void setTITLE_CODE(String TITLE_CODE) {
		this.TITLE_CODE = TITLE_CODE;
	}

	/**
	 * Gets the fNAME WHLD.
	 *
	 * @return the fNAME WHLD
	 */
	public String getFNAME_WHLD() {
		return FNAME_WHLD;
	}

	/**
	 * Sets the fNAME WHLD.
	 *
	 * @param FNAME_WHLD the new fNAME WHLD
	 */
	public void setFNAME_WHLD(String FNAME_WHLD) {
		this.FNAME_WHLD = FNAME_WHLD;
	}

	/**
	 * Gets the sNAME WHLD.
	 *
	 * @return the sNAME WHLD
	 */
	public String getSNAME_WHLD() {
		return SNAME_WHLD;
	}

	/**
	 * Sets the sNAME WHLD.
	 *
	 * @param SNAME_WHLD the new sNAME WHLD
	 */
	public void setSNAME_WHLD(String SNAME_WHLD) {
		this.SNAME_WHLD = SNAME_WHLD;
	}

	/**
	 * Gets the bUILD NAME.
	 *
	 * @return the bUILD NAME
	 */
	public String getBUILD_NAME() {
		return BUILD_NAME;
	}

	/**
	 * Sets the bUILD NAME.
	 *
	 * @param BUILD_NAME the new bUILD NAME
	 */
	public void setBUILD_NAME(String BUILD_NAME) {
		this.BUILD_NAME = BUILD_NAME;
	}

	/**
	 * Gets the rOOM NO.
	 *
	 * @return the rOOM NO
	 */
	public String getROOM_NO() {
		return ROOM_NO;
	}

	/**
	 * Sets the rOOM NO.
	 *
	 * @param ROOM_NO the new rOOM NO
	 */
	public void setROOM_NO(String ROOM_NO) {
		this.ROOM_NO = ROOM_NO;
	}

	/**
	 * Gets the fLOOR NO.
	 *
	 * @return the fLOOR NO
	 */
	public String getFLOOR_NO() {
		return FLOOR_NO;
	}

	/**
	 * Sets the fLOOR NO.
	 *
	 * @param FLOOR_NO the new fLOOR NO
	 */
	public void setFLOOR_NO(String FLOOR_NO) {
		this.FLOOR_NO = FLOOR_NO;
	}

	/**
	 * Gets the vILLAGE NAME.
	 *
	 * @return the vILLAGE NAME
	 */
	public String getVILLAGE_NAME() {
		return VILLAGE_NAME;
	}

	/**
	 * Sets the vILLAGE NAME.
	 *
	 * @param VILLAGE_NAME the new vILLAGE NAME
	 */
	public void setVILLAGE_NAME(String VILLAGE_NAME) {
		this.VILLAGE_NAME = VILLAGE_NAME;
	}

	/**
	 * Gets the aDD NO.
	 *
	 * @return the aDD NO
	 */
	public String getADD_NO() {
		return ADD_NO;
	}

	/**
	 * Sets the aDD NO.
	 *
	 * @param ADD_NO the new aDD NO
	 */
	public void setADD_NO(String ADD_NO) {
		this.ADD_NO = ADD_NO;
	}

	/**
	 * Gets the mOO NO.
	 *
	 * @return the mOO NO
	 */
	public String getMOO_NO() {
		return MOO_NO;
	}

	/**
	 * Sets the mOO NO.
	 *
	 * @param MOO_NO the new mOO NO
	 */
	public void setMOO_NO(String MOO_NO) {
		this.MOO_NO = MOO_NO;
	}

	/**
	 * Gets the sOI.
	 *
	 * @return the sOI
	 */
	public String getSOI() {
		return SOI;
	}

	/**
	 * Sets the sOI.
	 *
	 * @param SOI the new sOI
	 */
	public void setSOI(String SOI) {
		this.SOI = SOI;
	}

	/**
	 * Gets the yAEK.
	 *
	 * @return the yAEK
	 */
	public String getYAEK() {
		return YAEK;
	}

	/**
	 * Sets the yAEK.
	 *
	 * @param YAEK the new yAEK
	 */
	public void setYAEK(String YAEK) {
		this.YAEK = YAEK;
	}

	/**
	 * Gets the sTREET NAME.
	 *
	 * @return the sTREET NAME
	 */
	public String getSTREET_NAME() {
		return STREET_NAME;
	}

	/**
	 * Sets the sTREET NAME.
	 *
	 * @param STREET_NAME the new sTREET NAME
	 */
	public void setSTREET_NAME(String STREET_NAME) {
		this.STREET_NAME = STREET_NAME;
	}

	/**
	 * Gets the mOI CODE.
	 *
	 * @return the mOI CODE
	 */
	public String getMOI_CODE() {
		return MOI_CODE;
	}

	/**
	 * Sets the mOI CODE.
	 *
	 * @param MOI_CODE the new mOI CODE
	 */
	public void setMOI_CODE(String MOI_CODE) {
		this.MOI_CODE = MOI_CODE;
	}

	/**
	 * Gets the pOSTAL CODE.
	 *
	 * @return the pOSTAL CODE
	 */
	public String getPOSTAL_CODE() {
		return POSTAL_CODE;
	}

	/**
	 * Sets the pOSTAL CODE.
	 *
	 * @param POSTAL_CODE the new pOSTAL CODE
	 */
	public void setPOSTAL_CODE(String POSTAL_CODE) {
		this.POSTAL_CODE = POSTAL_CODE;
	}

	/**
	 * Gets the tELEPHONE.
	 *
	 * @return the tELEPHONE
	 */
	public String getTELEPHONE() {
		return TELEPHONE;
	}

	/**
	 * Sets the tELEPHONE.
	 *
	 * @param TELEPHONE the new tELEPHONE
	 */
	public void setTELEPHONE(String TELEPHONE) {
		this.TELEPHONE = TELEPHONE;
	}

	/**
	 * Gets the eMAIL.
	 *
	 * @return the eMAIL
	 */
	public String getEMAIL() {
		return EMAIL;
	}

	/**
	 * Sets the eMAIL.
	 *
	 * @param EMAIL the new eMAIL
	 */
	public void setEMAIL(String EMAIL) {
		this.EMAIL = EMAIL;
	}

	/**
	 * Gets the rEMARK.
	 *
	 * @return the rEMARK
	 */
	public String getREMARK() {
		return REMARK;
	}

	/**
	 * Sets the rEMARK.
	 *
	 * @param REMARK the new rEMARK
	 */
	public void setREMARK(String REMARK) {
		this.REMARK = REMARK;
	}

	/**
	 * Gets the uPD USERID.
	 *
	 * @return the uPD USERID
	 */
	public String getUPD_USERID() {
		return UPD_USERID;
	}

	/**
	 * Sets the uPD USERID.
	 *
	 * @param UPD_USERID the new uPD USERID
	 */
	public void setUPD_USERID(String UPD_USERID) {
		this.UPD_USERID = UPD_USERID;
	}

	/**
	 * Gets the uPD DATE.
	 *
	 * @return the uPD DATE
	 */
	public String getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * Sets the uPD DATE.
	 *
	 * @param UPD_DATE the new uPD DATE
	 */
	public void setUPD_DATE(String UPD_DATE) {
		this.UPD_DATE = UPD_DATE;
	}

	/**
	 * Gets the cREATE USERID.
	 *
	 * @return the cREATE USERID
	 */
	public String getCREATE_USERID() {
		return CREATE_USERID;
	}

	/**
	 * Sets the cREATE USERID.
	 *
	 * @param CREATE_USERID the new cREATE USERID
	 */
	public void setCREATE_USERID(String CREATE_USERID) {
		this.CREATE_USERID = CREATE_USERID;
	}

	/**
	 * Gets the cREATE DATE.
	 *
	 * @return the cREATE DATE
	 */
	public String getCREATE_DATE() {
		return CREATE_DATE;
	}

	/**
	 * Sets the cREATE DATE.
	 *
	 * @param CREATE_DATE the new cREATE DATE
	 */
	public void setCREATE_DATE(String CREATE_DATE) {
		this.CREATE_DATE = CREATE_DATE;
	}

	/**
	 * Gets the pnd 3 det tax list.
	 *
	 * @return the pnd 3 det tax list
	 */
	public ArrayList<Pnd3DetTaxBean> getPnd3DetTaxList() {
		// Returns the held list itself, so changes the caller makes to it show up in this bean.
		return pnd3DetTaxList;
	}

	/**
	 * Sets the pnd 3 det tax list.
	 *
	 * @param pnd3DetTaxList the new pnd 3 det tax list
	 */
	public void setPnd3DetTaxList(ArrayList<Pnd3DetTaxBean> pnd3DetTaxList) {
		// Keeps the given reference without copying it. Null is accepted and is then returned by
		// the getter.
		this.pnd3DetTaxList = pnd3DetTaxList;
	}

	/**
	 * Gets the bD ID.
	 *
	 * @return the bD ID
	 */
	public String getBD_ID() {
		return BD_ID;
	}

	/**
	 * Sets the bD ID.
	 *
	 * @param BD_ID the new bD ID
	 */
	public void setBD_ID(String BD_ID) {
		this.BD_ID=BD_ID;
	}

	/**
	 * Gets the nID.
	 *
	 * @return the nID
	 */
	public String getNID() {
		return NID;
	}

	/**
	 * Sets the nID.
	 *
	 * @param NID the new nID
	 */
	public void setNID(String NID) {
		this.NID=NID;
	}

	/**
	 * Gets the tITLE DESC.
	 *
	 * @return the tITLE DESC
	 */
	public String getTITLE_DESC() {
		return TITLE_DESC;
	}

	/**
	 * Sets the tITLE DESC.
	 *
	 * @param TITLE_DESC the new tITLE DESC
	 */
	public void setTITLE_DESC(String TITLE_DESC) {
		this.TITLE_DESC = TITLE_DESC;
	}

	/**
	 * Gets the fULL ADDRESS.
	 *
	 * @return the fULL ADDRESS
	 */
	public String getFULL_ADDRESS() {
		return FULL_ADDRESS;
	}
	
	/**
	 * Gets the full address 2.
	 *
	 * @return the full address 2
	 */
	public String getFULL_ADDRESS2() {
		return FULL_ADDRESS2;
	}

	/**
	 * Sets the fULL ADDRESS.
	 *
	 * @param FULL_ADDRESS the new fULL ADDRESS
	 */
	public void setFULL_ADDRESS(String FULL_ADDRESS) {
		this.FULL_ADDRESS = FULL_ADDRESS;
	}

	/**
	 * Sets the full address 2.
	 *
	 * @param FULL_ADDRESS2 the new full address 2
	 */
	public void setFULL_ADDRESS2(String FULL_ADDRESS2) {
		this.FULL_ADDRESS2 = FULL_ADDRESS2;
	}
	/**
	 * Gets the tITLE NAME.
	 *
	 * @return the tITLE NAME
	 */
	public String getTITLE_NAME() {
		return TITLE_NAME;
	}

	/**
	 * Sets the tITLE NAME.
	 *
	 * @param TITLE_NAME the new tITLE NAME
	 */
	public void setTITLE_NAME(String TITLE_NAME) {
		this.TITLE_NAME = TITLE_NAME;
	}

	/**
	 * Gets the aMPHUR.
	 *
	 * @return the aMPHUR
	 */
	public String getAMPHUR() {
		return AMPHUR;
	}

	/**
	 * Sets the aMPHUR.
	 *
	 * @param AMPHUR the new aMPHUR
	 */
	public void setAMPHUR(String AMPHUR) {
		this.AMPHUR = AMPHUR;
	}

	/**
	 * Gets the pROVINCE.
	 *
	 * @return the pROVINCE
	 */
	public String getPROVINCE() {
		return PROVINCE;
	}

	/**
	 * Sets the pROVINCE.
	 *
	 * @param PROVINCE the new pROVINCE
	 */
	public void setPROVINCE(String PROVINCE) {
		this.PROVINCE = PROVINCE;
	}
	public String getTAMBON() {
		return TAMBON;
	}

	/**
	 * Sets the tAMBON.
	 *
	 * @param TAMBON the new tAMBON
	 */
	public void setTAMBON(String TAMBON) {
		this.TAMBON = TAMBON;
	}

	
}
