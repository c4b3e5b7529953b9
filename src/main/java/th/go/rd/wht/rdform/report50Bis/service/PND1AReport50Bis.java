/*
 * Builds the data for 50 Bis withholding certificates from the database. processingBis50 or
 * processingBis50Pnd353 first empties TMP_TAX. It then refills the table with paid and tax amounts
 * summed per withholder, income type and pay condition; the 3/53 variant also keeps the paid date
 * and description. setDetailReport50Bis and setDetailReportPND353Bis walk a 1-based row range over
 * the withholder ids from PND50BisService.getNidWhldFromTmpTax. For each one they join master,
 * detail and fund data and return one PndDetDTO per joined row, holding both addresses, an income
 * table read back from TMP_TAX and totals. getDataSignature loads signer details on its own. Each
 * method gets and closes its own connection, so TMP_TAX is the state passed from the rebuild
 * methods to the report methods.
 */
package th.go.rd.wht.rdform.report50Bis.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.report50Bis.dto.PndDetDTO;
import th.go.rd.wht.rdform.report50Bis.dto.SignatureDTO;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

/**
 * Holds no instance state; every method takes what it needs from its arguments and the database
 * tables.
 */
public class PND1AReport50Bis {
	private static final Logger logger = Logger.getLogger(PND1AReport50Bis.class);
	
	/**
	 * Rebuilds TMP_TAX from pndbis_det and pndbis_det_tax for the 50Bis forms in one transaction.
	 * Errors roll it back, leaving TMP_TAX as it was, and are printed and not rethrown.
	 */
	public static int processingBis50(){

		// A new ResourcesFactory is built on each call to supply the database name passed to
		// getConnection.
		ResourcesFactory config = new ResourcesFactory("config/config.xml");	
					
		 
		Connection con = null;
		Statement stmt = null;			 	
		PreparedStatement stmt1 = null;
		Statement stmt2 = null;					    
		ResultSet rs = null;	
		String sql = "",sql1 ="",sql2 ="";
		int resultSize = 0;
			 
		try{	
				con = SQLiteConnection.getConnection(config.getDBName());
				// Turning off auto-commit makes the DELETE and all INSERTs one unit; otherwise
				// each statement would commit on its own, and a failure midway would leave TMP_TAX
				// emptied or half filled.
				con.setAutoCommit(false);

				//-- clear table TMP_TAX
				sql2 = "DELETE from TMP_TAX ";
				stmt2 = con.createStatement();
				// Every existing row is removed first, so after the commit the table holds only
				// the totals from this run, whatever either rebuild method wrote before.
				stmt2.executeUpdate(sql2);			    						    
				
				// Joins each detail row to its tax lines by seq_no = ref_seq_no and sums per
				// withholder, income type and pay condition; two lines for one withholder, type
				// and pay_con with paid_amt 1000 and 500 and tax_amt 30 and 15 give one row with
				// totAmt 1500 and totTax 45. A detail row with no tax lines yields nothing.
				sql = "select d.nid_whld as nidWhld, t.inc_type_pnd as incType, t.pay_con as paycon, sum(t.paid_amt) as totAmt, sum(t.tax_amt) as totTax from pndbis_det d, pndbis_det_tax t where d.seq_no=t.ref_seq_no group by nid_whld, inc_type_pnd, pay_con";
				
				stmt = con.createStatement();	
				rs = stmt.executeQuery(sql);	
				
				while (rs.next()){
					
					// PAID_DATE is stored as null and INC_TYPE_DESC as empty text because this
					// grouping has no date or description; setDetailReport50Bis shows the tax year
					// and passes an empty description instead.
					sql1 = "INSERT INTO TMP_TAX (NID_WHLD, PAID_DATE, INC_TYPE_CODE, INC_TYPE_DESC, TOT_AMT, TOT_TAX,PAY_CON ) VALUES (?,null,?,'',?,?,?)";
					stmt1 = con.prepareStatement(sql1);
					// Values go through String.valueOf, so a SQL NULL is written as the
					// four-character text 'null', and the sums are written as text.
					stmt1.setString(1, String.valueOf(rs.getString("nidWhld")));
					stmt1.setString(2, String.valueOf(rs.getString("incType")));
					stmt1.setString(3, String.valueOf(rs.getString("totAmt")));
					stmt1.setString(4, String.valueOf(rs.getString("totTax")));
					stmt1.setString(5, String.valueOf(rs.getString("paycon")));
					stmt1.executeUpdate();
					
				}
				// The delete and all inserts take effect together only here.
				con.commit();
								
		}catch (Exception e){	
			// A failing rollback is ignored so the original exception is still the one printed.
			try{ if(con != null) con.rollback(); } catch (Exception e1){}
			System.out.println("Method processingBis50 : Rollback Exception Error : " + e);
		
		}finally{		
			try{	
				if(con != null) 	con.close();
				if(stmt != null)	stmt.close();
				if(stmt1 != null)	stmt1.close();
				if(stmt2 != null)	stmt2.close();
				 } catch (Exception e){}		
		} 
		return resultSize;
	} 	
	
	/**
	 * Rebuilds TMP_TAX from pndbis_det and pnd353bis_det_tax for the 3/53 forms in one
	 * transaction. Errors roll it back, leaving TMP_TAX as it was, and are printed and not
	 * rethrown.
	 */
	public static int processingBis50Pnd353(){

		ResourcesFactory config = new ResourcesFactory("config/config.xml");	
		
				
		 
		Connection con = null;
		Statement stmt = null;			 	
		PreparedStatement stmt1 = null;
		Statement stmt2 = null;					    
		ResultSet rs = null;	
		String sql = "",sql1 ="",sql2 ="";
		int resultSize = 0;
			 
		try{	
				con = SQLiteConnection.getConnection(config.getDBName());
				// As in processingBis50, auto-commit is off so the clear and the refill commit
				// together or not at all.
				con.setAutoCommit(false);

				//-- clear table TMP_TAX
				sql2 = "DELETE from TMP_TAX ";
				stmt2 = con.createStatement();
				stmt2.executeUpdate(sql2);			    						    
				
				// Tax lines here come from pnd353bis_det_tax, linked by form_seq, and the grouping
				// also keeps paid_Date and inc_type_desc, so the same income type paid to one
				// withholder on two dates gives two TMP_TAX rows.
				sql = "select d.nid_whld as nidWhld,t.paid_Date as paidDate, t.inc_type_code as incType, t.inc_type_desc as incTypeDesc, t.pay_con as paycon, sum(t.paid_amt) as totAmt, sum(t.tax_amt) as totTax from pndbis_det d, pnd353bis_det_tax t where d.seq_no=t.form_seq group by nid_whld, paid_Date, inc_type_code, inc_type_desc , pay_con";			
				
				stmt = con.createStatement();	
				rs = stmt.executeQuery(sql);	
				
				while (rs.next()){
					
					// All seven columns are filled from the query; setDetailReportPND353Bis reads
					// PAID_DATE and INC_TYPE_DESC back for each income line.
					sql1 = "INSERT INTO TMP_TAX (NID_WHLD, PAID_DATE, INC_TYPE_CODE, INC_TYPE_DESC, TOT_AMT, TOT_TAX,PAY_CON ) VALUES (?,?,?,?,?,?,?)";
					stmt1 = con.prepareStatement(sql1);
					// A NULL paid date or description is stored as the text 'null' through
					// String.valueOf.
					stmt1.setString(1, String.valueOf(rs.getString("nidWhld")));
					stmt1.setString(2, String.valueOf(rs.getString("paidDate")));
					stmt1.setString(3, String.valueOf(rs.getString("incType")));
					stmt1.setString(4, String.valueOf(rs.getString("incTypeDesc")));
					stmt1.setString(5, String.valueOf(rs.getString("totAmt")));
					stmt1.setString(6, String.valueOf(rs.getString("totTax")));
					stmt1.setString(7, String.valueOf(rs.getString("paycon")));
					stmt1.executeUpdate();
					
				}
				// The clear and refill become visible together only here.
				con.commit();
								
		}catch (Exception e){	
			try{ if(con != null) con.rollback(); } catch (Exception e1){}
			System.out.println("Method processingBis50Pnd353 : Rollback Exception Error : " + e);
		
		}finally{		
			try{	
				if(con != null) 	con.close();
				if(stmt != null)	stmt.close();
				if(stmt1 != null)	stmt1.close();
				if(stmt2 != null)	stmt2.close();
				 } catch (Exception e){}		
		} 
		return resultSize;
	}
		
  
	/**
	 * Builds one PndDetDTO per joined row for the withholders at positions startRow to endRow,
	 * counted from 1 and inclusive, in the list from PND50BisService.getNidWhldFromTmpTax.
	 * startRow below 1 or endRow past the list end throws inside the try, and the result becomes
	 * null as for any other error. Income lines are read from TMP_TAX, so processingBis50 must
	 * have refilled it first for these figures.
	 */
	public ArrayList<PndDetDTO> setDetailReport50Bis(String formCode,String refDocNo, int startRow,int endRow, int pageOfPdf){
		ArrayList<PndDetDTO> pndDetDto = new ArrayList<PndDetDTO>();	  	
		 		
		ResourcesFactory config = new ResourcesFactory("config/config.xml");	
		
				

		Connection con = null;
		Statement stmtMas = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;					    
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		String sql1 = "",sql2 = "";
		
		String buildName = "",roomNo ="",floorNo="",villageName="",addNo="",mooNo="";
		String soi = "",streetName="",tambon="",amphur="",province="",postalCode="",fullAddress=""; //address
		String buildNameWhld = "",roomNoWhld ="",floorNoWhld="",villageNameWhld="",addNoWhld="",mooNoWhld="";
		String soiWhld = "",streetNameWhld="",tambonWhld="",amphurWhld="",provinceWhld="",postalCodeWhld="",fullAddressWhld=""; //addressWhld		
		String issueCode = "";
		
		// The form code picks the issue code used in each issue number, e.g. ภง2 gives 2; any
		// other code leaves it empty. A null formCode throws here, before the try, to the caller.
		if (formCode.equals("ภง1ก")){
			issueCode = "1ก";
		}else if(formCode.equals("ภง1กพ")){
			issueCode = "1กพ";
		}else if(formCode.equals("ภง2")){
			issueCode = "2";
			
		}else if(formCode.equals("ภง2ก")){
			issueCode = "2ก";
		}
		
		try{	
				con = SQLiteConnection.getConnection(config.getDBName());
				
				//get Nidwhld from TMP_TAX
				ArrayList<String> tmpNidwhld = PND50BisService.getNidWhldFromTmpTax();
				// startRow is the loop counter and also becomes the form sequence and the last
				// part of the issue number, so a withholder's position in the list numbers its
				// certificate.
				while (startRow <= endRow) {
					// Subtracting 1 turns the 1-based row into a list index: rows 1 to 3 read
					// indexes 0 to 2.
					String nidWhld = tmpNidwhld.get(startRow - 1).toString();
					//get rowId from nidWhld 
					String rowId = PND50BisService.getRowIdByNidWhld(nidWhld);
					
					// The join of PNDBIS_MAS to PNDBIS_DET has no ON clause, so in SQLite every
					// master row pairs with the detail row picked by ROWID; fund_detail is matched
					// on withholder id, payer id and tax year, and its amounts are NULL where no
					// fund row matches.
					sql1 = "select M.NID, (select description from rdbtitle where title_code= M.TITLE_CODE and inuse='1') as tit_NAM,M.FIRST_NAME, M.SUR_NAME, M.BUILD_NAME, M.VILLAGE_NAME, M.FLOOR_NO, M.ROOM_NO, M.ADD_NO, M.MOO_NO, M.SOI, M.STREET_NAME, M.MOI_CODE, M.POSTAL_CODE, M.TAX_YEAR, "
					+ "P.NID_WHLD, P.TITLE_NAME, P.FNAME_WHLD, P.SNAME_WHLD, P.BUILD_NAME as buildNameW, P.VILLAGE_NAME as VillageNameW, P.FLOOR_NO as floorNoW, P.ROOM_NO as roomNoW, P.ADD_NO as addNoW,"
					+ " P.MOO_NO as mooNoW, P.SOI as soiW, P.STREET_NAME as StreetNameW, P.TAMBON as tambonW, P.AMPHUR as amphurW, P.PROVINCE as provinceW, P.POSTAL_CODE as postcodeW, GPF_AMT, SSO_AMT, PVD_AMT "
					+ "from PNDBIS_MAS m left join PNDBIS_DET p left join fund_detail f on p.nid_whld=f.nidw and m.nid=f.nid and m.tax_year=f.tax_year where P.ROWID=? ";
					
					stmt1 = con.prepareStatement(sql1);	
					stmt1.setString(1, rowId);
					rs1 = stmt1.executeQuery();
					
					while (rs1.next()){
						//Part of Tax file
						PndDetDTO pndDet = new PndDetDTO();
						
						// A missing fund amount reaches NumberUtil as the text 'null' from
						// String.valueOf before chkNull and String2Currency handle it.
						pndDet.setGpfAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("GPF_AMT")))));
						pndDet.setSsoAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("SSO_AMT")))));
						pndDet.setPvdAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("PVD_AMT")))));
						
						pndDet.setFormCode(formCode);
						pndDet.setRefDocNo(NumberUtil.refDocNoFormatToFormal(refDocNo));
						
						
						pndDet.setIssueDate("");
					
						
						pndDet.setNid(rs1.getString("NID"));
						// Name parts are joined with single spaces; a NULL part appears as 'null'
						// through string concatenation.
						pndDet.setNidName(rs1.getString("TIT_NAM") + " " + rs1.getString("FIRST_NAME") + " " + rs1.getString("SUR_NAME"));
						
						/**
						*Part of get full address T3 (Cmaster Address)
						*/						
						//format address and street
						  buildName = NumberUtil.chkNull(rs1.getString("BUILD_NAME")); // ชื่ออาคาร
						  villageName = NumberUtil.chkNull(rs1.getString("VILLAGE_NAME")); // ชื่อหมู่บ้าน
						  floorNo = NumberUtil.chkNull(rs1.getString("FLOOR_NO")); // ชั้น
						  roomNo = NumberUtil.chkNull(rs1.getString("ROOM_NO")); // ห้อง
						  addNo = NumberUtil.chkNull(rs1.getString("ADD_NO")); // บ้านเลขที่
						  mooNo = NumberUtil.chkNull(rs1.getString("MOO_NO")); // หมู่
						  soi = NumberUtil.chkNull(rs1.getString("SOI")); // ตรอก/ซอย
						  streetName = NumberUtil.chkNull(rs1.getString("STREET_NAME")); // ถนน
												  
						  //format Moi_code
						  if(!NumberUtil.chkNull(rs1.getString("MOI_CODE")).equals("")){
							  tambon = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE")));
							  amphur = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE").substring(0, 4) + "00"));
							  province = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE").substring(0, 2) + "0000"));
						  }
						  postalCode = NumberUtil.chkNull(rs1.getString("POSTAL_CODE")); // รหัสไปรษณีย์
												  
						  // In this method a non-empty building name gets a leading space, and the
						  // village name follows it: building Tower and village Park give ' Tower
						  // Park'.
						  if(!buildName.equals("")){
							  buildName = " " + buildName;
						  }
						  if(!villageName.equals("")){
							  buildName = buildName + " " + villageName;
						  }
						  if(!roomNo.equals("")){ 
							  roomNo = String.valueOf(roomNo);
						  }
						  
						  // Parts are joined with one space each whether or not they are empty, so
						  // missing parts leave runs of spaces.
						  fullAddress = buildName + " " + roomNo + " " + floorNo + " " + addNo + " " + soi + " " + mooNo + " " + streetName + " "
								  + tambon + " " + amphur + " " + province;
												  						
						pndDet.setFullAddr(fullAddress);
														
						pndDet.setFormSeq(String.valueOf(startRow));
						// Tax year, issue code and row position joined by dashes, e.g. tax year T,
						// form ภง2 and row 5 give T-2-5.
						pndDet.setIssueNo(rs1.getString("TAX_YEAR") + "-" + issueCode + "-" + startRow);
					
						//WHLD Address T4
						pndDet.setNidWhld(rs1.getString("NID_WHLD"));
						// Unlike the payer, whose title comes from rdbtitle by code, the
						// withholder title is taken as stored on the detail row.
						pndDet.setNidWhldName(rs1.getString("TITLE_NAME") + " " + rs1.getString("FNAME_WHLD") + " " + rs1.getString("SNAME_WHLD"));
						
						//address
						  buildNameWhld = NumberUtil.chkNull(rs1.getString("buildNameW")); // ชื่ออาคาร
						  villageNameWhld = NumberUtil.chkNull(rs1.getString("villageNameW")); // ชื่อหมู่บ้าน
						  floorNoWhld = NumberUtil.chkNull(rs1.getString("floorNoW")); // ชั้น
						  roomNoWhld = NumberUtil.chkNull(rs1.getString("roomNoW")); // ห้อง
						  addNoWhld = NumberUtil.chkNull(rs1.getString("addNoW")); // บ้านเลขที่
						  mooNoWhld = NumberUtil.chkNull(rs1.getString("mooNoW")); // หมู่
						  soiWhld = NumberUtil.chkNull(rs1.getString("soiW")); // ตรอก/ซอย
						  streetNameWhld = NumberUtil.chkNull(rs1.getString("StreetNameW")); // ถนน
						  
						  // The withholder's tambon, amphur and province are stored as names on
						  // the detail row, so no MOI_CODE lookup is needed.
						  tambonWhld = NumberUtil.chkNull(rs1.getString("tambonW"));     //ตำบล
						  amphurWhld = NumberUtil.chkNull(rs1.getString("amphurW")); 	 //อำเภอ 
						  provinceWhld = NumberUtil.chkNull(rs1.getString("provinceW")); //จังหวัด
						  postalCodeWhld = NumberUtil.chkNull(rs1.getString("postcodeW"));// รหัสไปรษณีย์
												  
						  // Here the building name gets no leading space, so building Tower and
						  // village Park give 'Tower Park'.
						  if(!buildNameWhld.equals("")){
							  buildNameWhld = String.valueOf(buildNameWhld);
						  }
						  if(!villageNameWhld.equals("")){
							  buildNameWhld = buildNameWhld + " " + villageNameWhld;
						  }
						  if(!roomNoWhld.equals("")){ 
							  roomNoWhld = String.valueOf(roomNoWhld);
						  }
						
						  fullAddressWhld = buildNameWhld + " " + roomNoWhld + " " + floorNoWhld + " " + addNoWhld + " " + soiWhld + " " + mooNoWhld + " " + streetNameWhld + " "
								  + tambonWhld + " " + amphurWhld + " " + provinceWhld;
								
						pndDet.setWhldFullAddr(fullAddressWhld);
						
						 /**
						  * Use for Table 1 
						  */
						sql2 = "select INC_TYPE_CODE, TOT_TAX, TOT_AMT, PAY_CON from TMP_TAX where NID_WHLD = ? ";
						stmt2 = con.prepareStatement(sql2);
						stmt2.setString(1, String.valueOf(rs1.getString("NID_WHLD")));
						rs2 = stmt2.executeQuery();
							
						//ArrayList Table 1 
						ArrayList<PndDetDTO> tb1DtoList = new ArrayList<PndDetDTO>();
						double sumPaidAmt = 0;
						double sumTaxAmt = 0;
							
						while(rs2.next()){
							PndDetDTO detTax = new PndDetDTO();
								
							// The description is looked up from form code and income type with an
							// empty third argument, as this path stores no description in TMP_TAX.
							detTax.setIncomeName(PND50BisService.getIncTypeDesc(formCode,rs2.getString("INC_TYPE_CODE"),""));//ประเภท
							// The year column shows the master tax year, because processingBis50
							// leaves PAID_DATE null.
							detTax.setPaidDate(rs1.getString("TAX_YEAR"));//ปี
							detTax.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs2.getString("TOT_AMT")))));
							detTax.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs2.getString("TOT_TAX")))));
							
							tb1DtoList.add(detTax); // add detTax to dto list
							
							// Totals are summed as doubles after chkNullToZero; text that
							// Double.parseDouble cannot read throws and makes the whole result
							// null. Lines of 1500 and 200 give sumPaidAmt 1700.0.
							sumPaidAmt = sumPaidAmt + Double.parseDouble(NumberUtil.chkNullToZero(rs2.getString("TOT_AMT")));
							sumTaxAmt = sumTaxAmt + Double.parseDouble(NumberUtil.chkNullToZero(rs2.getString("TOT_TAX")));
							
							//add payCon
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("1")){
								pndDet.setPayCon1("1");
							}
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("2")){
								pndDet.setPayCon2("2");
							}
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("3")){
								pndDet.setPayCon3("3");
							}
						}
						pndDet.setTb1DtoList(tb1DtoList); // add detTax to dto 
						
						// The double totals become text through String.valueOf, e.g. 1700.0,
						// before String2Currency formats them; thaiDecimal receives the tax total
						// as a number.
						pndDet.setSumPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(sumPaidAmt))));
						pndDet.setSumTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(sumTaxAmt))));
						pndDet.setSumTaxAmtChar(NumberUtil.thaiDecimal(sumTaxAmt));
						
						// One DTO is added per joined master row, so several PNDBIS_MAS rows give
						// several certificates with the same row number.
						pndDetDto.add(pndDet);	
						
					} // end of Master
					
					startRow++;
				}
				
		}catch (Exception e){	
			  	
			System.out.println("Method setDetailReport50Bis : Rollback Exception Error : " + e);
		
			// Any failure discards the DTOs already built, returning null rather than a partial
			// list.
			pndDetDto = null;
		}finally{		
			try{	
				if(con != null) 	con.close();
				if(stmt1 != null)	stmt1.close();
				if(stmt2 != null)	stmt2.close();
				if(stmtMas != null)	stmtMas.close();
			} catch (Exception e){}		
		} 
		return pndDetDto;
	}
	
	/**
	 * Builds 3/53 certificates as setDetailReport50Bis does, but payer data comes from
	 * PND353BIS_MAS, form code ภง3 or ภง53 gives issue code 3 or 53, and the income table uses the
	 * paid dates and descriptions written by processingBis50Pnd353. Rows are 1-based and
	 * inclusive; any error, including a row out of range, returns null, while a null formCode
	 * throws before the try.
	 */
	public ArrayList<PndDetDTO> setDetailReportPND353Bis(String formCode,String refDocNo, int startRow,int endRow, int pageOfPdf){
		ArrayList<PndDetDTO> pndDetDto = new ArrayList<PndDetDTO>();	  	
		 		
		ResourcesFactory config = new ResourcesFactory("config/config.xml");	
					

		Connection con = null;
		Statement stmtMas = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;					    
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		String sql1 = "",sql2 = "";
		
		String buildName = "",roomNo ="",floorNo="",villageName="",addNo="",mooNo="";
		String soi = "",streetName="",tambon="",amphur="",province="",postalCode="",fullAddress=""; //address
		String buildNameWhld = "",roomNoWhld ="",floorNoWhld="",villageNameWhld="",addNoWhld="",mooNoWhld="";
		String soiWhld = "",streetNameWhld="",tambonWhld="",amphurWhld="",provinceWhld="",postalCodeWhld="",fullAddressWhld=""; //addressWhld		
		String issueCode = "";
		
		if (formCode.equals("ภง3")){
			issueCode = "3";
		}else if(formCode.equals("ภง53")){
			issueCode = "53";
		}
		
		try{	
				con = SQLiteConnection.getConnection(config.getDBName());
				
				//get Nidwhld from TMP_TAX
				ArrayList<String> tmpNidwhld = PND50BisService.getNidWhldFromTmpTax();
				while (startRow <= endRow) {
					// The 1-based position becomes a list index, so startRow 1 reads the first
					// withholder.
					String nidWhld = tmpNidwhld.get(startRow - 1).toString();
					//get rowId from nidWhld 
					String rowId = PND50BisService.getRowIdByNidWhld(nidWhld);
					
					// Same join without an ON clause as the 50Bis query, so every PND353BIS_MAS
					// row pairs with the chosen detail row and yields its own DTO.
					sql1 = "select M.NID, (select description from rdbtitle where title_code= M.TITLE_CODE and inuse='1') as tit_NAM,M.FIRST_NAME, M.SUR_NAME, M.BUILD_NAME, M.VILLAGE_NAME, M.FLOOR_NO, M.ROOM_NO, M.ADD_NO, M.MOO_NO, M.SOI, M.STREET_NAME, M.MOI_CODE, M.POSTAL_CODE, M.TAX_YEAR, "
					+ "P.NID_WHLD, P.TITLE_NAME, P.FNAME_WHLD, P.SNAME_WHLD, P.BUILD_NAME as buildNameW, P.VILLAGE_NAME as VillageNameW, P.FLOOR_NO as floorNoW, P.ROOM_NO as roomNoW, P.ADD_NO as addNoW,"
					+ " P.MOO_NO as mooNoW, P.SOI as soiW, P.STREET_NAME as StreetNameW, P.TAMBON as tambonW, P.AMPHUR as amphurW, P.PROVINCE as provinceW, P.POSTAL_CODE as postcodeW, GPF_AMT, SSO_AMT, PVD_AMT "
					+ "from PND353BIS_MAS m left join PNDBIS_DET p left join fund_detail f on p.nid_whld=f.nidw and m.nid=f.nid and m.tax_year=f.tax_year where P.ROWID=? ";

					stmt1 = con.prepareStatement(sql1);	
					stmt1.setString(1, rowId);
					rs1 = stmt1.executeQuery();
					
					while (rs1.next()){
						//Part of Tax file
						PndDetDTO pndDet = new PndDetDTO();
						
						pndDet.setGpfAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("GPF_AMT")))));
						pndDet.setSsoAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("SSO_AMT")))));
						pndDet.setPvdAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs1.getString("PVD_AMT")))));
						
						pndDet.setFormCode(formCode);
						pndDet.setRefDocNo(NumberUtil.refDocNoFormatToFormal(refDocNo));
						
						pndDet.setIssueDate("");
					
						
						pndDet.setNid(rs1.getString("NID"));
						pndDet.setNidName(rs1.getString("tit_NAM") + " " + rs1.getString("FIRST_NAME") + " " + rs1.getString("SUR_NAME"));
						
						/**
						*Part of get full address T3 (Cmaster Address)
						*/						
						//format address and street
						  buildName = NumberUtil.chkNull(rs1.getString("BUILD_NAME")); // ชื่ออาคาร
						  villageName = NumberUtil.chkNull(rs1.getString("VILLAGE_NAME")); // ชื่อหมู่บ้าน
						  floorNo = NumberUtil.chkNull(rs1.getString("FLOOR_NO")); // ชั้น
						  roomNo = NumberUtil.chkNull(rs1.getString("ROOM_NO")); // ห้อง
						  addNo = NumberUtil.chkNull(rs1.getString("ADD_NO")); // บ้านเลขที่
						  mooNo = NumberUtil.chkNull(rs1.getString("MOO_NO")); // หมู่
						  soi = NumberUtil.chkNull(rs1.getString("SOI")); // ตรอก/ซอย
						  streetName = NumberUtil.chkNull(rs1.getString("STREET_NAME")); // ถนน
												  
						  //format Moi_code
						  if(!NumberUtil.chkNull(rs1.getString("MOI_CODE")).equals("")){
							  tambon = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE")));
							  amphur = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE").substring(0, 4) + "00"));
							  province = NumberUtil.chkNull(PND50BisService.getMoiName(rs1.getString("MOI_CODE").substring(0, 2) + "0000"));
						  }
						  postalCode = NumberUtil.chkNull(rs1.getString("POSTAL_CODE")); // รหัสไปรษณีย์
												  
						  // Unlike setDetailReport50Bis, no leading space is added to the building
						  // name here.
						  if(!buildName.equals("")){
							  buildName = String.valueOf(buildName);
						  }
						  if(!villageName.equals("")){
							  buildName = buildName + " " + villageName;
						  }
						  if(!roomNo.equals("")){ 
							  roomNo = String.valueOf(roomNo);
						  }
						  
						  fullAddress = buildName + " " + roomNo + " " + floorNo + " " + addNo + " " + soi + " " + mooNo + " " + streetName + " "
								  + tambon + " " + amphur + " " + province;
												  						
						pndDet.setFullAddr(fullAddress);
														
						pndDet.setFormSeq(String.valueOf(startRow));
						// E.g. tax year T, form ภง53 and row 2 give T-53-2.
						pndDet.setIssueNo(rs1.getString("TAX_YEAR") + "-" + issueCode + "-" + startRow);
					
						//WHLD Address T4
						pndDet.setNidWhld(rs1.getString("NID_WHLD"));
						pndDet.setNidWhldName(rs1.getString("TITLE_NAME") + " " + rs1.getString("FNAME_WHLD") + " " + rs1.getString("SNAME_WHLD"));
						
						//address
						  buildNameWhld = NumberUtil.chkNull(rs1.getString("buildNameW")); // ชื่ออาคาร
						  villageNameWhld = NumberUtil.chkNull(rs1.getString("villageNameW")); // ชื่อหมู่บ้าน
						  floorNoWhld = NumberUtil.chkNull(rs1.getString("floorNoW")); // ชั้น
						  roomNoWhld = NumberUtil.chkNull(rs1.getString("roomNoW")); // ห้อง
						  addNoWhld = NumberUtil.chkNull(rs1.getString("addNoW")); // บ้านเลขที่
						  mooNoWhld = NumberUtil.chkNull(rs1.getString("mooNoW")); // หมู่
						  soiWhld = NumberUtil.chkNull(rs1.getString("soiW")); // ตรอก/ซอย
						  streetNameWhld = NumberUtil.chkNull(rs1.getString("StreetNameW")); // ถนน
						  
						  tambonWhld = NumberUtil.chkNull(rs1.getString("tambonW"));     //ตำบล
						  amphurWhld = NumberUtil.chkNull(rs1.getString("amphurW")); 	 //อำเภอ 
						  provinceWhld = NumberUtil.chkNull(rs1.getString("provinceW")); //จังหวัด
						  postalCodeWhld = NumberUtil.chkNull(rs1.getString("postcodeW"));// รหัสไปรษณีย์
												  
						  if(!buildNameWhld.equals("")){
							  buildNameWhld = String.valueOf(buildNameWhld);
						  }
						  if(!villageNameWhld.equals("")){
							  buildNameWhld = buildNameWhld + " " + villageNameWhld;
						  }
						  if(!roomNoWhld.equals("")){ 
							  roomNoWhld = String.valueOf(roomNoWhld);
						  }
						
						   fullAddressWhld = buildNameWhld + " " + roomNoWhld + " " + floorNoWhld + " " + addNoWhld + " " + soiWhld + " " + mooNoWhld + " " + streetNameWhld + " "
								  + tambonWhld + " " + amphurWhld + " " + provinceWhld;
								
						pndDet.setWhldFullAddr(fullAddressWhld);
						
						 /**
						  * Use for Table 1 
						  */
						sql2 = "select INC_TYPE_CODE,INC_TYPE_DESC,PAID_DATE, TOT_TAX, TOT_AMT, PAY_CON from TMP_TAX where NID_WHLD = ? ";
						stmt2 = con.prepareStatement(sql2);
						stmt2.setString(1, String.valueOf(rs1.getString("NID_WHLD")));
						rs2 = stmt2.executeQuery();
							
						//ArrayList Table 1 
						ArrayList<PndDetDTO> tb1DtoList = new ArrayList<PndDetDTO>();
						double sumPaidAmt = 0;
						double sumTaxAmt = 0;
							
						while(rs2.next()){
							PndDetDTO detTax = new PndDetDTO();
							// The stored description is passed with form code and income type to
							// build the line's income name.
							detTax.setIncomeName(PND50BisService.getIncTypeDesc(formCode,rs2.getString("INC_TYPE_CODE"),rs2.getString("INC_TYPE_DESC")));
							// Each line shows the year from its own PAID_DATE through getYearThai,
							// where the 50Bis report uses the master tax year.
							detTax.setPaidDate(PND50BisService.getYearThai(rs2.getString("PAID_DATE")));//ปี
							detTax.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs2.getString("TOT_AMT")))));
							detTax.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(rs2.getString("TOT_TAX")))));
							
							tb1DtoList.add(detTax); // add detTax to dto list
							
							sumPaidAmt = sumPaidAmt + Double.parseDouble(NumberUtil.chkNullToZero(rs2.getString("TOT_AMT")));
							sumTaxAmt = sumTaxAmt + Double.parseDouble(NumberUtil.chkNullToZero(rs2.getString("TOT_TAX")));
							
							//add payCon
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("1")){
								pndDet.setPayCon1("1");
							}
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("2")){
								pndDet.setPayCon2("2");
							}
							if (NumberUtil.chkNull(rs2.getString("PAY_CON")).equals("3")){
								pndDet.setPayCon3("3");
							}
						}
						pndDet.setTb1DtoList(tb1DtoList); // add detTax to dto 
						
						pndDet.setSumPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(sumPaidAmt))));
						pndDet.setSumTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNull(String.valueOf(sumTaxAmt))));
						pndDet.setSumTaxAmtChar(NumberUtil.thaiDecimal(sumTaxAmt));
						
						pndDetDto.add(pndDet);	
						
					} // end of Master
					
					startRow++;
				}
				
		}catch (Exception e){	
			  	
			System.out.println("Method setDetailReport50Bis : Rollback Exception Error : " + e);
		
			// Returns null instead of the DTOs built so far.
			pndDetDto = null;
		}finally{		
			try{	
				if(con != null) 	con.close();
				if(stmt1 != null)	stmt1.close();
				if(stmt2 != null)	stmt2.close();
				if(stmtMas != null)	stmtMas.close();
			} catch (Exception e){}		
		} 
		return pndDetDto;
	}
	
		/**
		 * Returns at most one signature row for signId with FILE_STATUS '1', because of the limit
		 * 1. With no match the list is empty; on error it is null.
		 */
		public ArrayList<SignatureDTO> getDataSignature(String signId){
		ArrayList<SignatureDTO> listSignDto = new ArrayList<SignatureDTO>();
		 		
		ResourcesFactory config = new ResourcesFactory("config/config.xml");	
					
		Connection con = null;
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;
		String sql1 = "";				
		try{	
				con = SQLiteConnection.getConnection(config.getDBName());
				
				// limit 1 keeps one row even if several rows share this id and status; with no
				// order by, which row is kept is left to SQLite.
				sql1 = "select * from SIGNATUREINFO where SIGN_ID=? and FILE_STATUS='1' limit 1";
				stmt1 = con.prepareStatement(sql1);	
				stmt1.setString(1, signId);
				rs1 = stmt1.executeQuery();
				while (rs1.next()) {															
					SignatureDTO signData = new SignatureDTO();
					// Column names differ from DTO names in places: FIRSTNAME and SURNAME have no
					// underscore, and FILE_PATH goes to pathFile.
					signData.setSignId(rs1.getString("SIGN_ID"));
					signData.setTitleName(rs1.getString("TITLE_NAME"));
					signData.setFirstName(rs1.getString("FIRSTNAME"));
					signData.setSurName(rs1.getString("SURNAME"));
					signData.setJobPosition(rs1.getString("JOB_POSITION"));
					signData.setIssueDate(rs1.getString("ISSUE_DATE"));
					signData.setIssueMonth(rs1.getString("ISSUE_MONTH"));
					signData.setIssueYear(rs1.getString("ISSUE_YEAR"));
					signData.setPathFile(rs1.getString("FILE_PATH"));
					signData.setFileName(rs1.getString("FILE_NAME"));			
					listSignDto.add(signData);
				}
				
		}catch (Exception e){	
			  	
			System.out.println("Method getDataSignature : Exception Error : " + e);
			listSignDto = null;
		}finally{		
			try{	
				// Closes in reverse order of opening: result set, statement, then connection.
				if(rs1 != null)	rs1.close();
				if(stmt1 != null)	stmt1.close();
				if(con != null) 	con.close();
			} catch (Exception e){}		
		}
		return listSignDto;
	}
	
}
