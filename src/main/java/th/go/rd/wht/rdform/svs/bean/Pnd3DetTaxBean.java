package th.go.rd.wht.rdform.svs.bean;

import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.NumberUtil;

/**
 * One tax line of a detail record. getFORM_SEQ and getINC_SEQ are the methods this class provides
 * for DetTaxFormSeqSort.
 */
public class Pnd3DetTaxBean implements DetTaxFormSeqSort {

	private String PND_ID;
	private String FORM_SEQ, INC_SEQ, 
			PAID_DATE, INC_TYPE_CODE, INC_TYPE_DESC, TAX_RATE, PAID_AMT, TAX_AMT, PAY_CON,
			PRINT_NO, UPD_USERID, UPD_DATE, CREATE_USERID, CREATE_DATE;
	

	/**
	 * @param fields the fields of a tax detail record, in column order
	 * @param forPND3A
	 */
	public Pnd3DetTaxBean(String[] fields, boolean forPND3A) {
		// The array must hold at least 9 entries, in this column order, or an
		// ArrayIndexOutOfBoundsException is thrown. PND_ID, PRINT_NO and the audit fields start
		// null and are set only through their setters.
		this.FORM_SEQ = fields[0];
		this.INC_SEQ = fields[1];
		this.PAID_DATE = fields[2];
		this.INC_TYPE_CODE = fields[3];
		this.INC_TYPE_DESC = fields[4];
		this.TAX_RATE = fields[5];
		this.PAID_AMT = fields[6];
		this.TAX_AMT = fields[7];
		this.PAY_CON = fields[8];
	}
	
	/**
	 * Change attr format for report.
	 */
	public void changeAttrFormatForReport(){
		
		// Rewrites the raw fields in place with display text. Values read after this call are
		// formatted strings rather than raw numbers or dates, and a second call formats text that
		// is already formatted. FORM_SEQ and INC_SEQ are also what the sort-interface getters
		// return, so sorting before and after this call sees different text.
		this.FORM_SEQ = NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(this.FORM_SEQ)));
		this.INC_SEQ = NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(this.INC_SEQ)));
		this.PAID_DATE = Day.thaiBriefDateFormat(this.PAID_DATE);
		
		// TAX_RATE goes through the same currency formatter as the two amounts below it.
		this.TAX_RATE = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(this.TAX_RATE)));
		this.PAID_AMT = NumberUtil.String2Currency(NumberUtil.chkNullToZero(this.PAID_AMT));
		this.TAX_AMT = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(this.TAX_AMT)));
	}

	/**
	 * Gets the pnd id.
	 *
	 * @return the pnd id
	 */
	public String getPND_ID() {
		return PND_ID;
	}
	
	/**
	 * Sets the pnd id.
	 *
	 * @param pND_ID the new pnd id
	 */
	public void setPND_ID(String pND_ID) {
		this.PND_ID = pND_ID;
	}
	
	/**
	 * Gets the form seq.
	 *
	 * @return the form seq
	 */
	@Override
	public String getFORM_SEQ() {
		return FORM_SEQ;
	}
	
	/**
	 * Sets the form seq.
	 *
	 * @param fORM_SEQ the new form seq
	 */
	public void setFORM_SEQ(String fORM_SEQ) {
		this.FORM_SEQ = fORM_SEQ;
	}
	
	/**
	 * Gets the inc seq.
	 *
	 * @return the inc seq
	 */
	@Override
	public String getINC_SEQ() {
		return INC_SEQ;
	}
	
	/**
	 * Sets the inc seq.
	 *
	 * @param iNC_SEQ the new inc seq
	 */
	public void setINC_SEQ(String iNC_SEQ) {
		this.INC_SEQ = iNC_SEQ;
	}
	
	/**
	 * Gets the paid date.
	 *
	 * @return the paid date
	 */
	public String getPAID_DATE() {
		return PAID_DATE;
	}
	
	/**
	 * Sets the paid date.
	 *
	 * @param pAID_DATE the new paid date
	 */
	public void setPAID_DATE(String pAID_DATE) {
		this.PAID_DATE = pAID_DATE;
	}
	
	/**
	 * Gets the inc type code.
	 *
	 * @return the inc type code
	 */
	public String getINC_TYPE_CODE() {
		return INC_TYPE_CODE;
	}
	
	/**
	 * Sets the inc type code.
	 *
	 * @param iNC_TYPE_CODE the new inc type code
	 */
	public void setINC_TYPE_CODE(String iNC_TYPE_CODE) {
		this.INC_TYPE_CODE = iNC_TYPE_CODE;
	}
	
	/**
	 * Gets the inc type desc.
	 *
	 * @return the inc type desc
	 */
	public String getINC_TYPE_DESC() {
		return INC_TYPE_DESC;
	}
	
	/**
	 * Sets the inc type desc.
	 *
	 * @param iNC_TYPE_DESC the new inc type desc
	 */
	public void setINC_TYPE_DESC(String iNC_TYPE_DESC) {
		this.INC_TYPE_DESC = iNC_TYPE_DESC;
	}
	
	/**
	 * Gets the tax rate.
	 *
	 * @return the tax rate
	 */
	public String getTAX_RATE() {
		return TAX_RATE;
	}
	
	/**
	 * Sets the tax rate.
	 *
	 * @param tAX_RATE the new tax rate
	 */
	public void setTAX_RATE(String tAX_RATE) {
		this.TAX_RATE = tAX_RATE;
	}
	
	/**
	 * Gets the paid amt.
	 *
	 * @return the paid amt
	 */
	public String getPAID_AMT() {
		return PAID_AMT;
	}
	
	/**
	 * Sets the paid amt.
	 *
	 * @param pAID_AMT the new paid amt
	 */
	public void setPAID_AMT(String pAID_AMT) {
		this.PAID_AMT = pAID_AMT;
	}
	
	/**
	 * Gets the tax amt.
	 *
	 * @return the tax amt
	 */
	public String getTAX_AMT() {
		return TAX_AMT;
	}
	
	/**
	 * Sets the tax amt.
	 *
	 * @param tAX_AMT the new tax amt
	 */
	public void setTAX_AMT(String tAX_AMT) {
		this.TAX_AMT = tAX_AMT;
	}

	/**
	 * Gets the pay con.
	 *
	 * @return the pay con
	 */
	public String getPAY_CON() {
		return PAY_CON;
	}
	
	/**
	 * Sets the pay con.
	 *
	 * @param pAY_CON the new pay con
	 */
	public void setPAY_CON(String pAY_CON) {
		this.PAY_CON = pAY_CON;
	}
	
	/**
	 * Gets the prints the no.
	 *
	 * @return the prints the no
	 */
	public String getPRINT_NO() {
		return PRINT_NO;
	}
	
	/**
	 * Sets the prints the no.
	 *
	 * @param pRINT_NO the new prints the no
	 */
	public void setPRINT_NO(String pRINT_NO) {
		this.PRINT_NO = pRINT_NO;
	}
	
	/**
	 * Gets the upd userid.
	 *
	 * @return the upd userid
	 */
	public String getUPD_USERID() {
		return UPD_USERID;
	}
	
	/**
	 * Sets the upd userid.
	 *
	 * @param uPD_USERID the new upd userid
	 */
	public void setUPD_USERID(String uPD_USERID) {
		this.UPD_USERID = uPD_USERID;
	}
	
	/**
	 * Gets the upd date.
	 *
	 * @return the upd date
	 */
	public String getUPD_DATE() {
		return UPD_DATE;
	}
	
	/**
	 * Sets the upd date.
	 *
	 * @param uPD_DATE the new upd date
	 */
	public void setUPD_DATE(String uPD_DATE) {
		this.UPD_DATE = uPD_DATE;
	}
	
	/**
	 * Gets the creates the userid.
	 *
	 * @return the creates the userid
	 */
	public String getCREATE_USERID() {
		return CREATE_USERID;
	}
	
	/**
	 * Sets the creates the userid.
	 *
	 * @param cREATE_USERID the new creates the userid
	 */
	public void setCREATE_USERID(String cREATE_USERID) {
		this.CREATE_USERID = cREATE_USERID;
	}
	
	/**
	 * Gets the creates the date.
	 *
	 * @return the creates the date
	 */
	public String getCREATE_DATE() {
		return CREATE_DATE;
	}
	
	/**
	 * Sets the creates the date.
	 *
	 * @param cREATE_DATE the new creates the date
	 */
	public void setCREATE_DATE(String cREATE_DATE) {
		this.CREATE_DATE = cREATE_DATE;
	}
	
	
}
