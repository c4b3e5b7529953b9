/*
 * Builds the data for the PND1A printed report from pipe-delimited master and summary CSV files
 * and from detail lists handed in by the caller. The constructor reads both files when the type is
 * csv. retrieveMasReport turns the master rows and their summary rows into header DTOs, and
 * retrieveDetReport pairs each detail row with its tax rows and packs them seven to a page with
 * per-page totals. getMas and getDet flatten those results into PndDto rows, and
 * preparePrintReport asks a web service for a reference document number when the master file is
 * flagged online and sent. All methods share the instance fields, so the constructor and the
 * detail-list setters must run before the retrieve methods.
 */
package th.go.rd.wht.rdform.report.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.report.dto.Pnd1AMasRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1DetTaxRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1AMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASumBean;
import th.go.rd.wht.rdform.svs.bean.comparator.DetSeqNoComparator;
import th.go.rd.wht.rdform.svs.bean.comparator.DetTaxSeqNoComparator;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

public class PND1AReport
{	
	private static final Logger logger = Logger.getLogger(PND1AReport.class);
	/**
	 * Rows per attachment page. prepareDetReport closes a page once pageSeq reaches this value,
	 * and pnd1DetTaxRepToPnd1AttachRep has exactly slots 1 to 7 to match it.
	 */
	private static final int NUMBER_ROWS_OF_PAGE = 7;
	/**
	 * The title code table is loaded once for each new instance; prepareMasReport searches it from
	 * the start for every master row.
	 */
	private ArrayList titleCodeList = ReportFunctionService.getTitleName();
	/**
	 * Used as the CSV folder name, as the file name prefix, and as the form type passed to the
	 * reference number service.
	 */
	private String pndType 		= "PND1A";
	/**
	 * Filled only by the csv branch of the constructor; for any other file type it stays null, and
	 * every method that indexes it then fails.
	 */
	private ArrayList masList	= null;
	private ArrayList sumList	= null;
	/**
	 * Supplied through setDetList. The setter keeps the caller's list object, so the sort in
	 * retrieveDetReport reorders the caller's list as well.
	 */
	private ArrayList<Pnd1ADetBean> detList	= null;
	private ArrayList<Pnd1ADetTaxBean> detTaxList	= null;
	/**
	 * Full path of the master file. It is set by the csv constructor or by setMasFile;
	 * preparePrintReport uses only the file name part of it.
	 */
	private String masFile;
	
	public ArrayList<Pnd1ADetBean> getDetList()
	{
		return detList;
	}
	public void setDetList(ArrayList<Pnd1ADetBean> detList)
	{
		this.detList = detList;
	}
	public ArrayList<Pnd1ADetTaxBean> getDetTaxList()
	{
		return detTaxList;
	}
	public void setDetTaxList(ArrayList<Pnd1ADetTaxBean> detTaxList)
	{
		this.detTaxList = detTaxList;
	}
	
	public String getMasFile()
	{
		return masFile;
	}
	public void setMasFile(String masFile)
	{
		this.masFile = masFile;
	}
	/**
	 * Only "csv" (in any letter case) loads data; any other fileType leaves masFile, masList and
	 * sumList null.
	 */
	public PND1AReport(String fileType, String nid, String noOfSend) throws Exception
	{
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		if(fileType.equalsIgnoreCase("csv"))
		{
			String sumFile	= "";
			// For nid N and noOfSend 2 the path is <import CSV path>/PND1A/PND1A_MAS_N_2.csv, and
			// the summary file differs only in "_SUM_".
			masFile = config.getPathImportCSV()+File.separator + pndType + File.separator+pndType+"_MAS_" + nid + "_" + noOfSend +".csv";
			sumFile = config.getPathImportCSV()+File.separator + pndType + File.separator+pndType+"_SUM_" + nid + "_" + noOfSend +".csv";

			// The pipe separator is passed escaped as "\\|" so that it is matched as a literal
			// pipe character.
			masList	= FileUtils.readTextDelimitedtoArrayList(masFile, "\\|");
			sumList	= FileUtils.readTextDelimitedtoArrayList(sumFile, "\\|");
		}
	}
	
	
	
	/**
	 * Attaches the summary rows to the first master row and converts the master list. Any
	 * exception, such as masList being null for a non-csv source or empty, is printed and the
	 * method returns null instead of throwing.
	 */
	public ArrayList<Pnd1AMasRepDTO> retrieveMasReport()
	{
		Pnd1AMasBean mas;
		ArrayList<Pnd1AMasRepDTO> pnd1AMasRepList = null;
		try
		{
			mas = (Pnd1AMasBean)masList.get(0);
			// Only the first master row receives the summary list. prepareMasReport skips any
			// master whose own summary list is null or empty.
			mas.setPnd1ASumList(sumList);
			
			pnd1AMasRepList = prepareMasReport(masList);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return pnd1AMasRepList;
		
	}
	
	/**
	 * Maps each master bean to one report header. It resolves the title text, builds the name and
	 * address, derives district and province names from the MOI code, and copies the counts and
	 * amounts of each income type from the master's summary rows.
	 */
	private ArrayList<Pnd1AMasRepDTO> prepareMasReport(ArrayList<Pnd1AMasBean> pnd1AMasListDTO) throws Exception
	{
		ArrayList<Pnd1AMasRepDTO> pnd1AMasRepListDTO = new ArrayList<Pnd1AMasRepDTO>();
		Pnd1AMasRepDTO pnd1AMasRepDTO = null;
		Pnd1AMasBean pnd1AMasDTO = null;
		ArrayList<Pnd1ASumBean> pnd1ASumListDTO = new ArrayList<Pnd1ASumBean>();
		Pnd1ASumBean pnd1SumDTO = null;
		RdbTitleDTO rdbTitleDTO = null;
		
		
		// A null or empty input gives null, not an empty list, so callers must check for null.
		if ((pnd1AMasListDTO != null) && (pnd1AMasListDTO.size() > 0))
		{
			Iterator<Pnd1AMasBean> itMas = pnd1AMasListDTO.iterator(); //Master Header
			while (itMas.hasNext())
			{
				pnd1AMasRepDTO = new Pnd1AMasRepDTO();
				pnd1AMasDTO = itMas.next();
				pnd1ASumListDTO = pnd1AMasDTO.getPnd1ASumList(); //for Summary details
				
				// prepare pnd1AMasRepDTO

				pnd1AMasRepDTO.setNid(pnd1AMasDTO.getNid());
				pnd1AMasRepDTO.setBranchNo(pnd1AMasDTO.getBranchNo());
				
				// Linear search that stops at the first title whose code equals the master's code.
				// With no match titleDesc stays "".
				boolean notFound = true;
				String titleDesc = "";
				for(int i = 0; (i < titleCodeList.size()) && notFound; i++)
				{
					rdbTitleDTO = (RdbTitleDTO)titleCodeList.get(i);
					if(rdbTitleDTO.getTitleCode().equals(pnd1AMasDTO.getTitleCode()))
					{
						titleDesc = rdbTitleDTO.getDescription();
						notFound = false;
					}
				}
				// With a matching title T, first name F and surname S the result is "T F S". With
				// no match it is " F S", with a leading space. Sender role "2" appends a fixed
				// suffix to the name.
				pnd1AMasRepDTO.setFullName(titleDesc.trim().concat(" "+pnd1AMasDTO.getFirstName())+" "+pnd1AMasDTO.getSurName()+(pnd1AMasDTO.getSenderRole().equalsIgnoreCase("2")?" ในฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.1ก":""));
							
				pnd1AMasRepDTO.setBuildingName(pnd1AMasDTO.getBuildName());
				pnd1AMasRepDTO.setVillageName(pnd1AMasDTO.getVillageName());
				pnd1AMasRepDTO.setFloorNo(pnd1AMasDTO.getFloorNo());
				pnd1AMasRepDTO.setRoomNo(pnd1AMasDTO.getRoomNo());
				pnd1AMasRepDTO.setAddNo(pnd1AMasDTO.getAddNo());
				pnd1AMasRepDTO.setMooNo(pnd1AMasDTO.getMooNo());
				pnd1AMasRepDTO.setSoi(pnd1AMasDTO.getSoi());
				pnd1AMasRepDTO.setYaek(pnd1AMasDTO.getYaek());
				pnd1AMasRepDTO.setStreetName(pnd1AMasDTO.getStreetName());
				
				// A null or empty MOI code blanks all three area names, so the substring calls
				// below are not reached.
				if(pnd1AMasDTO.getMoiCode() == null  || pnd1AMasDTO.getMoiCode().equals("") )
				{
					pnd1AMasRepDTO.setTambonName("");
					pnd1AMasRepDTO.setAmphorName("");
					pnd1AMasRepDTO.setProvinceName("");
				}
				else
				{
					pnd1AMasRepDTO.setTambonName(ReportFunctionService.getMoiName(pnd1AMasDTO.getMoiCode()));
					// The district and province codes come from prefixes of the subdistrict code.
					// For "123456" the district is looked up as "123400" and the province as
					// "120000". A code shorter than four characters throws here.
					pnd1AMasRepDTO.setAmphorName(ReportFunctionService.getMoiName(pnd1AMasDTO.getMoiCode().substring(0,4)+"00"));
					pnd1AMasRepDTO.setProvinceName(ReportFunctionService.getMoiName(pnd1AMasDTO.getMoiCode().substring(0,2)+"0000"));
				}
								
				// Only a five-character postal code is kept; any other length prints as blank.
				if(pnd1AMasDTO.getPostalCode().length()!=5)
					pnd1AMasRepDTO.setPostalCode("");
				else
					pnd1AMasRepDTO.setPostalCode(pnd1AMasDTO.getPostalCode());
					
				pnd1AMasRepDTO.setTelephone(pnd1AMasDTO.getTelephone());
				
				pnd1AMasRepDTO.setFormType(pnd1AMasDTO.getFormType());
				// Both the form type and the submit number take the master's form type value.
				// getMas later clears the submit number when the form type is zero.
				pnd1AMasRepDTO.setSubmitNo(pnd1AMasDTO.getFormType());
				
				pnd1AMasRepDTO.setTaxYear(pnd1AMasDTO.getTaxYear());
				
				// A master with no summary rows is never added to the result list, because the add
				// is inside this block.
				if (pnd1ASumListDTO != null && pnd1ASumListDTO.size() != 0)
				{
					Iterator<Pnd1ASumBean> itSum = pnd1ASumListDTO.iterator(); // For Summary Details, one per income type
					while (itSum.hasNext())
					{
						pnd1SumDTO = itSum.next();
						String sIncTypePnd1 = pnd1SumDTO.getIncTypePnd1();
						// Null or blank values default to "0" for the count and "0.0" for the
						// amounts before they are formatted.
						String sNumItem = ((pnd1SumDTO.getNumItem()!=null)&&!pnd1SumDTO.getNumItem().trim().equals("") ?pnd1SumDTO.getNumItem():"0");
						String sIncAmt = ((pnd1SumDTO.getIncAmt()!=null)&&!pnd1SumDTO.getIncAmt().trim().equals("") ?pnd1SumDTO.getIncAmt():"0.0");
						String sTaxAmt = ((pnd1SumDTO.getTaxAmt()!=null)&&!pnd1SumDTO.getTaxAmt().trim().equals("") ?pnd1SumDTO.getTaxAmt():"0.0");
						// Each summary row fills the group of its income type. Unrecognized types
						// are ignored, and a repeated type overwrites the earlier values.
						if (sIncTypePnd1.equals("401N"))
						{
							pnd1AMasRepDTO.setNum401N(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1AMasRepDTO.setPaid401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1AMasRepDTO.setTax401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						}
						
						else if (sIncTypePnd1.equals("401S"))
						{
							pnd1AMasRepDTO.setNum401S(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1AMasRepDTO.setPaid401SAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1AMasRepDTO.setTax401SAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));

							// Only the 401S group carries the reference document number and date.
							pnd1AMasRepDTO.setRefDoc401(pnd1SumDTO.getRefDoc401());
							pnd1AMasRepDTO.setRefDocDate(pnd1SumDTO.getRefDocDate());

						}
						else if (sIncTypePnd1.equals("4012"))
						{
							pnd1AMasRepDTO.setNum4012(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1AMasRepDTO.setPaid4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1AMasRepDTO.setTax4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						}
						else if (sIncTypePnd1.equals("402I"))
						{
							pnd1AMasRepDTO.setNum402I(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1AMasRepDTO.setPaid402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1AMasRepDTO.setTax402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						}
						else if (sIncTypePnd1.equals("402E"))
						{
							pnd1AMasRepDTO.setNum402E(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1AMasRepDTO.setPaid402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1AMasRepDTO.setTax402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						}
					} // end while for get Summary List, Each Income Pays
					
					//including for total Pays & Taxes
					pnd1AMasRepDTO.setTotalNum(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(pnd1AMasDTO.getTotNum()))));
					pnd1AMasRepDTO.setTotalpaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1AMasDTO.getTotAmt()))));
					pnd1AMasRepDTO.setTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1AMasDTO.getTotTax()))));
		
					pnd1AMasRepListDTO.add(pnd1AMasRepDTO);// for Each Master Header
				}
			} // end while for get Master
		}
		else
			pnd1AMasRepListDTO = null;

		return pnd1AMasRepListDTO;
	}
	
	/**
	 * setDetList and setDetTaxList must be called first. If either list is null, or the master
	 * list is empty, the exception is printed and thrown on to the caller.
	 */
	public ArrayList<Pnd1AttachRepDTO> retrieveDetReport() throws Exception
	{
		ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = null;
		ArrayList<Pnd1DetTaxRepDTO> pnd1DetTaxRepListDTO = null;
		try
		{
			// Both lists are sorted in place by their comparators. The pairing loop below only
			// moves forward, so it needs detail and tax rows in the same relative order.
			Collections.sort(detList, new DetSeqNoComparator());
			Collections.sort(detTaxList, new DetTaxSeqNoComparator());
			// The first master row supplies the nid and branch stamped on every output row. An
			// empty or null masList throws here, and the exception is rethrown to the caller.
			Pnd1AMasBean mas = (Pnd1AMasBean)masList.get(0);

			pnd1DetTaxRepListDTO = new ArrayList<Pnd1DetTaxRepDTO>();
			// Cursor into detTaxList shared by all detail rows. It advances only when a tax row is
			// consumed, which makes this a single forward merge of the two sorted lists.
			int detTaxIndex=0;
			for(int i=0;i<detList.size();i++)
			{
			
				// Consumes consecutive tax rows whose refSeqNo equals this detail's seqNo. For
				// detail seqs 1,2 and tax refs 1,1,2, detail 1 takes tax rows 0 and 1, and detail
				// 2 takes row 2. A tax row that matches the current detail nowhere blocks every
				// later row, because the cursor never passes it.
				for(int j=detTaxIndex;j<detTaxList.size() && detTaxList.get(j).getRefSeqNo().equals(detList.get(i).getSeqNo());j++)
				{
					// One output row is made for each tax row, not for each detail, so a person
					// with several income lines appears several times.
					Pnd1DetTaxRepDTO pnd1DetTaxRepDTO = new Pnd1DetTaxRepDTO();// for PDF attach files

					pnd1DetTaxRepDTO.setNid(mas.getNid());
					pnd1DetTaxRepDTO.setBranchNo(mas.getBranchNo());
					pnd1DetTaxRepDTO.setIncTypePnd1(NumberUtil.chkNull(detTaxList.get(j).getIncTypePnd1()));
					//attach
					pnd1DetTaxRepDTO.setSeqNo(detTaxList.get(j).getRefSeqNo());
					pnd1DetTaxRepDTO.setNidWhld(detList.get(i).getNidWhld());
					
					String titleName = NumberUtil.chkNull(detList.get(i).getTitleName());
					pnd1DetTaxRepDTO.setTitleDescWhld(titleName);

					pnd1DetTaxRepDTO.setFnameWhld(NumberUtil.chkNull(detList.get(i).getFnameWhld()));
					pnd1DetTaxRepDTO.setSnameWhld(NumberUtil.chkNull(detList.get(i).getSnameWhld()));
					pnd1DetTaxRepDTO.setBuildingName(NumberUtil.chkNull(detList.get(i).getBuildName()));
					pnd1DetTaxRepDTO.setVillageName(NumberUtil.chkNull(detList.get(i).getVillageName()));
					pnd1DetTaxRepDTO.setFloorNo(NumberUtil.chkNull(detList.get(i).getFloorNo()));
					pnd1DetTaxRepDTO.setRoomNo(NumberUtil.chkNull(detList.get(i).getRoomNo()));
					pnd1DetTaxRepDTO.setAddNo(NumberUtil.chkNull(detList.get(i).getAddNo()));
					pnd1DetTaxRepDTO.setMooNo(NumberUtil.chkNull(detList.get(i).getMooNo()));
					pnd1DetTaxRepDTO.setSoi(NumberUtil.chkNull(detList.get(i).getSoi()));
					pnd1DetTaxRepDTO.setYaek(NumberUtil.chkNull(detList.get(i).getYaek()));
					String moiCode = NumberUtil.chkNull(detList.get(i).getMoiCode());
					pnd1DetTaxRepDTO.setMoiCode(moiCode);
					pnd1DetTaxRepDTO.setStreetName(NumberUtil.chkNull(detList.get(i).getStreetName()));

					pnd1DetTaxRepDTO.setTambonName(NumberUtil.chkNull(detList.get(i).getTambon()));
					pnd1DetTaxRepDTO.setAmphorName(NumberUtil.chkNull(detList.get(i).getAmphur()));
					pnd1DetTaxRepDTO.setProvinceName(NumberUtil.chkNull(detList.get(i).getProvince()));
					pnd1DetTaxRepDTO.setPostalCode(NumberUtil.chkNull(detList.get(i).getPostalCode()));
					// The amounts are stored as formatted currency strings; prepareDetReport
					// parses them back to doubles to build the page totals.
					pnd1DetTaxRepDTO.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getPaidAmt()))));
					pnd1DetTaxRepDTO.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getTaxAmt()))));	
					pnd1DetTaxRepDTO.setPayCon(NumberUtil.chkNull(detTaxList.get(j).getPayCon()));
					

					pnd1DetTaxRepListDTO.add(pnd1DetTaxRepDTO);
					// Counts this tax row as consumed so that the next detail row starts after it.
					detTaxIndex++;
				}
			}	
			

			pnd1AttachRepListDTO = prepareDetReport(pnd1DetTaxRepListDTO);
			
		
			
			return pnd1AttachRepListDTO;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Splits the flat tax-row list into attachment pages of seven slots. Each row goes to the next
	 * free slot, and when a page is full its totals are set and it is appended before a new page
	 * starts. For 15 rows this gives pages of 7, 7 and 1 rows.
	 */
	private ArrayList<Pnd1AttachRepDTO> prepareDetReport(ArrayList<Pnd1DetTaxRepDTO> pPnd1DetTaxRepListDTO) throws Exception
	{
		ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = new ArrayList<Pnd1AttachRepDTO>();
		Pnd1AttachRepDTO pnd1AttachRepDTO ;// 1 page
		
		
		Double totalPaidAmt = 0.0;
		Double totalTaxAmt = 0.0;
		String totalPaidAmtStr = "";
		String totalTaxAmtStr = "";
		
		for(Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pPnd1DetTaxRepListDTO)
		{			
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getPaidAmt()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getTaxAmt()));
		}
		
		totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
		totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
		
		String nidBefore = "";
		
		int formSeq = 0;
		
		// pageSeq is the number of rows already on the current page, from 0 to 7; the next row
		// goes into slot pageSeq+1.
		int pageSeq = 0;
		int pageNo = 1;
		int pageCount = 0;
		
		pnd1AttachRepDTO = new Pnd1AttachRepDTO();
		for(Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pPnd1DetTaxRepListDTO)
		{
			// The row's sequence number must parse as an int. Otherwise NumberFormatException
			// leaves this method and retrieveDetReport throws it on.
			formSeq = Integer.parseInt(pnd1DetTaxRepDTO.getSeqNo());
			// True when the eighth row arrives for a page. The full page is totalled and stored,
			// and this row starts the next page in slot 1.
			if(pageSeq >= NUMBER_ROWS_OF_PAGE)
			{
				pageSeq = 0;
				pageNo += 1;
				
				// The page totals are recomputed only from this page's slot amounts, so each page
				// shows its own totals, not the totals of all rows.
				totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));
				
				
				totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
				
				totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
				totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
				
				pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
				pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
				
				// The finished page is stored before the variable is pointed at a new object, so
				// the page in the list is not changed afterwards.
				pnd1AttachRepListDTO.add(pnd1AttachRepDTO);
				
				pnd1AttachRepDTO = new Pnd1AttachRepDTO();
				// pageSeq was reset to 0 above, so pageSeq+1 places the row in slot 1 of the new
				// page.
				pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, pageSeq+1, formSeq, nidBefore);
				
			}
			else 
			{
				pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, pageSeq+1, formSeq, nidBefore);
			}
			// Recorded for each row and passed to the mapper with the next row.
			nidBefore = pnd1DetTaxRepDTO.getNidWhld();
			// Incremented after placement, so after the seventh row it equals 7 and the next row
			// triggers the page break.
			pageSeq++;
		}
		// Adds the last page, full or partly filled. The check relies on the page's nid, which
		// each placed row sets from the master's nid.
		if(!pnd1AttachRepDTO.getNid().equals(""))
		{
			totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));
			
			
			totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
			
			totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
			totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
			
			pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
			pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
			
			pnd1AttachRepListDTO.add(pnd1AttachRepDTO);
		}
		return pnd1AttachRepListDTO;
	}

	/**
	 * Copies one tax row into the numbered slot seqNo of the page object and returns that same
	 * object. The page-level nid and branch are overwritten on every call with the same master
	 * values.
	 */
	private Pnd1AttachRepDTO pnd1DetTaxRepToPnd1AttachRep(Pnd1AttachRepDTO pPnd1AttachRepDTO, Pnd1DetTaxRepDTO pnd1DetTaxRepDTO, int seqNo, int formSeq, String nidBefore) throws Exception
	{
		Pnd1AttachRepDTO pnd1AttachRepDTO = pPnd1AttachRepDTO;
		pnd1AttachRepDTO.setNid(pnd1DetTaxRepDTO.getNid());
		pnd1AttachRepDTO.setBranchNo(pnd1DetTaxRepDTO.getBranchNo());		

		// This type-keyed assignment runs before the slot switch and writes only the row's own
		// slot, so the type stored by an earlier row on the same page stays.
		if(seqNo == 1 && pnd1DetTaxRepDTO.getIncTypePnd1().trim().equals("401N"))
		{
			pnd1AttachRepDTO.setIncTypePnd1(pnd1DetTaxRepDTO.getIncTypePnd1());
		}
		else if(seqNo == 2 && pnd1DetTaxRepDTO.getIncTypePnd1().trim().equals("401S"))
		{
			pnd1AttachRepDTO.setIncTypePnd2(pnd1DetTaxRepDTO.getIncTypePnd1());
		}
		else if(seqNo == 3 && pnd1DetTaxRepDTO.getIncTypePnd1().trim().equals("4012"))
		{
			pnd1AttachRepDTO.setIncTypePnd3(pnd1DetTaxRepDTO.getIncTypePnd1());
		}
		else if(seqNo == 4 && pnd1DetTaxRepDTO.getIncTypePnd1().trim().equals("402I"))
		{
			pnd1AttachRepDTO.setIncTypePnd4(pnd1DetTaxRepDTO.getIncTypePnd1());
		}
		else if(seqNo == 5 && pnd1DetTaxRepDTO.getIncTypePnd1().trim().equals("402E"))
		{
			pnd1AttachRepDTO.setIncTypePnd5(pnd1DetTaxRepDTO.getIncTypePnd1());
		}
		
		// fill the row slot on the page
		switch (seqNo)
		{
			case 1:
				// formSeq is the row's parsed sequence number, printed in the slot through the
				// number formatter.
				pnd1AttachRepDTO.setSeqNo1(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));

				pnd1AttachRepDTO.setNidWhld1(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo1(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld1(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld1(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld1(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName1(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName1(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo1(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo1(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo1(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo1(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi1(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek1(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName1(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName1(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName1(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName1(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode1(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate1(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt1(pnd1DetTaxRepDTO.getPaidAmt());
				pnd1AttachRepDTO.setTaxAmt1(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon1(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd1(pnd1DetTaxRepDTO.getIncTypePnd1());
			break;
			
			case 2:
				pnd1AttachRepDTO.setSeqNo2(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
				
				pnd1AttachRepDTO.setNidWhld2(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo2(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld2(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld2(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld2(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName2(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName2(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo2(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo2(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo2(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo2(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi2(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek2(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName2(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName2(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName2(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName2(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode2(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate2(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt2(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt2(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon2(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd2(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;
			 
			case 3:
				pnd1AttachRepDTO.setSeqNo3(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
					
				pnd1AttachRepDTO.setNidWhld3(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo3(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld3(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld3(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld3(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName3(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName3(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo3(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo3(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo3(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo3(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi3(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek3(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName3(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName3(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName3(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName3(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode3(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate3(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt3(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt3(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon3(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd3(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;
			case 4:
				pnd1AttachRepDTO.setSeqNo4(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));

				pnd1AttachRepDTO.setNidWhld4(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo4(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld4(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld4(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld4(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName4(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName4(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo4(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo4(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo4(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo4(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi4(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek4(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName4(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName4(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName4(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName4(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode4(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate4(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt4(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt4(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon4(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd4(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;			
			case 5:
				pnd1AttachRepDTO.setSeqNo5(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));

				pnd1AttachRepDTO.setNidWhld5(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo5(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld5(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld5(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld5(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName5(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName5(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo5(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo5(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo5(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo5(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi5(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek5(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName5(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName5(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName5(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName5(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode5(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate5(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt5(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt5(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon5(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd5(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;
				
			case 6:
				pnd1AttachRepDTO.setSeqNo6(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));

				pnd1AttachRepDTO.setNidWhld6(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo6(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld6(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld6(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld6(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName6(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName6(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo6(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo6(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo6(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo6(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi6(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek6(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName6(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName6(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName6(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName6(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode6(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate6(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt6(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt6(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon6(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd6(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;
				
			case 7:
				pnd1AttachRepDTO.setSeqNo7(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));

				pnd1AttachRepDTO.setNidWhld7(pnd1DetTaxRepDTO.getNidWhld());
				pnd1AttachRepDTO.setAccNo7(pnd1DetTaxRepDTO.getAccNo());
				pnd1AttachRepDTO.setTitleDescWhld7(pnd1DetTaxRepDTO.getTitleDescWhld());
				pnd1AttachRepDTO.setFnameWhld7(pnd1DetTaxRepDTO.getFnameWhld());
				pnd1AttachRepDTO.setSnameWhld7(pnd1DetTaxRepDTO.getSnameWhld());
				pnd1AttachRepDTO.setBuildingName7(pnd1DetTaxRepDTO.getBuildingName());
				pnd1AttachRepDTO.setVillageName7(pnd1DetTaxRepDTO.getVillageName());
				pnd1AttachRepDTO.setFloorNo7(pnd1DetTaxRepDTO.getFloorNo());
				pnd1AttachRepDTO.setRoomNo7(pnd1DetTaxRepDTO.getRoomNo());
				pnd1AttachRepDTO.setAddNo7(pnd1DetTaxRepDTO.getAddNo());
				pnd1AttachRepDTO.setMooNo7(pnd1DetTaxRepDTO.getMooNo());
				pnd1AttachRepDTO.setSoi7(pnd1DetTaxRepDTO.getSoi());
				pnd1AttachRepDTO.setYaek7(pnd1DetTaxRepDTO.getYaek());
				pnd1AttachRepDTO.setStreetName7(pnd1DetTaxRepDTO.getStreetName());
				pnd1AttachRepDTO.setTambonName7(pnd1DetTaxRepDTO.getTambonName());
				pnd1AttachRepDTO.setAmphorName7(pnd1DetTaxRepDTO.getAmphorName());
				pnd1AttachRepDTO.setProvinceName7(pnd1DetTaxRepDTO.getProvinceName());
				pnd1AttachRepDTO.setPostalCode7(pnd1DetTaxRepDTO.getPostalCode());
				pnd1AttachRepDTO.setTaxRate7(pnd1DetTaxRepDTO.getTaxRate());
				pnd1AttachRepDTO.setPaidAmt7(pnd1DetTaxRepDTO.getPaidAmt());	
				pnd1AttachRepDTO.setTaxAmt7(pnd1DetTaxRepDTO.getTaxAmt());
				pnd1AttachRepDTO.setPayCon7(pnd1DetTaxRepDTO.getPayCon());
				pnd1AttachRepDTO.setIncTypePnd7(pnd1DetTaxRepDTO.getIncTypePnd1());
				break;	
			
			// Not reached from prepareDetReport, which passes only values from 1 to 7.
			default:
				break;
		}
		
		return pnd1AttachRepDTO;
	}
	
	
	
	/**
	 * Requests the reference document number for the master file.
	 * When the online flag is not set, returns an empty number with error status "0".
	 */
	
	public GetRefDocNoResponseDTO preparePrintReport() throws Exception
	{
		GetRefDocNoResponseDTO ret= new GetRefDocNoResponseDTO();
				
		// Both service checks use only the file name of masFile. A null masFile makes the File
		// constructor throw NullPointerException.
		if(!ReportFunctionService.getOnlineFlag(new File(masFile).getName()))
		{
			ret.setRefDocNo("");
			ret.setCertErrorStatus("0");
			return ret;
		}
		
		// When the file is online but not recorded as sent, the freshly built response is returned
		// with none of its fields set.
		if(ReportFunctionService.checkSentFile(new File(masFile).getName()))
		{
			Pnd1AMasBean mas = (Pnd1AMasBean)masList.get(0);
			
			// The request uses the first master row's nid, form type and tax year, with pndType as
			// the form code and a fixed last argument "0".
			ret = CallWebService.getSvsRefDocNo(new File(masFile).getName(),mas.getNid(),pndType,mas.getFormType(),mas.getTaxYear(),"0");
		}

		return ret;
	}
	
	
	/**
	 * Turns the first header of the list into one PndDto for the main form. An empty list gives an
	 * empty result, and any further headers are ignored.
	 */
	public ArrayList<PndDto> getMas(ArrayList<Pnd1AMasRepDTO> masList){
		ArrayList<PndDto> list = new ArrayList<PndDto>();
		PndDto dto = new PndDto();
			if(masList.size()>0){
				dto.setTaxMonth(masList.get(0).getTaxmonth());
				dto.setTaxYear(masList.get(0).getTaxYear());
				dto.setFullName(masList.get(0).getFullName());
				dto.setBuildName(masList.get(0).getBuildingName());
				dto.setRoomNo(masList.get(0).getRoomNo());
				dto.setFloorNo(masList.get(0).getFloorNo());
				dto.setVillageName(masList.get(0).getVillageName());
				dto.setAddNo(masList.get(0).getAddNo());
				dto.setMooNo(masList.get(0).getMooNo());
				dto.setSoi(masList.get(0).getSoi());
				dto.setYaek(masList.get(0).getYaek());
				dto.setStreetName(masList.get(0).getStreetName());
				dto.setTumbon(masList.get(0).getTambonName());
				dto.setUmphor(masList.get(0).getAmphorName());
				dto.setProvince(masList.get(0).getProvinceName());
				dto.setTelephone(masList.get(0).getTelephone());
				
				String postalCode = masList.get(0).getPostalCode();
				// The postal code is split into one character per form box, so "12345" gives "1"
				// to "5". Any other length leaves all five boxes unset.
				if(postalCode.length()==5){
					dto.setPostalCode1(postalCode.substring(0, 1));
					dto.setPostalCode2(postalCode.substring(1, 2));
					dto.setPostalCode3(postalCode.substring(2, 3));
					dto.setPostalCode4(postalCode.substring(3, 4));
					dto.setPostalCode5(postalCode.substring(4, 5));
				}
				
				String incdForm = masList.get(0).getFormType();
				String submitNo =masList.get(0).getSubmitNo();
				
				// Any all-zero form type of one to four digits becomes "0", for example "000"
				// becomes "0". A zero or empty form type then blanks the submit number.
				if(incdForm.equals("0")||incdForm.equals("00")||incdForm.equals("000")||incdForm.equals("0000"))
					incdForm ="0";
				if(incdForm.equals("0") || incdForm.equals(""))
					submitNo="";
				
				dto.setIncdForm(incdForm);
				dto.setSubmitNo(submitNo);
				dto.setRefDoc401(masList.get(0).getRefDoc401());
				dto.setRefDocDate(masList.get(0).getRefDocDate());
				
				// The form detail is always "2", and the four case and attachment counts are
				// always blank.
				String formDetail = "2";
				String noOfCaseElec = "";
				String noOfAttchElec = "";
				String noOfCase = "";
				String noOfAttch = "";
				
				dto.setFormDetail(formDetail);
				dto.setNoOfCaseElec(noOfCaseElec);
				dto.setNoOfAttchElec(noOfAttchElec);
				dto.setNoOfCase(noOfCase);
				dto.setNoOfAttch(noOfAttch);
				
				String numItem1 = NumberUtil.String2NumberFormat(masList.get(0).getNum401N());
				String paidAmt1 = NumberUtil.String2Currency(masList.get(0).getPaid401NAmt());
				String taxAmt1 = NumberUtil.String2Currency(masList.get(0).getTax401NAmt());
				
				String numItem2 = NumberUtil.String2NumberFormat(masList.get(0).getNum401S());
				String paidAmt2 = NumberUtil.String2Currency(masList.get(0).getPaid401SAmt());
				String taxAmt2 = NumberUtil.String2Currency(masList.get(0).getTax401SAmt());
				
				String numItem3 = NumberUtil.String2NumberFormat(masList.get(0).getNum4012());
				String paidAmt3 = NumberUtil.String2Currency(masList.get(0).getPaid4012Amt());
				String taxAmt3 = NumberUtil.String2Currency(masList.get(0).getTax4012Amt());
				
				String numItem4 = NumberUtil.String2NumberFormat(masList.get(0).getNum402I());
				String paidAmt4 = NumberUtil.String2Currency(masList.get(0).getPaid402IAmt());
				String taxAmt4 = NumberUtil.String2Currency(masList.get(0).getTax402IAmt());
				
				String numItem5 = NumberUtil.String2NumberFormat(masList.get(0).getNum402E());
				String paidAmt5 = NumberUtil.String2Currency(masList.get(0).getPaid402EAmt());
				String taxAmt5 = NumberUtil.String2Currency(masList.get(0).getTax402EAmt());
				
				String numItem6 = NumberUtil.String2NumberFormat(masList.get(0).getTotalNum());
				String paidAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalpaidAmt());
				String taxAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalTaxAmt());
				
				String taxAmt7 = NumberUtil.String2Currency(masList.get(0).getSurAmt());
				String taxAmt8 = NumberUtil.String2Currency(masList.get(0).getGrossTotalTaxAmt());
				
				dto.setNumItem1(numItem1);
				dto.setNumItem2(numItem2);
				dto.setNumItem3(numItem3);
				dto.setNumItem4(numItem4);
				dto.setNumItem5(numItem5);
				dto.setNumItem6(numItem6);
				
				dto.setPaidAmt1(paidAmt1);
				dto.setPaidAmt2(paidAmt2);
				dto.setPaidAmt3(paidAmt3);
				dto.setPaidAmt4(paidAmt4);
				dto.setPaidAmt5(paidAmt5);
				dto.setPaidAmt6(paidAmt6);
				
				dto.setTaxAmt1(taxAmt1);
				dto.setTaxAmt2(taxAmt2);
				dto.setTaxAmt3(taxAmt3);
				dto.setTaxAmt4(taxAmt4);
				dto.setTaxAmt5(taxAmt5);
				dto.setTaxAmt6(taxAmt6);
				dto.setTaxAmt7(taxAmt7);
				dto.setTaxAmt8(taxAmt8);
				list.add(dto);

			}
		return list;
	}
	
	
	/**
	 * Flattens the attachment pages into one PndDto per filled slot, in page order and then slot
	 * order. An exception prints a message and returns the rows collected so far.
	 */
	public ArrayList<PndDto> getDet(ArrayList<Pnd1AttachRepDTO> detList){

		ArrayList<PndDto> list = new ArrayList<PndDto>();
		PndDto dto = null;
		try{
			if(detList.size()>0){
				for(int i=0; i<detList.size();i++){
					// Requests slots 1 to 7 of each page; getDetTax returns null for an empty slot
					// and such slots are skipped.
					for(int k=1;k<8;k++){
						//ดึง รายการแต่ละรายการ
						dto = getDetTax(i,k,detList);
						if(dto!=null)
							list.add(dto);
					}
				}
			}
		}catch (Exception ex) {
			System.out.println("PND1AReport getDDet :  Exception Error : "+ex);
		}
		return list;
	}
	
	/**
	 * Builds one PndDto from slot k of page i. It returns null when the slot's withheld-person ID
	 * is empty, and also when any exception occurs, such as a null slot ID or an index outside the
	 * list.
	 */
	public PndDto getDetTax(int i, int k,ArrayList<Pnd1AttachRepDTO> detList){
		PndDto dto = null;
		try{
			String fullName = "";
			String titleDesc ="";
			String firstName="";
			String surName="";
			String address = "";
			String pageNo = "";
			String seqNo = "";
			String formSeq = "";
			String refSeqNo = "";
			String paidDate = "";
			String incType = "";
			String incTypeDesc = "";
			String paidAmt ="";
			String taxAmt = "";
			String paycon = "";
			
			String nidWhld = "";
			String nid = "";
			String nid1 = "";
			String nid2 = "";
			String nid3 = "";
			String nid4 = "";
			String nid5 = "";
			String nid6 = "";
			String nid7 = "";
			String nid8 = "";
			String nid9 = "";
			String nid10 = "";
			String nid11 = "";
			String nid12 = "";
			String nid13 = "";
			String branchNo = "";
			String branchNo1 ="";
			String branchNo2 ="";
			String branchNo3 ="";
			String branchNo4 ="";
			String branchNo5 ="";		
			String branchNo6 ="";
			
			String slotNidWhld = "";
			// The page number is the one-based position of the page in the list.
			pageNo = String.valueOf(i+1);

			if(k==1){
				slotNidWhld  = detList.get(i).getNidWhld1();
			}
			else if(k==2){
				slotNidWhld  = detList.get(i).getNidWhld2();
			}
			else if(k==3){
				slotNidWhld  = detList.get(i).getNidWhld3();
			}
			else if(k==4){
				slotNidWhld  = detList.get(i).getNidWhld4();
			}
			else if(k==5){
				slotNidWhld  = detList.get(i).getNidWhld5();
			}
			else if(k==6){
				slotNidWhld  = detList.get(i).getNidWhld6();
			}
			else if(k==7){
				slotNidWhld  = detList.get(i).getNidWhld7();
			}
			else if(k==8){
				slotNidWhld  = detList.get(i).getNidWhld8();
			}
			
			

			
			// An empty ID marks an unused slot, which is how the last partial page leaves its
			// later slots out of the output.
			if(!slotNidWhld.equals("")){
				if(k==1){
					
					formSeq = detList.get(i).getSeqNo1();
					titleDesc 	=  detList.get(i).getTitleDescWhld1();
					firstName 	=  detList.get(i).getFnameWhld1();
					surName 	=  detList.get(i).getSnameWhld1();
					nidWhld = detList.get(i).getNidWhld1();
					address 	=  detList.get(i).getAddress(1);
					incType = detList.get(i).getIncTypePnd1();
					paidAmt = detList.get(i).getPaidAmt1();
					taxAmt 	= detList.get(i).getTaxAmt1();
					paycon = detList.get(i).getPayCon1();
				}
				else if(k==2){
					formSeq = detList.get(i).getSeqNo2();

					titleDesc 	=  detList.get(i).getTitleDescWhld2();
					firstName 	=  detList.get(i).getFnameWhld2();
					surName 	=  detList.get(i).getSnameWhld2();
					nidWhld = detList.get(i).getNidWhld2();
					address 	=  detList.get(i).getAddress(2);
					incType = detList.get(i).getIncTypePnd2();
					paidAmt = detList.get(i).getPaidAmt2();
					taxAmt 	= detList.get(i).getTaxAmt2();
					paycon = detList.get(i).getPayCon2();
					
				}
				else if(k==3){
					formSeq = detList.get(i).getSeqNo3();

					titleDesc 	=  detList.get(i).getTitleDescWhld3();
					firstName 	=  detList.get(i).getFnameWhld3();
					surName 	=  detList.get(i).getSnameWhld3();
					nidWhld = detList.get(i).getNidWhld3();
					address 	=  detList.get(i).getAddress(3);
					incType = detList.get(i).getIncTypePnd3();
					paidAmt = detList.get(i).getPaidAmt3();
					taxAmt 	= detList.get(i).getTaxAmt3();
					paycon = detList.get(i).getPayCon3();
					
				}
				else if(k==4){
					formSeq = detList.get(i).getSeqNo4();

					titleDesc 	=  detList.get(i).getTitleDescWhld4();
					firstName 	=  detList.get(i).getFnameWhld4();
					surName 	=  detList.get(i).getSnameWhld4();
					nidWhld = detList.get(i).getNidWhld4();
					address 	=  detList.get(i).getAddress(4);
					incType = detList.get(i).getIncTypePnd4();
					paidAmt = detList.get(i).getPaidAmt4();
					taxAmt 	= detList.get(i).getTaxAmt4();
					paycon = detList.get(i).getPayCon4();
					
				}
				else if(k==5){
					formSeq = detList.get(i).getSeqNo5();

					titleDesc 	=  detList.get(i).getTitleDescWhld5();
					firstName 	=  detList.get(i).getFnameWhld5();
					surName 	=  detList.get(i).getSnameWhld5();
					nidWhld = detList.get(i).getNidWhld5();
					address 	=  detList.get(i).getAddress(5);
					incType = detList.get(i).getIncTypePnd5();
					paidAmt = detList.get(i).getPaidAmt5();
					taxAmt 	= detList.get(i).getTaxAmt5();
					paycon = detList.get(i).getPayCon5();
					
				}
				else if(k==6){
					formSeq = detList.get(i).getSeqNo6();

					titleDesc 	=  detList.get(i).getTitleDescWhld6();
					firstName 	=  detList.get(i).getFnameWhld6();
					surName 	=  detList.get(i).getSnameWhld6();
					nidWhld = detList.get(i).getNidWhld6();
					address 	=  detList.get(i).getAddress(6);
					incType = detList.get(i).getIncTypePnd6();
					paidAmt = detList.get(i).getPaidAmt6();
					taxAmt 	= detList.get(i).getTaxAmt6();
					paycon = detList.get(i).getPayCon6();
					
				}
				else if(k==7){
					formSeq = detList.get(i).getSeqNo7();

					titleDesc 	=  detList.get(i).getTitleDescWhld7();
					firstName 	=  detList.get(i).getFnameWhld7();
					surName 	=  detList.get(i).getSnameWhld7();
					nidWhld = detList.get(i).getNidWhld7();
					address 	=  detList.get(i).getAddress(7);
					incType = detList.get(i).getIncTypePnd7();
					paidAmt = detList.get(i).getPaidAmt7();
					taxAmt 	= detList.get(i).getTaxAmt7();
					paycon = detList.get(i).getPayCon7();
					
				}
				
				// split the 13-digit id into single digits for the form boxes
				if(nidWhld.length()==13){
					nid1 = nidWhld.substring(0, 1);
					nid2 = nidWhld.substring(1, 2);
					nid3 = nidWhld.substring(2, 3);
					nid4 = nidWhld.substring(3, 4);
					nid5 = nidWhld.substring(4, 5);
					nid6 = nidWhld.substring(5, 6);
					nid7 = nidWhld.substring(6, 7);
					nid8 = nidWhld.substring(7, 8);
					nid9 = nidWhld.substring(8, 9);
					nid10 = nidWhld.substring(9, 10);
					nid11 = nidWhld.substring(10, 11);
					nid12 = nidWhld.substring(11, 12);
					nid13 = nidWhld.substring(12, 13);

				}
				
				// Joined with single spaces, so an empty title gives a name that starts with a
				// space.
				fullName = titleDesc+" "+ firstName + " "+ surName;
				dto = new PndDto();
				
				dto.setFormSeq(formSeq);
				// The reference sequence, sequence number, branch fields and income type
				// description are always empty strings here.
				dto.setRefSeqNo(refSeqNo);
				dto.setSeqNo(seqNo);
				dto.setPageNo(pageNo);
				
				dto.setNid1(nid1);
				dto.setNid2(nid2);
				dto.setNid3(nid3);
				dto.setNid4(nid4);
				dto.setNid5(nid5);
				dto.setNid6(nid6);
				dto.setNid7(nid7);
				dto.setNid8(nid8);
				dto.setNid9(nid9);
				dto.setNid10(nid10);
				dto.setNid11(nid11);
				dto.setNid12(nid12);
				dto.setNid13(nid13);
				
				dto.setBranchNo1(branchNo1);
				dto.setBranchNo2(branchNo2);
				dto.setBranchNo3(branchNo3);
				dto.setBranchNo4(branchNo4);
				dto.setBranchNo5(branchNo5);
				dto.setBranchNo6(branchNo6);
				dto.setBranchNo(branchNo);
				
				dto.setTitleCode(titleDesc);
				dto.setFullName(fullName);
				dto.setFirstName(firstName);
				dto.setSurName(surName);
				
				dto.setAddress(address);
				dto.setAddress2(address);
				
				dto.setIncType(incType);
				dto.setIncTypeDesc(incTypeDesc);
				
				// Thousands separators are removed, so "1,234.50" is output as "1234.50".
				dto.setPaidAmt(paidAmt.replaceAll(",", ""));
				dto.setTaxAmt(taxAmt.replaceAll(",", ""));
				dto.setPaycon(paycon);
				
			}
		}
		catch (Exception ex) {
			// The error is printed to standard output and dto stays null, so getDet skips this
			// slot.
			System.out.println("PND1AReport getDetTax :  Exception Error : "+ex);
		}
		
		return dto;
	}
	
}
