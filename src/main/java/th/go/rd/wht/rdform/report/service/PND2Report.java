/*
 * Turns PND2 master, summary, detail and detail-tax records into flat rows for printing a report.
 * The constructor reads the master and summary CSV files for one sender, and retrieveMasReport
 * converts the master record with its summary rows into a report DTO that getMas then flattens
 * into a single PndDto. Detail and detail-tax lists are not read here and must be supplied through
 * the setters before retrieveDetReport runs. retrieveDetReport pairs each detail row with its tax
 * rows and packs them into pages of seven slots with per-page totals, and getDet with getDetTax
 * unpacks those pages again into one PndDto per filled slot. preparePrintReport separately asks
 * CallWebService for a reference document number, based on the master file's name.
 */
package th.go.rd.wht.rdform.report.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.report.dto.Pnd2AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd2DetTaxRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd2MasRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.svs.bean.Pnd2DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2DetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2MasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2SumBean;
import th.go.rd.wht.rdform.svs.bean.comparator.DetSeqNoComparator;
import th.go.rd.wht.rdform.svs.bean.comparator.DetTaxSeqNoComparator;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

public class PND2Report {
    private static final Logger logger = Logger.getLogger(PND2Report.class);
    /**
     * Rows per attachment page; it matches the seven numbered slot setters in
     * pnd2DetTaxRepToPnd2AttachRep and the k loop in getDet, so raising it alone would count rows
     * past slot 7 on a page without writing them anywhere.
     */
    private static final int NUMBER_ROWS_OF_PAGE  = 7;
    /**
     * Loaded once per instance from ReportFunctionService; prepareMasReport casts each element to
     * RdbTitleDTO and matches on its title code to find the title description.
     */
    private ArrayList titleCodeList = ReportFunctionService.getTitleName();
    /**
     * Used as both the directory and the file-name prefix in the constructor, and as the form type
     * sent to the reference-number web service.
     */
    private String pndType = "PND2";
    /**
     * Raw list read from the MAS file; its elements are cast to Pnd2MasBean, and only the first
     * one is used for nid, branch and form data elsewhere in the class.
     */
    private ArrayList masList;
    /**
     * Raw list read from the SUM file; retrieveMasReport hands the whole list to the first master
     * bean.
     */
    private ArrayList sumList;
    /**
     * Not filled by the constructor; setDetList and setDetTaxList must be called before
     * retrieveDetReport, which sorts both lists in place.
     */
    private ArrayList<Pnd2DetBean> detList;
 	private ArrayList<Pnd2DetTaxBean> detTaxList;
 	/**
 	 * Full path of the master CSV file; preparePrintReport passes only its file name to
 	 * ReportFunctionService and the web service. It stays null unless the file type is csv.
 	 */
 	private String masFile;

	public ArrayList getMasList() {
		return masList;
	}
	public void setMasList(ArrayList masList) {
		this.masList = masList;
	}
	
	public ArrayList<Pnd2DetBean> getDetList() {
		return detList;
	}
	public void setDetList(ArrayList<Pnd2DetBean> detList) {
		this.detList = detList;
	}
	public ArrayList<Pnd2DetTaxBean> getDetTaxList() {
		return detTaxList;
	}
	public void setDetTaxList(ArrayList<Pnd2DetTaxBean> detTaxList) {
		this.detTaxList = detTaxList;
	}

	/**
	 * Only the file type "csv" (any letter case) loads data; for any other type masFile, masList
	 * and sumList stay null.
	 */
	public PND2Report(String fileType, String nid, String noOfSend) throws Exception 
    {	
    	// The import root directory is read from config/config.xml.
    	ResourcesFactory config = new ResourcesFactory("config/config.xml");	
		if(fileType.equalsIgnoreCase("csv")) 
		{
			// Both paths follow one pattern: with nid "N1" and noOfSend "3" the master file is
			// <importCSV>/PND2/PND2_MAS_N1_3.csv and the summary file has _SUM_ in place of _MAS_.
			masFile = config.getPathImportCSV() + File.separator + pndType + File.separator + pndType + "_MAS_" + nid + "_"
					+ noOfSend + ".csv";
			String sumFile = config.getPathImportCSV() + File.separator + pndType + File.separator + pndType + "_SUM_" + nid + "_"
					+ noOfSend + ".csv";
    	    // Each file is split on the pipe character, which is passed to FileUtils in escaped
    	    // form.
    	    masList = FileUtils.readTextDelimitedtoArrayList(masFile, "\\|");
    	    sumList = FileUtils.readTextDelimitedtoArrayList(sumFile, "\\|");
	     }
    }

	/**
	 * Attaches the summary rows to the first master bean and then converts. Any exception, for
	 * example a null or empty masList, is printed and null is returned, so callers must check for
	 * null before passing the result to getMas.
	 */
	public ArrayList<Pnd2MasRepDTO> retrieveMasReport()
    {
    	ArrayList<Pnd2MasRepDTO> pnd2MasRepList = null;
		try {
			((Pnd2MasBean) masList.get(0)).setPnd2SumList(sumList);
	    	pnd2MasRepList = prepareMasReport(this.masList);
	    }
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return pnd2MasRepList;
    }
    
    @SuppressWarnings("unchecked")
	private ArrayList<Pnd2MasRepDTO> prepareMasReport(ArrayList<Pnd2MasBean> pnd2MasListDTO)
			throws Exception {
		ArrayList<Pnd2MasRepDTO> pnd2MasRepListDTO = new ArrayList<Pnd2MasRepDTO>();
		// Null or empty input yields null rather than an empty list.
		if (pnd2MasListDTO != null && pnd2MasListDTO.size() > 0) {
			Iterator <Pnd2MasBean> itMas = pnd2MasListDTO.iterator();
			while (itMas.hasNext()) {
				Pnd2MasRepDTO pnd2MasRepDTO = new Pnd2MasRepDTO();
				Pnd2MasBean pnd2MasDTO = itMas.next();
				ArrayList<Pnd2SumBean> pnd2SumListDTO = pnd2MasDTO.getPnd2SumList();
				pnd2MasRepDTO.setNid(pnd2MasDTO.getNid());
				pnd2MasRepDTO.setBranchNo(pnd2MasDTO.getBranchNo());
				boolean notFound = true;
				String titleDesc = "";
				// Linear scan that stops at the first matching title code. If nothing matches,
				// titleDesc stays empty, so the full name begins with a space: first name "A" and
				// surname "B" give " A B".
				for (int i = 0; i < titleCodeList.size() && notFound; i++) {
					RdbTitleDTO rdbTitleDTO = (RdbTitleDTO) titleCodeList.get(i);
					if (rdbTitleDTO.getTitleCode().equals(pnd2MasDTO.getTitleCode())) {
						titleDesc = rdbTitleDTO.getDescription();
						notFound = false;
					}
				}
				// A sender role of "2" (any case) appends a fixed Thai phrase after the surname;
				// every other role adds nothing. A null sender role throws here.
				pnd2MasRepDTO.setFullName(titleDesc.trim().concat(" " + pnd2MasDTO.getFirstName()) + " " + pnd2MasDTO.getSurName()
						+ (pnd2MasDTO.getSenderRole().equalsIgnoreCase("2") ? " ในฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.2" : ""));
				pnd2MasRepDTO.setBuildingName(pnd2MasDTO.getBuildName());
				pnd2MasRepDTO.setVillageName(pnd2MasDTO.getVillageName());
				pnd2MasRepDTO.setFloorNo(pnd2MasDTO.getFloorNo());
				pnd2MasRepDTO.setRoomNo(pnd2MasDTO.getRoomNo());
				pnd2MasRepDTO.setAddNo(pnd2MasDTO.getAddNo());
				pnd2MasRepDTO.setMooNo(pnd2MasDTO.getMooNo());
				pnd2MasRepDTO.setSoi(pnd2MasDTO.getSoi());
				pnd2MasRepDTO.setYaek(pnd2MasDTO.getYaek());
				pnd2MasRepDTO.setStreetName(pnd2MasDTO.getStreetName());
				// The MOI code carries three levels. The tambon name uses the full code, the
				// amphor name uses the first four characters plus "00", and the province name uses
				// the first two characters plus "0000". For example, "103502" looks up "103502",
				// "103500" and "100000". A non-empty code shorter than four characters throws in
				// substring.
				if (pnd2MasDTO.getMoiCode() != null && !pnd2MasDTO.getMoiCode().equals("")) {
					pnd2MasRepDTO.setTambonName(ReportFunctionService.getMoiName(pnd2MasDTO.getMoiCode()));
					pnd2MasRepDTO.setAmphorName(ReportFunctionService.getMoiName(pnd2MasDTO.getMoiCode().substring(0, 4) + "00"));
					pnd2MasRepDTO.setProvinceName(ReportFunctionService.getMoiName(pnd2MasDTO.getMoiCode().substring(0, 2) + "0000"));
				} else {
					pnd2MasRepDTO.setTambonName("");
					pnd2MasRepDTO.setAmphorName("");
					pnd2MasRepDTO.setProvinceName("");
				}
				// Any postal code that is not exactly five characters is replaced by five spaces,
				// so getMas still splits it into five (blank) digit fields.
				if (pnd2MasDTO.getPostalCode().length() != 5)
					pnd2MasRepDTO.setPostalCode("     ");
				else
					pnd2MasRepDTO.setPostalCode(pnd2MasDTO.getPostalCode());
				pnd2MasRepDTO.setTelephone(pnd2MasDTO.getTelephone());
				pnd2MasRepDTO.setFormType(pnd2MasDTO.getFormType());
				// The submit number is filled from the form type, so getMas sees the same value in
				// both fields when it decides whether to clear the submit number.
				pnd2MasRepDTO.setSubmitNo(pnd2MasDTO.getFormType());
				pnd2MasRepDTO.setTaxYear(pnd2MasDTO.getTaxYear());
				pnd2MasRepDTO.setTaxmonth(pnd2MasDTO.getTaxMonth());
				// A master bean with a null or empty sum list is skipped: its DTO is built above
				// but never reaches the add below.
				if (pnd2SumListDTO != null && pnd2SumListDTO.size() != 0) {
					Iterator <Pnd2SumBean> itSum = pnd2SumListDTO.iterator();
					while (itSum.hasNext()) {
						Pnd2SumBean pnd2SumDTO = itSum.next();
						String sIncTypePnd2 = pnd2SumDTO.getIncTypePnd2();
						// Blank or null counts default to "0" and blank amounts to "0.0" before
						// formatting, so every matched income type gets numeric text.
						String sNumItem = (pnd2SumDTO.getNumItem() != null && !pnd2SumDTO.getNumItem().trim().equals("")) ? pnd2SumDTO.getNumItem() : "0";
						String sPaidAmt = (pnd2SumDTO.getIncAmt() != null && !pnd2SumDTO.getIncAmt().trim().equals("")) ? pnd2SumDTO.getIncAmt() : "0.0";
						String sTaxAmt = (pnd2SumDTO.getTaxAmt() != null && !pnd2SumDTO.getTaxAmt().trim().equals("")) ? pnd2SumDTO.getTaxAmt() : "0.0";
						// The income type code decides which group of three fields is set.
						// Unrecognised codes are ignored, a code that appears twice keeps the
						// values of its last row, and codes with no row leave their fields
						// untouched.
						if (sIncTypePnd2.equals("403N")) {
							pnd2MasRepDTO.setNum403N(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid403NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sPaidAmt))));
							pnd2MasRepDTO.setTax403NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404A")) {
							pnd2MasRepDTO.setNum404A(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404AAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sPaidAmt))));
							pnd2MasRepDTO.setTax404AAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404B")) {
							pnd2MasRepDTO.setNum404B(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404BAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sPaidAmt))));
							pnd2MasRepDTO.setTax404BAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404G")) {
							pnd2MasRepDTO.setNum404G(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404GAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sPaidAmt))));
							pnd2MasRepDTO.setTax404GAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404T")) {
							pnd2MasRepDTO.setNum404T(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404TAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sPaidAmt))));
							pnd2MasRepDTO.setTax404TAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
						}
					}
					// Totals, the SurAmt value and the gross total tax are taken from the master
					// bean as stored. They are not recomputed from the summary rows.
					pnd2MasRepDTO.setTotalNum(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(pnd2MasDTO.getTotNum()))));
					pnd2MasRepDTO.setTotalpaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd2MasDTO.getTotAmt()))));
					pnd2MasRepDTO.setTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd2MasDTO.getTotTax()))));
					pnd2MasRepDTO.setSurAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd2MasDTO.getSurAmt()))));
					pnd2MasRepDTO.setGrossTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd2MasDTO.getGtotTax()))));
					pnd2MasRepDTO.setSenderRole(pnd2MasDTO.getSenderRole());
					pnd2MasRepDTO.setSenderNid(pnd2MasDTO.getSenderNid());
					pnd2MasRepListDTO.add(pnd2MasRepDTO);
				}	
			}
		} 
		else 
			pnd2MasRepListDTO = null;
		return pnd2MasRepListDTO;
	}

    /**
     * Requires detList and detTaxList to be set and masList to be non-empty. Any exception, such
     * as a null list or a non-numeric sequence number in prepareDetReport, is printed and null is
     * returned.
     */
    public ArrayList<Pnd2AttachRepDTO> retrieveDetReport(){
    	ArrayList<Pnd2AttachRepDTO> pnd2AttachRepListDTO = null;
    	Pnd2MasBean mas = null;
    	try {
    		// Both lists are sorted in place, so the caller's lists passed to the setters are
    		// reordered too. The sort lets the pairing below run as a single forward pass.
    		Collections.sort(detList, new DetSeqNoComparator());
    		Collections.sort(detTaxList, new DetTaxSeqNoComparator());
        	// The nid and branch on every output row come from the first master bean, not from the
        	// detail rows.
        	mas = (Pnd2MasBean) masList.get(0);
    		ArrayList<Pnd2DetTaxRepDTO> pnd2DetTaxRepListDTO = new ArrayList<Pnd2DetTaxRepDTO>();
    		// Shared cursor into detTaxList that only moves forward, so each tax row is emitted at
    		// most once.
    		int detTaxIndex = 0;
    		for (int i=0; i<detList.size(); i++) 
    		{
    		 	// Takes consecutive tax rows whose refSeqNo equals the current detail seqNo and
    		 	// stops at the first mismatch. Detail seqNos 1, 2 with tax refSeqNos 1, 1, 2 give:
    		 	// detail 1 takes tax rows 0 and 1 (cursor 2), and detail 2 takes tax row 2. A
    		 	// detail row with no tax rows produces no output.
    		 	for (int j=detTaxIndex; j<detTaxList.size(); j++) 
    			{
    			 	if( detTaxList.get(j).getRefSeqNo().equals(detList.get(i).getSeqNo())) 
    	    		{
    	    			Pnd2DetTaxRepDTO pnd2DetTaxRepDTO = new Pnd2DetTaxRepDTO();
    	    			pnd2DetTaxRepDTO.setNid(mas.getNid());
    	    			pnd2DetTaxRepDTO.setBranchNo(mas.getBranchNo());
    	    			// Text fields go through chkNull before being copied; refSeqNo becomes the
    	    			// row's seqNo and is later parsed as an int in prepareDetReport.
    	    			pnd2DetTaxRepDTO.setIncTypePnd2(NumberUtil.chkNull(detTaxList.get(j).getIncTypePnd2()));
    	    			pnd2DetTaxRepDTO.setSeqNo(detTaxList.get(j).getRefSeqNo());
    	    			pnd2DetTaxRepDTO.setNidWhld(NumberUtil.chkNull(detList.get(i).getNidWhld()));
    	    			pnd2DetTaxRepDTO.setAccNo(NumberUtil.chkNull(detList.get(i).getAccNo()));
    	    			String titleName = NumberUtil.chkNull(detList.get(i).getTitleName());
    	    			pnd2DetTaxRepDTO.setTitleDescWhld(titleName);
    	    			pnd2DetTaxRepDTO.setFnameWhld(NumberUtil.chkNull(detList.get(i).getFnameWhld()));
    	    			pnd2DetTaxRepDTO.setSnameWhld(NumberUtil.chkNull(detList.get(i).getSnameWhld()));
    	    			// The paid date is passed through chkNull and then reformatted by
    	    			// Day.thaiBriefDateFormat.
    	    			pnd2DetTaxRepDTO.setPaidDate(Day.thaiBriefDateFormat(NumberUtil.chkNull(detTaxList.get(j).getPaidDate())));
    	    			// Rate and amounts are stored as currency-formatted strings;
    	    			// prepareDetReport parses them back with String2Double for page totals,
    	    			// and getDetTax strips commas from them.
    	    			pnd2DetTaxRepDTO.setTaxRate(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getTaxRate())))); 
    	    			pnd2DetTaxRepDTO.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getPaidAmt()))));
    	    			pnd2DetTaxRepDTO.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getTaxAmt()))));
    	    			pnd2DetTaxRepDTO.setPayCon(NumberUtil.chkNull(detTaxList.get(j).getPayCon()));
    	    			pnd2DetTaxRepListDTO.add(pnd2DetTaxRepDTO);
    	    			detTaxIndex++;
    	    		}
    	    		else
    	    			break;
    	     	}
    		}
    		// One output row per matched tax row, in sorted detail order, is handed to the paging
    		// step.
    		pnd2AttachRepListDTO = prepareDetReport (pnd2DetTaxRepListDTO);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
     	 return pnd2AttachRepListDTO;
    }
    
    /**
     * Packs the rows into Pnd2AttachRepDTO pages of NUMBER_ROWS_OF_PAGE slots each. Each page's
     * totals cover only its own slots.
     */
    private ArrayList<Pnd2AttachRepDTO> prepareDetReport(ArrayList<Pnd2DetTaxRepDTO> pPnd2DetTaxRepListDTO) throws Exception {
    	ArrayList<Pnd2AttachRepDTO> pnd2AttachRepListDTO = new ArrayList<Pnd2AttachRepDTO>();
    	Pnd2AttachRepDTO pnd2AttachRepDTO = new Pnd2AttachRepDTO();
    	int pageSeq = 0, pageNo = 1;
    	Double totalPaidAmt=0.00,totalTaxAmt=0.00;
    	String totalPaidAmtStr=""; 
    	String totalTaxAmtStr=""; 
   		int formSeq = 0;
		for(Pnd2DetTaxRepDTO pnd2DetTaxRepDTO:pPnd2DetTaxRepListDTO){
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2DetTaxRepDTO.getPaidAmt()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2DetTaxRepDTO.getTaxAmt()));
		}
		totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
		totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
		pageNo 	   = 1;
		pageSeq = 0;
		// The first page starts empty and receives the first row in slot 1 through the else branch
		// below.
		pnd2AttachRepDTO = new Pnd2AttachRepDTO();
		
		for(Pnd2DetTaxRepDTO pnd2DetTaxRepDTO:pPnd2DetTaxRepListDTO){
			// Each seqNo must parse as an int; otherwise a NumberFormatException goes up to
			// retrieveDetReport, which then returns null.
			formSeq = Integer.parseInt(pnd2DetTaxRepDTO.getSeqNo());
			// A full page is closed only when another row arrives, so the check runs before
			// writing. Fifteen rows give pages of 7, 7 and 1; fourteen rows give two pages, the
			// second closed after the loop.
			if ( pageSeq >= NUMBER_ROWS_OF_PAGE ) {
				pageNo++;
				pageSeq = 0;
				// Sums the seven slot amounts of the page being closed; chkNullToZero lets empty
				// slots count as zero.
				totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt1()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt2()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt3()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt4()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt5()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt6()));
				totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt7()));
				
				totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt1()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt2()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt3()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt4()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt5()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt6()));
				totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt7()));

				totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
				totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
				pnd2AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr); 
				pnd2AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
				// The closed page is added before a new object is created, so later writes cannot
				// change it.
				pnd2AttachRepListDTO.add(pnd2AttachRepDTO);
				pnd2AttachRepDTO = new Pnd2AttachRepDTO();
				// pageSeq was just reset to 0, so the current row goes into slot 1 of the new
				// page.
				pnd2AttachRepDTO = pnd2DetTaxRepToPnd2AttachRep(pnd2AttachRepDTO,pnd2DetTaxRepDTO,pageSeq+1,formSeq);
			}
			else 
				pnd2AttachRepDTO = pnd2DetTaxRepToPnd2AttachRep(pnd2AttachRepDTO,pnd2DetTaxRepDTO,pageSeq+1,formSeq);
			// Counts the row just written; the value after the increment is the number of filled
			// slots on the current page.
			pageSeq++;
		}
		// Adds the last, possibly partly filled page. The test relies on the nid that
		// pnd2DetTaxRepToPnd2AttachRep copies in on every slot write, so a page that got no rows
		// is not added.
		if (!pnd2AttachRepDTO.getNid().equals("")) {
			totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt1()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt2()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt3()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt4()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt5()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt6()));
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt7()));
			
			totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt1()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt2()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt3()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt4()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt5()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt6()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt7()));

			// Same per-page totals as above, applied to the final page.
			totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
			totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
			pnd2AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr); 
			pnd2AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
			pnd2AttachRepListDTO.add(pnd2AttachRepDTO);
		}
    	return pnd2AttachRepListDTO;
    }
    
    /**
     * Writes one row into slot seqNo (1..7) of the given page object and returns that same object.
     * A seqNo outside 1..7 still sets nid and branch but fills no slot.
     */
    private Pnd2AttachRepDTO pnd2DetTaxRepToPnd2AttachRep(Pnd2AttachRepDTO pPnd2AttachRepDTO,Pnd2DetTaxRepDTO pnd2DetTaxRepDTO,int seqNo,int formSeq) throws Exception {
        // The page object passed in is changed and returned, with no copy made, so the caller's
        // reassignment keeps pointing to the same page.
        Pnd2AttachRepDTO pnd2AttachRepDTO = pPnd2AttachRepDTO;
    	pnd2AttachRepDTO.setNid(pnd2DetTaxRepDTO.getNid());
    	pnd2AttachRepDTO.setBranchNo(pnd2DetTaxRepDTO.getBranchNo());
    	// seqNo picks the slot (pageSeq + 1, so 1..7); formSeq is the row's own sequence number
    	// printed in that slot.
    	switch (seqNo) {
		// The sequence number is formatted with String2NumberFormat after being turned into a
		// string.
		case 1: pnd2AttachRepDTO.setSeqNo1(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
    			pnd2AttachRepDTO.setNidWhld1(pnd2DetTaxRepDTO.getNidWhld());
    			pnd2AttachRepDTO.setAccNo1(pnd2DetTaxRepDTO.getAccNo());
    			pnd2AttachRepDTO.setTitleDescWhld1(pnd2DetTaxRepDTO.getTitleDescWhld());
    			pnd2AttachRepDTO.setFnameWhld1(pnd2DetTaxRepDTO.getFnameWhld());
    			pnd2AttachRepDTO.setSnameWhld1(pnd2DetTaxRepDTO.getSnameWhld());
    			pnd2AttachRepDTO.setPaidDate1(pnd2DetTaxRepDTO.getPaidDate());
    			pnd2AttachRepDTO.setTaxRate1(pnd2DetTaxRepDTO.getTaxRate());
    			pnd2AttachRepDTO.setPaidAmt1(pnd2DetTaxRepDTO.getPaidAmt());
    			pnd2AttachRepDTO.setTaxAmt1(pnd2DetTaxRepDTO.getTaxAmt());
    			pnd2AttachRepDTO.setPayCon1(pnd2DetTaxRepDTO.getPayCon());
    			// Slot n writes its income type through setIncTypePndn (slot 1 through
    			// setIncTypePnd1); getDetTax reads each slot back through the matching getter.
    			pnd2AttachRepDTO.setIncTypePnd1(pnd2DetTaxRepDTO.getIncTypePnd2());
    			break;
		case 2: pnd2AttachRepDTO.setSeqNo2(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld2(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo2(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld2(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld2(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld2(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate2(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate2(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt2(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt2(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon2(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd2(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
		case 3: pnd2AttachRepDTO.setSeqNo3(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld3(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo3(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld3(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld3(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld3(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate3(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate3(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt3(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt3(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon3(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd3(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
		case 4: pnd2AttachRepDTO.setSeqNo4(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld4(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo4(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld4(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld4(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld4(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate4(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate4(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt4(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt4(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon4(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd4(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
		case 5: pnd2AttachRepDTO.setSeqNo5(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld5(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo5(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld5(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld5(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld5(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate5(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate5(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt5(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt5(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon5(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd5(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
		case 6: pnd2AttachRepDTO.setSeqNo6(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld6(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo6(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld6(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld6(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld6(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate6(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate6(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt6(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt6(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon6(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd6(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
		case 7: pnd2AttachRepDTO.setSeqNo7(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq)))); 
				pnd2AttachRepDTO.setNidWhld7(pnd2DetTaxRepDTO.getNidWhld());
				pnd2AttachRepDTO.setAccNo7(pnd2DetTaxRepDTO.getAccNo());
				pnd2AttachRepDTO.setTitleDescWhld7(pnd2DetTaxRepDTO.getTitleDescWhld());
				pnd2AttachRepDTO.setFnameWhld7(pnd2DetTaxRepDTO.getFnameWhld());
				pnd2AttachRepDTO.setSnameWhld7(pnd2DetTaxRepDTO.getSnameWhld());
				pnd2AttachRepDTO.setPaidDate7(pnd2DetTaxRepDTO.getPaidDate());
				pnd2AttachRepDTO.setTaxRate7(pnd2DetTaxRepDTO.getTaxRate());
				pnd2AttachRepDTO.setPaidAmt7(pnd2DetTaxRepDTO.getPaidAmt());
				pnd2AttachRepDTO.setTaxAmt7(pnd2DetTaxRepDTO.getTaxAmt());
				pnd2AttachRepDTO.setPayCon7(pnd2DetTaxRepDTO.getPayCon());
				pnd2AttachRepDTO.setIncTypePnd7(pnd2DetTaxRepDTO.getIncTypePnd2());
				break;
    	}
    	return pnd2AttachRepDTO;
    }
	/**
	 * Needs masFile from the csv constructor; only its file name is used for the online, sent-file
	 * and web-service checks.
	 */
	public GetRefDocNoResponseDTO preparePrintReport() throws Exception
    {
		GetRefDocNoResponseDTO ret = new GetRefDocNoResponseDTO();
		// When the online flag is off, no web call is made and the result carries an empty
		// reference number with certificate error status "0".
		if(!ReportFunctionService.getOnlineFlag((new File(masFile)).getName())) 
		{
			ret.setRefDocNo("");
			ret.setCertErrorStatus("0");
			return ret;
		} 
		else 
		{
			// If the file is not reported as sent, the freshly created DTO is returned with
			// nothing set.
			if (ReportFunctionService.checkSentFile((new File(masFile)).getName())) 
			{
				// The request uses the first master bean's nid, form type, tax year and month,
				// together with the form name "PND2".
				Pnd2MasBean mas = (Pnd2MasBean) masList.get(0);
	    	    ret = CallWebService.getSvsRefDocNo((new File(masFile)).getName(), mas.getNid(), pndType, mas.getFormType(),
	    	    	   mas.getTaxYear(), mas.getTaxMonth());
			}
		}
		return ret;
    }
    /**
     * Uses only the first report row. An empty list yields an empty result; a null list throws,
     * because nothing here catches it.
     */
    public ArrayList<PndDto>  getMas(ArrayList<Pnd2MasRepDTO> masList)
    {
    	ArrayList<PndDto> list = new ArrayList<PndDto>();
        PndDto dto = new PndDto();
    	if (masList.size() > 0)
    	{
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
           if (postalCode.length() == 5) 
           {
               dto.setPostalCode1(postalCode.substring(0, 1));
	           dto.setPostalCode2(postalCode.substring(1, 2));
	           dto.setPostalCode3(postalCode.substring(2, 3));
	           dto.setPostalCode4(postalCode.substring(3, 4));
	           dto.setPostalCode5(postalCode.substring(4, 5));
           }
           String incdForm = masList.get(0).getFormType();
           String submitNo = masList.get(0).getSubmitNo();
           // All-zero form types of one to four characters collapse to "0"; for "0" or an empty
           // form type the submit number is then cleared. For example, "000" gives form type "0"
           // and an empty submit number.
           if (incdForm.equals("0") || incdForm.equals("00") || incdForm.equals("000") || incdForm.equals("0000")) incdForm = "0";
           if (incdForm.equals("0") || incdForm.equals("")) submitNo = "";
           	
           dto.setIncdForm(incdForm);
           dto.setSubmitNo(submitNo);
	       // Form detail is always "2" here, and the four case and attachment counts are always
	       // blank.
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
           
           // prepareMasReport stored these values already formatted, so commas are stripped before
           // formatting again: "1,234.00" becomes "1234.00" and is then passed back through
           // String2Currency.
           String numItem1 = NumberUtil.String2NumberFormat(masList.get(0).getNum403N().replaceAll(",", ""));
           String paidAmt1 = NumberUtil.String2Currency(masList.get(0).getPaid403NAmt().replaceAll(",", ""));
           String taxAmt1  = NumberUtil.String2Currency(masList.get(0).getTax403NAmt().replaceAll(",", ""));
           
           
           String numItem2 = NumberUtil.String2NumberFormat(masList.get(0).getNum404A().replaceAll(",", ""));
           String paidAmt2 = NumberUtil.String2Currency(masList.get(0).getPaid404AAmt().replaceAll(",", ""));
           String taxAmt2  = NumberUtil.String2Currency(masList.get(0).getTax404AAmt().replaceAll(",", ""));
           
           String numItem3 = NumberUtil.String2NumberFormat(masList.get(0).getNum404B().replaceAll(",", ""));
           String paidAmt3 = NumberUtil.String2Currency(masList.get(0).getPaid404BAmt().replaceAll(",", ""));
           String taxAmt3  = NumberUtil.String2Currency(masList.get(0).getTax404BAmt().replaceAll(",", ""));
           
           
           String numItem4 = NumberUtil.String2NumberFormat(masList.get(0).getNum404G().replaceAll(",", ""));
           String paidAmt4 = NumberUtil.String2Currency(masList.get(0).getPaid404GAmt().replaceAll(",", ""));
           String taxAmt4  = NumberUtil.String2Currency(masList.get(0).getTax404GAmt().replaceAll(",", ""));
           
           String numItem5 = NumberUtil.String2NumberFormat(masList.get(0).getNum404T().replaceAll(",", ""));
           String paidAmt5 = NumberUtil.String2Currency(masList.get(0).getPaid404TAmt().replaceAll(",", ""));
           String taxAmt5  = NumberUtil.String2Currency(masList.get(0).getTax404TAmt().replaceAll(",", ""));
           
           // Slot 6 carries the totals; tax slots 7 and 8 carry the SurAmt value and the gross
           // total tax.
           String numItem6 = NumberUtil.String2NumberFormat(masList.get(0).getTotalNum().replaceAll(",", ""));
           String paidAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalpaidAmt().replaceAll(",", ""));
           String taxAmt6  = NumberUtil.String2Currency(masList.get(0).getTotalTaxAmt().replaceAll(",", ""));
           String taxAmt7  = NumberUtil.String2Currency(masList.get(0).getSurAmt().replaceAll(",", ""));
           String taxAmt8  = NumberUtil.String2Currency(masList.get(0).getGrossTotalTaxAmt().replaceAll(",", ""));
           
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
     * Flattens pages into rows in page order, slots 1 to 7 within each page, and drops empty
     * slots. An exception is printed and the rows gathered so far are returned.
     */
    public ArrayList<PndDto>  getDet(ArrayList<Pnd2AttachRepDTO> detList)
    {
    	ArrayList<PndDto> list = new ArrayList<PndDto>();
        PndDto dto = null;
       
        try
        {    	
	    	if (detList.size() > 0)
	    	{
	    		for(int i=0;i<detList.size();i++)
	    		{
	    			for( int k=1;k<=NUMBER_ROWS_OF_PAGE;k++)
	    			{
	    				dto = getDetTax(i,k,detList);
	    				if(dto!=null)
	    				{
	    					list.add(dto);
	    				}
	    			}
	    		}
		   }
        }
        catch(Exception ex)
        {
        	System.out.println("PND2Report getDet :  Exception Error : " + ex);
        }
    	
    	return list;
    }
    /**
     * i is the page index and k the slot number. Returns null for an empty slot, and also when an
     * exception is thrown before the DTO is created.
     */
    public PndDto  getDetTax(int i,int k, ArrayList<Pnd2AttachRepDTO> detList)
    {
        PndDto dto = null;
    	try 
    	{
    		String fullName ="";
        	String titleDesc ="";
        	String firstName="";
        	String surName="";
        	String address="";
        	String pageNo = "";
        	String seqNo = "";
        	String formSeq = "";
        	String refSeqNo = "";
        	String paidDate="";
        	String incType = "";
        	String incTypeDesc = "";
        	String taxRate="";
        	String paidAmt="";
        	String taxAmt="";
        	String paycon="";
        	String nidWhld ="";
        	
        	String nid1 ="";
        	String nid2 ="";
        	String nid3 ="";
        	String nid4 ="";
        	String nid5 ="";
        	String nid6 ="";
        	String nid7 ="";
        	String nid8 ="";
        	String nid9 ="";
        	String nid10 ="";
        	String nid11 ="";
        	String nid12 ="";
        	String nid13 ="";
        	
        	String branchNo ="";
        	String branchNo1 ="";
        	String branchNo2 ="";
        	String branchNo3 ="";
        	String branchNo4 ="";
        	String branchNo5 ="";
        	String branchNo6 ="";
        	
        	String accountNo ="";
	       	String accountNo1 ="";
	       	String accountNo2 ="";
	       	String accountNo3 ="";
	       	String accountNo4 ="";
	       	String accountNo5 ="";
	       	String accountNo6 ="";
	       	String accountNo7 ="";
	       	String accountNo8 ="";
	       	String accountNo9 ="";
	       	String accountNo10 ="";
	       	String accountNo11 ="";
	       	String accountNo12 ="";
	       	String accountNo13 ="";
	       	String accountNo14 ="";
	       	String accountNo15 ="";
	       	String slotNidWhld ="";
    	    // Page numbers are 1-based strings: i = 0 gives "1".
    	    pageNo = (i+1)+"";	
    	    if ( k == 1) slotNidWhld = detList.get(i).getNidWhld1();
    	    else if ( k == 2) slotNidWhld = detList.get(i).getNidWhld2();
    	    else if ( k == 3) slotNidWhld = detList.get(i).getNidWhld3();
    	    else if ( k == 4) slotNidWhld = detList.get(i).getNidWhld4();
    	    else if ( k == 5) slotNidWhld = detList.get(i).getNidWhld5();
    	    else if ( k == 6) slotNidWhld = detList.get(i).getNidWhld6();
    	    else if ( k == 7) slotNidWhld = detList.get(i).getNidWhld7();
    	    
    	    // A slot counts as filled only when its withholdee nid is non-empty. A k outside 1..7
    	    // leaves slotNidWhld empty and returns null.
    	    if ( !slotNidWhld.equals(""))
    	    {
	    	    // Copies the fields of slot k; the k tests mirror the slot cases in
	    	    // pnd2DetTaxRepToPnd2AttachRep.
	    	    if ( k == 1)
	    	    {
	    	    	formSeq = detList.get(i).getSeqNo1();
	    	    	titleDesc = detList.get(i).getTitleDescWhld1();
	    	    	firstName = detList.get(i).getFnameWhld1();
	    	    	surName = detList.get(i).getSnameWhld1();
	    	    	nidWhld = detList.get(i).getNidWhld1(); 	
	    	    	accountNo = detList.get(i).getAccNo1();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate1();
	    	    	incType = detList.get(i).getIncTypePnd1();
	    	    	taxRate = detList.get(i).getTaxRate1();
	    	    	paidAmt = detList.get(i).getPaidAmt1();
	    	    	taxAmt = detList.get(i).getTaxAmt1();
	    	    	paycon  = detList.get(i).getPayCon1();
	    	    	
	    	    }
	    	    else if ( k == 2)
	    	    {
	    	    	formSeq = detList.get(i).getSeqNo2();
	    	    	titleDesc = detList.get(i).getTitleDescWhld2();
	    	    	firstName = detList.get(i).getFnameWhld2();
	    	    	surName = detList.get(i).getSnameWhld2();
	    	    	nidWhld = detList.get(i).getNidWhld2();
	    	    	accountNo = detList.get(i).getAccNo2();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate2();
	    	    	incType = detList.get(i).getIncTypePnd2();
	    	    	taxRate = detList.get(i).getTaxRate2();
	    	    	paidAmt = detList.get(i).getPaidAmt2();
	    	    	taxAmt = detList.get(i).getTaxAmt2();
	    	    	paycon  = detList.get(i).getPayCon2();
	    	    }
	    	    else if ( k == 3)
	    	    {
	    	    	
	    	    	formSeq = detList.get(i).getSeqNo3();
	    	    	titleDesc = detList.get(i).getTitleDescWhld3();
	    	    	firstName = detList.get(i).getFnameWhld3();
	    	    	surName = detList.get(i).getSnameWhld3();
	    	    	nidWhld = detList.get(i).getNidWhld3();	
	    	    	accountNo = detList.get(i).getAccNo3();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate3();
	    	    	incType = detList.get(i).getIncTypePnd3();
	    	    	taxRate = detList.get(i).getTaxRate3();
	    	    	paidAmt = detList.get(i).getPaidAmt3();
	    	    	taxAmt = detList.get(i).getTaxAmt3();
	    	    	paycon  = detList.get(i).getPayCon3();
	    	    }
	    	    else if ( k == 4)
	    	    {
	    	    	
	    	    	formSeq = detList.get(i).getSeqNo4();
	    	    	titleDesc = detList.get(i).getTitleDescWhld4();
	    	    	firstName = detList.get(i).getFnameWhld4();
	    	    	surName = detList.get(i).getSnameWhld4();
	    	    	nidWhld = detList.get(i).getNidWhld4();	
	    	    	accountNo = detList.get(i).getAccNo4();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate4();
	    	    	incType = detList.get(i).getIncTypePnd4();
	    	    	taxRate = detList.get(i).getTaxRate4();
	    	    	paidAmt = detList.get(i).getPaidAmt4();
	    	    	taxAmt = detList.get(i).getTaxAmt4();
	    	    	paycon  = detList.get(i).getPayCon4();
	    	    }
	    	    else if ( k == 5)
	    	    {
	    	    	
	    	    	formSeq = detList.get(i).getSeqNo5();
	    	    	titleDesc = detList.get(i).getTitleDescWhld5();
	    	    	firstName = detList.get(i).getFnameWhld5();
	    	    	surName = detList.get(i).getSnameWhld5();
	    	    	nidWhld = detList.get(i).getNidWhld5();	
	    	    	accountNo = detList.get(i).getAccNo5();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate5();
	    	    	incType = detList.get(i).getIncTypePnd5();
	    	    	taxRate = detList.get(i).getTaxRate5();
	    	    	paidAmt = detList.get(i).getPaidAmt5();
	    	    	taxAmt = detList.get(i).getTaxAmt5();
	    	    	paycon  = detList.get(i).getPayCon5();
	    	    }
	    	    else if ( k == 6)
	    	    {
	    	    	
	    	    	formSeq = detList.get(i).getSeqNo6();
	    	    	titleDesc = detList.get(i).getTitleDescWhld6();
	    	    	firstName = detList.get(i).getFnameWhld6();
	    	    	surName = detList.get(i).getSnameWhld6();
	    	    	nidWhld = detList.get(i).getNidWhld6();	
	    	    	accountNo = detList.get(i).getAccNo6();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate6();
	    	    	incType = detList.get(i).getIncTypePnd6();
	    	    	taxRate = detList.get(i).getTaxRate6();
	    	    	paidAmt = detList.get(i).getPaidAmt6();
	    	    	taxAmt = detList.get(i).getTaxAmt6();
	    	    	paycon  = detList.get(i).getPayCon6();
	    	    }
	    	    else if ( k == 7)
	    	    {
	    	    	
	    	    	formSeq = detList.get(i).getSeqNo7();
	    	    	titleDesc = detList.get(i).getTitleDescWhld7();
	    	    	firstName = detList.get(i).getFnameWhld7();
	    	    	surName = detList.get(i).getSnameWhld7();
	    	    	nidWhld = detList.get(i).getNidWhld7();	
	    	    	accountNo = detList.get(i).getAccNo7();
	    	    	
	    	    	paidDate = detList.get(i).getPaidDate7();
	    	    	incType = detList.get(i).getIncTypePnd7();
	    	    	taxRate = detList.get(i).getTaxRate7();
	    	    	paidAmt = detList.get(i).getPaidAmt7();
	    	    	taxAmt = detList.get(i).getTaxAmt7();
	    	    	paycon  = detList.get(i).getPayCon7();
	    	    }
	    	   
	    	    // The nid is split into thirteen single-character fields only when it is exactly
	    	    // 13 characters long; any other length leaves all thirteen fields blank.
	    	    if (nidWhld.length() == 13) {
	    	    	   nid1 =nidWhld.substring(0,1);
	    	    	   nid2 =nidWhld.substring(1,2);
	    	    	   nid3 =nidWhld.substring(2,3);
	    	    	   nid4 =nidWhld.substring(3,4);
	    	    	   nid5 =nidWhld.substring(4,5);
	    	    	   nid6 =nidWhld.substring(5,6);
	    	    	   nid7 =nidWhld.substring(6,7);
	    	    	   nid8 =nidWhld.substring(7,8);
	    	    	   nid9 =nidWhld.substring(8,9);
	    	    	   nid10 =nidWhld.substring(9,10);
	    	    	   nid11 =nidWhld.substring(10,11);
	    	    	   nid12 =nidWhld.substring(11,12);
	    	    	   nid13 =nidWhld.substring(12,13);
	    	    }
			    
			    // Fills up to fifteen single-character fields. "12345" sets fields 1 to 5 and
			    // leaves 6 to 15 blank, and characters past the fifteenth are dropped.
			    if ( !accountNo.equals(""))
			    {	
			    	int len = accountNo.length();
			        for (int ii=1;ii<=len;ii++) 
			        {
				        if ( ii ==1) accountNo1 = accountNo.substring(0,1);
				    	else if (ii ==2) accountNo2 = accountNo.substring(1,2);
				    	else if (ii ==3) accountNo3 = accountNo.substring(2,3);
				    	else if (ii ==4) accountNo4 = accountNo.substring(3,4);
				    	else if (ii ==5) accountNo5 = accountNo.substring(4,5);
				    	else if (ii ==6) accountNo6 = accountNo.substring(5,6);
				    	else if (ii ==7) accountNo7 = accountNo.substring(6,7);
				    	else if (ii ==8) accountNo8 = accountNo.substring(7,8);
				    	else if (ii ==9) accountNo9 = accountNo.substring(8,9);
				    	else if (ii ==10) accountNo10 = accountNo.substring(9,10);
				    	else if (ii ==11) accountNo11 = accountNo.substring(10,11);
				    	else if (ii ==12) accountNo12 = accountNo.substring(11,12);
				    	else if (ii ==13) accountNo13 = accountNo.substring(12,13);
				    	else if (ii ==14) accountNo14 = accountNo.substring(13,14);
				    	else if (ii ==15) accountNo15 = accountNo.substring(14,15);
			        }	    
			    }
	    	    // Title, first name and surname joined by single spaces, with no trimming of empty
	    	    // parts.
	    	    fullName = titleDesc+" "+firstName+" "+surName;
	            dto = new PndDto();
	            dto.setFormSeq(formSeq);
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
	            
	            // The title code field receives the title description text taken from the slot.
	            dto.setTitleCode(titleDesc);
	            dto.setFullName(fullName);
	            dto.setFirstName(firstName);
	            dto.setSurName(surName);
	            dto.setAccountNo1(accountNo1);
	            dto.setAccountNo2(accountNo2);
	            dto.setAccountNo3(accountNo3);
	            dto.setAccountNo4(accountNo4);
	            dto.setAccountNo5(accountNo5);
	            dto.setAccountNo6(accountNo6);
	            dto.setAccountNo7(accountNo7);
	            dto.setAccountNo8(accountNo8);
	            dto.setAccountNo9(accountNo9);
	            dto.setAccountNo10(accountNo10);
	            dto.setAccountNo11(accountNo11);
	            dto.setAccountNo12(accountNo12);
	            dto.setAccountNo13(accountNo13);
	            dto.setAccountNo14(accountNo14);
	            dto.setAccountNo15(accountNo15);
	            
	            dto.setPaidDate(paidDate);
	            dto.setIncType(incType);
	            dto.setIncTypeDesc(incTypeDesc); 
	            dto.setTaxRate(taxRate);
	            // Commas are stripped from the currency strings: "1,234.50" becomes "1234.50".
	            dto.setPaidAmt(paidAmt.replaceAll(",", ""));
	            dto.setTaxAmt(taxAmt.replaceAll(",", ""));
	            dto.setPaycon(paycon);
    	    }
    	    
    	}
    	catch(Exception ex)
    	{
    		// The exception is printed, and whatever dto holds at that point is returned: null if
    		// the failure came before the DTO was created, otherwise a partly filled DTO.
    		System.out.println("PND2Report getDetTax :  Exception Error : " + ex);
    	}
	
    	return dto;
    }
}
