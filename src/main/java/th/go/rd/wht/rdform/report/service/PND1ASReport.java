/*
 * Turns a PND1AS filing read from pipe-delimited CSV files into report and form data: a cover
 * summary and attachment pages listing payees with their paid and tax amounts. The constructor
 * loads the master and sum rows. retrieveMasReport converts them into Pnd1ASMasRepDTO rows, and
 * getMas flattens the first of those into one PndDto. Detail and detail-tax beans come in through
 * the setters; retrieveDetReport joins them on sequence number, and prepareDetReport with
 * pnd1DetTaxRepToPnd1AttachRep packs the joined rows seven to a page; getDet and getDetTax then
 * turn each filled slot back into one PndDto. preparePrintReport asks a web service for a
 * reference document number when the master file is flagged online and already sent.
 */
package th.go.rd.wht.rdform.report.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.report.dto.Pnd1ASMasRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1DetTaxRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASDetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASDetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASSumBean;
import th.go.rd.wht.rdform.svs.bean.comparator.DetSeqNoComparator;
import th.go.rd.wht.rdform.svs.bean.comparator.DetTaxSeqNoComparator;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/**
 * PND 1 AS Report
 *
 */
public class PND1ASReport {

    private static final Logger logger = Logger.getLogger(PND1ASReport.class);

    /**
     * Rows per attachment page. prepareDetReport closes a page once seven rows are on it, so the
     * slot numbers it hands to pnd1DetTaxRepToPnd1AttachRep run from 1 to 7, and getDet reads
     * slots 1 to 7 back.
     */
    private static final int NUMBER_ROWS_OF_PAGE = 7;
    
    /**
     * Title code table from ReportFunctionService.getTitleName(), loaded for each new instance
     * before the constructor body runs. prepareMasReport casts each element to RdbTitleDTO and
     * scans it for the master's title code.
     */
    private ArrayList titleCodeList = ReportFunctionService.getTitleName();
    /**
     * Form tag used as both directory name and file name prefix in the constructor, and passed to
     * the reference-number web service in preparePrintReport.
     */
    private String pndType = "PND1AS";
    /**
     * Master rows read from the _MAS_ file. The code casts its elements to Pnd1ASMasBean, and
     * retrieveDetReport and preparePrintReport take only element 0 as the filer's master record.
     */
    private ArrayList masList;
    /**
     * Sum rows read from the _SUM_ file; retrieveMasReport attaches the whole list to the first
     * master row only.
     */
    private ArrayList sumList;
    /**
     * Payee detail rows, given through setDetList; retrieveDetReport joins each one with
     * detTaxList rows on sequence number.
     */
    private ArrayList<Pnd1ASDetBean> detList;
    /**
     * Payment and tax rows, given through setDetTaxList; each row's refSeqNo points at the seqNo
     * of a detList row.
     */
    private ArrayList<Pnd1ASDetTaxBean> detTaxList;
    /**
     * Full path of the master CSV. The constructor sets it for csv input, and preparePrintReport
     * uses only its file name as the key for the online and sent checks.
     */
    private String masFile;

    /**
     * @return the detList
     */
    public ArrayList<Pnd1ASDetBean> getDetList() {
        return detList;
    }

    /**
     * @param detList the detList to set
     */
    public void setDetList(ArrayList<Pnd1ASDetBean> detList) {
        // The list is kept by reference, and retrieveDetReport sorts it in place with
        // DetSeqNoComparator, so the caller sees its order change.
        this.detList = detList;
    }

    /**
     * @return the detTaxList
     */
    public ArrayList<Pnd1ASDetTaxBean> getDetTaxList() {
        return detTaxList;
    }

    /**
     * @param detTaxList the detTaxList to set
     */
    public void setDetTaxList(ArrayList<Pnd1ASDetTaxBean> detTaxList) {
        // Also kept by reference and sorted in place by retrieveDetReport, with
        // DetTaxSeqNoComparator.
        this.detTaxList = detTaxList;
    }

    /**
     * @return the masFile
     */
    public String getMasFile() {
        return masFile;
    }

    /**
     * @param masFile the masFile to set
     */
    public void setMasFile(String masFile) {
        // Replaces the path the constructor built. preparePrintReport needs a non-null value here,
        // because new File(null) throws a NullPointerException.
        this.masFile = masFile;
    }

    /**
     * Reads config/config.xml for the import directory, then loads the master and sum files, but
     * only when fileType equals csv, ignoring case. For any other type masList, sumList and
     * masFile stay null. retrieveMasReport then returns null, and preparePrintReport fails unless
     * setMasFile is called first. Exceptions from reading the config or either file propagate to
     * the caller.
     */
    public PND1ASReport(String fileType, String nid, String noOfSend) throws Exception {
        ResourcesFactory config = new ResourcesFactory("config/config.xml");
        if (fileType.equalsIgnoreCase("csv")) {

            // Example: with nid 123 and noOfSend 2 the master path is
            // <importCSV>/PND1AS/PND1AS_MAS_123_2.csv, and the sum path is the same with _SUM_.
            // Both arguments are pasted in unchanged, so they must match the file names exactly.
            String masFile = config.getPathImportCSV() + File.separator
                    + pndType + File.separator + pndType + "_MAS_" + nid + "_" + noOfSend + ".csv";
            String sumFile = config.getPathImportCSV() + File.separator
                    + pndType + File.separator + pndType + "_SUM_" + nid + "_" + noOfSend + ".csv";
            
            this.masFile = masFile;
            // The delimiter is passed in regex-escaped form, standing for a literal pipe between
            // fields. The master file is read through the field, so the stored path and the file
            // actually read are the same.
            this.masList = FileUtils.readTextDelimitedtoArrayList(this.masFile, "\\|");
            this.sumList = FileUtils.readTextDelimitedtoArrayList(sumFile, "\\|");      
            
        }       
    }

    /**
     * Builds the cover rows from the data the constructor loaded. Any exception, including a null
     * or empty masList or a malformed MOI code, is printed to standard error and swallowed. The
     * method then returns null, so callers must check for null rather than expect an exception.
     */
    public ArrayList<Pnd1ASMasRepDTO> retrieveMasReport() {
        
        ArrayList<Pnd1ASMasRepDTO> pnd1ASMasRepList = null;
        
        // Only the first master row receives the sum list, and prepareMasReport skips masters
        // without sum rows, so at most one report row comes from a file with several masters. An
        // empty masList throws IndexOutOfBoundsException here, before prepareMasReport's own empty
        // check is reached.
        try {
            ((Pnd1ASMasBean)this.masList.get(0)).setPnd1ASSumList(this.sumList);
            pnd1ASMasRepList = prepareMasReport(this.masList);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return pnd1ASMasRepList;
    }
    
    /**
     * Converts each master bean into a Pnd1ASMasRepDTO. Each row gets the title and full name, an
     * address with place names looked up from the MOI code, and a fixed-width postal code. It also
     * gets per-income-type counts and amounts from the attached sum rows and totals from the
     * master's own total fields. A null or empty input returns null. A master with a null or empty
     * sum list is skipped, so the result can be shorter than the input.
     */
    private ArrayList<Pnd1ASMasRepDTO> prepareMasReport(ArrayList<Pnd1ASMasBean> pnd1ASMasListDTO) throws Exception{
        ArrayList<Pnd1ASMasRepDTO> pnd1ASMasRepListDTO = new ArrayList<Pnd1ASMasRepDTO>();
        ArrayList<Pnd1ASSumBean> pnd1ASSumListDTO = new ArrayList<Pnd1ASSumBean>();
        
        if(pnd1ASMasListDTO != null && pnd1ASMasListDTO.size() > 0){
            Iterator<Pnd1ASMasBean> itMas = pnd1ASMasListDTO.iterator();
            while(itMas.hasNext()) {
                Pnd1ASMasRepDTO pnd1ASMasRepDTO = new Pnd1ASMasRepDTO();
                
                Pnd1ASMasBean pnd1ASMasDTO = itMas.next();
                // Read fresh for each master, so each report row draws only on the sum list
                // attached to its own bean.
                pnd1ASSumListDTO = pnd1ASMasDTO.getPnd1ASSumList();
                
                pnd1ASMasRepDTO.setNid(pnd1ASMasDTO.getNid());
                pnd1ASMasRepDTO.setBranchNo(pnd1ASMasDTO.getBranchNo());
                
                //start search mapping title
                boolean notFound = true;
                // Linear scan of titleCodeList for the first entry whose code equals the master's
                // title code; notFound ends the loop at that match. With no match titleDesc stays
                // empty and the full name starts with a space. Example: description X, first name
                // A, surname B gives X A B. A sender role of 2, ignoring case, then appends a
                // fixed Thai phrase saying the sender acts for the payer on the special
                // attachment.
                String titleDesc = "";
                for (int i = 0; i < titleCodeList.size() && notFound; i++) {
                    RdbTitleDTO rdbTitleDTO = (RdbTitleDTO) titleCodeList.get(i);
                    if (rdbTitleDTO.getTitleCode().equals(pnd1ASMasDTO.getTitleCode())) {
                        titleDesc = rdbTitleDTO.getDescription();
                        notFound = false;
                    }
                }
                //end of search mapping title

                pnd1ASMasRepDTO.setFullName(titleDesc.trim().concat(" " + pnd1ASMasDTO.getFirstName()) + " " + pnd1ASMasDTO.getSurName()
                   + (pnd1ASMasDTO.getSenderRole().equalsIgnoreCase("2") ? " ใน" + "ฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.1ก พิเศษ" : ""));
                
                pnd1ASMasRepDTO.setBuildingName(pnd1ASMasDTO.getBuildName());
                pnd1ASMasRepDTO.setVillageName(pnd1ASMasDTO.getVillageName());
                pnd1ASMasRepDTO.setFloorNo(pnd1ASMasDTO.getFloorNo());
                pnd1ASMasRepDTO.setRoomNo(pnd1ASMasDTO.getRoomNo());
                pnd1ASMasRepDTO.setAddNo(pnd1ASMasDTO.getAddNo());
                pnd1ASMasRepDTO.setMooNo(pnd1ASMasDTO.getMooNo());
                pnd1ASMasRepDTO.setSoi(pnd1ASMasDTO.getSoi());
                pnd1ASMasRepDTO.setYaek(pnd1ASMasDTO.getYaek());
                pnd1ASMasRepDTO.setStreetName(pnd1ASMasDTO.getStreetName());
                // Three lookups on one code give the place names: the full code for the tambon,
                // its first four characters plus 00 for the amphur, and its first two plus 0000
                // for the province. Example: 103201 looks up 103201, 103200 and 100000. A
                // non-empty code shorter than four characters throws from substring, which
                // retrieveMasReport turns into a null result.
                if (pnd1ASMasDTO.getMoiCode() != null && !pnd1ASMasDTO.getMoiCode().equals("")) {
                    pnd1ASMasRepDTO.setTambonName(ReportFunctionService.getMoiName(pnd1ASMasDTO.getMoiCode()));
                    pnd1ASMasRepDTO.setAmphorName(ReportFunctionService.getMoiName(pnd1ASMasDTO.getMoiCode().substring(0, 4) + "00"));
                    pnd1ASMasRepDTO.setProvinceName(ReportFunctionService.getMoiName(pnd1ASMasDTO.getMoiCode().substring(0, 2) + "0000"));
                } else {
                    pnd1ASMasRepDTO.setTambonName("");
                    pnd1ASMasRepDTO.setAmphorName("");
                    pnd1ASMasRepDTO.setProvinceName("");
                }
                // A postal code that is not exactly five characters becomes five spaces, so the
                // stored value keeps the width getMas needs to split it into five boxes.
                if (pnd1ASMasDTO.getPostalCode().length() != 5) {
                    pnd1ASMasRepDTO.setPostalCode("     ");
                } else {
                    pnd1ASMasRepDTO.setPostalCode(pnd1ASMasDTO.getPostalCode());
                }
                
                pnd1ASMasRepDTO.setTelephone(pnd1ASMasDTO.getTelephone());
                pnd1ASMasRepDTO.setFormType(pnd1ASMasDTO.getFormType());
                pnd1ASMasRepDTO.setSubmitNo(pnd1ASMasDTO.getFormType());
                pnd1ASMasRepDTO.setTaxYear(pnd1ASMasDTO.getTaxYear());
                
                // The report row is added only inside this block, so a master with no sum rows
                // produces nothing.
                if(pnd1ASSumListDTO != null && pnd1ASSumListDTO.size() != 0) {
                    Iterator<Pnd1ASSumBean> itSum = pnd1ASSumListDTO.iterator();
                    while(itSum.hasNext()) {   
                        Pnd1ASSumBean pnd1SumDTO = itSum.next();
                        
                        String sIncTypePnd1 = pnd1SumDTO.getIncTypePnd1();
                        // A null or blank count defaults to 0 and a blank amount to 0.0, so the
                        // formatters below get a numeric string even when the CSV field is empty.
                        String sNumItem = (pnd1SumDTO.getNumItem() != null && !pnd1SumDTO.getNumItem().trim().equals("")) ? pnd1SumDTO.getNumItem() : "0";
                        String sIncAmt = (pnd1SumDTO.getIncAmt() != null && !pnd1SumDTO.getIncAmt().trim().equals("")) ? pnd1SumDTO.getIncAmt() : "0.0";
                        String sTaxAmt = (pnd1SumDTO.getTaxAmt() != null && !pnd1SumDTO.getTaxAmt().trim().equals("")) ? pnd1SumDTO.getTaxAmt() : "0.0";
                                                                 
                        // Each sum row fills one income-type group, chosen by exact code match:
                        // 401N, 4012, 402I or 402E. Rows with any other code are ignored, and a
                        // second row with the same code overwrites the first. A null income type
                        // throws at equals and ends the whole report through retrieveMasReport's
                        // catch.
                        if (sIncTypePnd1.equals("401N")) {
                            
                            pnd1ASMasRepDTO.setNum401N(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
                            pnd1ASMasRepDTO.setPaid401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
                            pnd1ASMasRepDTO.setTax401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
                            
                        } else if (sIncTypePnd1.equals("4012")) {
                            
                            pnd1ASMasRepDTO.setNum4012(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
                            pnd1ASMasRepDTO.setPaid4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
                            pnd1ASMasRepDTO.setTax4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
                                                   
                        } else if (sIncTypePnd1.equals("402I")) {
                            
                            pnd1ASMasRepDTO.setNum402I(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
                            pnd1ASMasRepDTO.setPaid402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
                            pnd1ASMasRepDTO.setTax402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
                            
                        } else if (sIncTypePnd1.equals("402E")) {
                            
                            pnd1ASMasRepDTO.setNum402E(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
                            pnd1ASMasRepDTO.setPaid402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
                            pnd1ASMasRepDTO.setTax402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
                        }
                    }
                    
                    // Totals come from the master record's own total fields, not from adding up
                    // the sum rows, so they can differ from the group figures if the two files
                    // disagree.
                    pnd1ASMasRepDTO.setTotalNum(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(pnd1ASMasDTO.getTotNum()))));
                    pnd1ASMasRepDTO.setTotalpaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1ASMasDTO.getTotAmt()))));
                    pnd1ASMasRepDTO.setTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1ASMasDTO.getTotTax()))));
                    
                    pnd1ASMasRepListDTO.add(pnd1ASMasRepDTO);
                }
            }            
        } else {
            // A null or empty input yields null rather than an empty list.
            pnd1ASMasRepListDTO = null;
        }
        
        return pnd1ASMasRepListDTO;
    } 
    
    /**
     * Builds the attachment pages. detList and detTaxList must be set before the call. Any
     * exception, including a null list, is printed and thrown on instead of a partial result.
     */
    public ArrayList<Pnd1AttachRepDTO> retrieveDetReport() throws Exception {
        
        ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = null;
        ArrayList<Pnd1DetTaxRepDTO> pnd1DetTaxRepListDTO = null;
        
        try {
            // Both lists are sorted in place, which reorders the lists the caller passed to the
            // setters. The outer loop below walks detList, so its sorted order sets the order of
            // the output rows and hence of the pages.
            Collections.sort(this.detList, new DetSeqNoComparator());
            Collections.sort(this.detTaxList, new DetTaxSeqNoComparator());
            // The first master row supplies nid and branch number for every joined row. A null or
            // empty masList throws here and goes through the catch and rethrow.
            Pnd1ASMasBean mas = (Pnd1ASMasBean)this.masList.get(0);
            
            pnd1DetTaxRepListDTO = new ArrayList<Pnd1DetTaxRepDTO>();
            
            // Nested join: each detail row is paired with every tax row whose refSeqNo equals its
            // seqNo. A payee with two tax rows yields two consecutive output rows, and a tax row
            // that matches no detail row is dropped. The work is detList size times detTaxList
            // size comparisons.
            for (int i = 0; i < this.detList.size(); i++) {
                for (int j = 0; j < this.detTaxList.size(); j++) {
                    if (this.detTaxList.get(j).getRefSeqNo().equals(this.detList.get(i).getSeqNo())) {
                        Pnd1DetTaxRepDTO pnd1DetTaxRepDTO = new Pnd1DetTaxRepDTO();
                        
                        pnd1DetTaxRepDTO.setNid(mas.getNid());
                        pnd1DetTaxRepDTO.setBranchNo(mas.getBranchNo());
                        pnd1DetTaxRepDTO.setIncTypePnd1(NumberUtil.chkNull(this.detTaxList.get(j).getIncTypePnd1()));                        
                        pnd1DetTaxRepDTO.setSeqNo(this.detTaxList.get(j).getRefSeqNo());
                        pnd1DetTaxRepDTO.setNidWhld(this.detList.get(i).getNidWhld());
                        
                        // The detail row's own title text is stored as is; no lookup in
                        // titleCodeList happens on this path. Text fields go through
                        // NumberUtil.chkNull before they are stored.
                        String titleName = NumberUtil.chkNull(this.detList.get(i).getTitleName());
                                                
                        pnd1DetTaxRepDTO.setTitleDescWhld(titleName);
                        pnd1DetTaxRepDTO.setFnameWhld(NumberUtil.chkNull(this.detList.get(i).getFnameWhld()));
                        pnd1DetTaxRepDTO.setSnameWhld(NumberUtil.chkNull(this.detList.get(i).getSnameWhld()));
                        pnd1DetTaxRepDTO.setBuildingName(NumberUtil.chkNull(this.detList.get(i).getBuildName()));
                        pnd1DetTaxRepDTO.setVillageName(NumberUtil.chkNull(this.detList.get(i).getVillageName()));
                        pnd1DetTaxRepDTO.setFloorNo(NumberUtil.chkNull(this.detList.get(i).getFloorNo()));
                        pnd1DetTaxRepDTO.setRoomNo(NumberUtil.chkNull(this.detList.get(i).getRoomNo()));
                        pnd1DetTaxRepDTO.setAddNo(NumberUtil.chkNull(this.detList.get(i).getAddNo()));
                        pnd1DetTaxRepDTO.setMooNo(NumberUtil.chkNull(this.detList.get(i).getMooNo()));
                        pnd1DetTaxRepDTO.setSoi(NumberUtil.chkNull(this.detList.get(i).getSoi()));
                        pnd1DetTaxRepDTO.setYaek(NumberUtil.chkNull(this.detList.get(i).getYaek()));
                        
                        String moiCode = NumberUtil.chkNull(this.detList.get(i).getMoiCode());
                        pnd1DetTaxRepDTO.setMoiCode(moiCode);
                        
                        pnd1DetTaxRepDTO.setStreetName(NumberUtil.chkNull(this.detList.get(i).getStreetName()));
                        pnd1DetTaxRepDTO.setTambonName(NumberUtil.chkNull(this.detList.get(i).getTambon()));
                        pnd1DetTaxRepDTO.setAmphorName(NumberUtil.chkNull(this.detList.get(i).getAmphur()));
                        pnd1DetTaxRepDTO.setProvinceName(NumberUtil.chkNull(this.detList.get(i).getProvince()));
                        pnd1DetTaxRepDTO.setPostalCode(NumberUtil.chkNull(this.detList.get(i).getPostalCode()));
                        // Amounts are stored as currency-formatted strings, and prepareDetReport
                        // later reads them back with String2Double to build each page's totals.
                        pnd1DetTaxRepDTO.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(this.detTaxList.get(j).getPaidAmt()))));
                        pnd1DetTaxRepDTO.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(this.detTaxList.get(j).getTaxAmt()))));
                        pnd1DetTaxRepDTO.setPayCon(NumberUtil.chkNull(this.detTaxList.get(j).getPayCon()));                       
                        
                        pnd1DetTaxRepListDTO.add(pnd1DetTaxRepDTO);
                    }
                }  
            }
            
            // Paging runs only after the whole joined list is built, so page breaks follow the
            // joined row count, not the number of payees.
            pnd1AttachRepListDTO = prepareDetReport(pnd1DetTaxRepListDTO);
            
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
   
        return pnd1AttachRepListDTO;
    }
    
    /**
     * Packs the joined rows into pages of NUMBER_ROWS_OF_PAGE slots, one Pnd1AttachRepDTO per
     * page, each with its own paid and tax totals taken from the amounts in its slots. Example
     * with 15 rows: rows 1 to 7 fill slots 1 to 7 of page one. Row 8 finds pageSeq at 7, closes
     * page one and starts page two at slot 1. Row 15 starts page three, which is closed after the
     * loop, giving pages of 7, 7 and 1 rows.
     */
    private ArrayList<Pnd1AttachRepDTO> prepareDetReport(ArrayList<Pnd1DetTaxRepDTO> pnd1DetTaxRepListDTO) throws Exception {
        ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = new ArrayList<Pnd1AttachRepDTO>();
        Pnd1AttachRepDTO pnd1AttachRepDTO = new Pnd1AttachRepDTO();
        
        Double totalPaidAmt = 0.0;
        Double totalTaxAmt = 0.0;
        String totalPaidAmtStr = "";
        String totalTaxAmtStr = "";
        
        for (Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pnd1DetTaxRepListDTO) {
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getPaidAmt()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getTaxAmt()));
        }
        
        totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
        totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
        
        String nidBefore = "";
        // The current row's own sequence number, printed in its slot; it does not depend on the
        // slot position.
        int formSeq = 0;
        // Number of rows already placed on the current page, from 0 to 7; the next row goes into
        // slot pageSeq + 1.
        int pageSeq = 0;
        
        pnd1AttachRepDTO = new Pnd1AttachRepDTO();
        for (Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pnd1DetTaxRepListDTO) {
            
            // The form sequence is the detail record's seqNo parsed as an int. A blank or
            // non-numeric value throws NumberFormatException, and retrieveDetReport throws it on
            // for the whole attachment report.
            formSeq = Integer.parseInt(pnd1DetTaxRepDTO.getSeqNo());
            
            // The check runs before a row is placed, so a full page is closed only when another
            // row arrives. The last page, full or not, is closed after the loop instead.
            if ( pageSeq >= NUMBER_ROWS_OF_PAGE) {
                pageSeq = 0;
                
                // Page totals are rebuilt from slots 1 to 8 of the page being closed, with
                // chkNullToZero making unfilled slots count as zero.
                totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
                totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));
                
                totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
                totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt8()));
                
                // Formatting the sums back with String2Currency gives the page totals the same
                // string form as the slot amounts.
                totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
                totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
                
                pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
                pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
                // The finished page is added before the variable is pointed at a new DTO, so the
                // stored page is not changed by later rows.
                pnd1AttachRepListDTO.add(pnd1AttachRepDTO);
                
                // The new page starts empty and pageSeq was just reset to 0, so the row that
                // caused the break lands in slot 1.
                pnd1AttachRepDTO = new Pnd1AttachRepDTO();
                
                // Same mapper call as the else branch; only the page object it writes into
                // differs.
                pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, pageSeq + 1, formSeq, nidBefore);
            } else {
                pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, pageSeq + 1, formSeq, nidBefore);
            }         
            nidBefore = pnd1DetTaxRepDTO.getNidWhld();
            // Counted after placing, so after seven rows it reaches 7 and the next row triggers
            // the page break.
            pageSeq++;
        }
        
        // The trailing page is added only when a row has set its nid, which the mapper does on
        // each call. This is also where a last page holding exactly seven rows is closed: with 14
        // rows, page two is filled by row 14 and added here.
        if (!pnd1AttachRepDTO.getNid().equals("")) {
            totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
            totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));
            
            totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
            totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt8()));
            
            totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
            totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
            
            pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
            pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
            pnd1AttachRepListDTO.add(pnd1AttachRepDTO);  
        }
        
        return pnd1AttachRepListDTO;
    }   
    
    /**
     * Writes one joined row into slot seqNo of the given page and returns that same object, not a
     * copy. nid and branch number are overwritten on every call, so a page carries the values of
     * its last row. A seqNo outside 1 to 8 falls to the default branch, where only nid and branch
     * number change.
     */
    private Pnd1AttachRepDTO pnd1DetTaxRepToPnd1AttachRep(Pnd1AttachRepDTO existingDTO, Pnd1DetTaxRepDTO pnd1DetTaxRepDTO,
            int seqNo, int formSeq, String nidBefore) throws Exception {
        
        Pnd1AttachRepDTO pnd1AttachRepDTO = existingDTO;
        
        pnd1AttachRepDTO.setNid(pnd1DetTaxRepDTO.getNid());
        pnd1AttachRepDTO.setBranchNo(pnd1DetTaxRepDTO.getBranchNo());

        switch (seqNo) {
            case 1:

                // formSeq is the row's source sequence number, formatted with String2NumberFormat.
                // The printed number is therefore not the slot position. Example: the ninth joined
                // row, with seqNo 12, lands in slot 2 of page two and prints 12.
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
                // Slot 1's income type goes into the field named IncTypePnd1, which getDetTax
                // reads back when k is 1; slots 2 to 8 use the matching numbered fields.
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
            case 8:
                pnd1AttachRepDTO.setSeqNo8(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
                pnd1AttachRepDTO.setNidWhld8(pnd1DetTaxRepDTO.getNidWhld());
                pnd1AttachRepDTO.setAccNo8(pnd1DetTaxRepDTO.getAccNo());
                pnd1AttachRepDTO.setTitleDescWhld8(pnd1DetTaxRepDTO.getTitleDescWhld());
                pnd1AttachRepDTO.setFnameWhld8(pnd1DetTaxRepDTO.getFnameWhld());
                pnd1AttachRepDTO.setSnameWhld8(pnd1DetTaxRepDTO.getSnameWhld());
                pnd1AttachRepDTO.setBuildingName8(pnd1DetTaxRepDTO.getBuildingName());
                pnd1AttachRepDTO.setVillageName8(pnd1DetTaxRepDTO.getVillageName());
                pnd1AttachRepDTO.setFloorNo8(pnd1DetTaxRepDTO.getFloorNo());
                pnd1AttachRepDTO.setRoomNo8(pnd1DetTaxRepDTO.getRoomNo());
                pnd1AttachRepDTO.setAddNo8(pnd1DetTaxRepDTO.getAddNo());
                pnd1AttachRepDTO.setMooNo8(pnd1DetTaxRepDTO.getMooNo());
                pnd1AttachRepDTO.setSoi8(pnd1DetTaxRepDTO.getSoi());
                pnd1AttachRepDTO.setYaek8(pnd1DetTaxRepDTO.getYaek());
                pnd1AttachRepDTO.setStreetName8(pnd1DetTaxRepDTO.getStreetName());
                pnd1AttachRepDTO.setTambonName8(pnd1DetTaxRepDTO.getTambonName());
                pnd1AttachRepDTO.setAmphorName7(pnd1DetTaxRepDTO.getAmphorName());
                pnd1AttachRepDTO.setProvinceName8(pnd1DetTaxRepDTO.getProvinceName());
                pnd1AttachRepDTO.setPostalCode8(pnd1DetTaxRepDTO.getPostalCode());
                pnd1AttachRepDTO.setTaxRate8(pnd1DetTaxRepDTO.getTaxRate());
                pnd1AttachRepDTO.setPaidAmt8(pnd1DetTaxRepDTO.getPaidAmt());
                pnd1AttachRepDTO.setTaxAmt8(pnd1DetTaxRepDTO.getTaxAmt());
                pnd1AttachRepDTO.setPayCon8(pnd1DetTaxRepDTO.getPayCon());
                pnd1AttachRepDTO.setIncTypePnd8(pnd1DetTaxRepDTO.getIncTypePnd1());

                break;
            default:

                break;
        }
        
        return pnd1AttachRepDTO;
    }
    
    /**
     * Returns the reference document number for a filing, keyed by the master file's name. There
     * are three outcomes. If the file is not flagged online, the result has an empty refDocNo and
     * cert error status 0. If it is online but not yet sent, a new, unfilled response DTO comes
     * back. If it is online and sent, the web service's response is returned.
     */
    public GetRefDocNoResponseDTO preparePrintReport() throws Exception {
        
        GetRefDocNoResponseDTO ret = new GetRefDocNoResponseDTO();

        // Only the file name, without its directories, is used as the lookup key, so two files
        // with the same name in different folders share a flag.
        if (!ReportFunctionService.getOnlineFlag(new File(this.masFile).getName())) {
            ret.setRefDocNo("");
            ret.setCertErrorStatus("0");
            return ret;
        }

        if (ReportFunctionService.checkSentFile(new File(this.masFile).getName())) {
            Pnd1ASMasBean mas = (Pnd1ASMasBean)this.masList.get(0);
            // Sends the file name, the first master's nid, form type and tax year, this report's
            // form tag and a literal 0. Exceptions from the call propagate to the caller.
            ret = CallWebService.getSvsRefDocNo(new File(this.masFile).getName(), mas.getNid(), pndType, mas.getFormType(), mas.getTaxYear(), "0");
        }

        return ret;
    }    
    
    /**
     * Flattens the first cover row into one PndDto for the form; any further rows are ignored. An
     * empty input list gives an empty result.
     */
    public ArrayList<PndDto> getMas(ArrayList<Pnd1ASMasRepDTO> masList) {

        ArrayList<PndDto> list = new ArrayList<PndDto>();
        PndDto dto = new PndDto();

        if (masList.size() > 0) {

            dto.setTaxMonth(masList.get(0).getTaxmonth()); //key
            dto.setTaxYear(masList.get(0).getTaxYear());//key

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

            // A postal code from prepareMasReport has exactly five characters, either the real
            // code or five spaces, so each box gets one character. Any other length leaves all
            // five boxes unset.
            String postalCode = masList.get(0).getPostalCode();
            if (postalCode.length() == 5) {
                dto.setPostalCode1(postalCode.substring(0, 1));
                dto.setPostalCode2(postalCode.substring(1, 2));
                dto.setPostalCode3(postalCode.substring(2, 3));
                dto.setPostalCode4(postalCode.substring(3, 4));
                dto.setPostalCode5(postalCode.substring(4, 5));
            }

            String incdForm = masList.get(0).getFormType(); //key
            String submitNo = masList.get(0).getSubmitNo();

            // A form type made only of zeros, one to four of them, is folded to 0, and then a form
            // type of 0 or empty blanks the submit number. Example: 000 becomes 0 with an empty
            // submitNo, while 01 stays 01 and keeps its submit number.
            if (incdForm.equals("0") || incdForm.equals("00") || incdForm.equals("000") || incdForm.equals("0000")) {
                incdForm = "0";
            }
            if (incdForm.equals("0") || incdForm.equals("")) {
                submitNo = "";
            }

            dto.setIncdForm(incdForm);//key
            dto.setSubmitNo(submitNo);//key

            // The form detail value is fixed at 2, and the electronic and paper case and
            // attachment counts are all sent empty.
            String formDetail = "2"; //key

            String noOfCaseElec = "";
            String noOfAttchElec = "";
            String noOfCase = "";
            String noOfAttch = "";

            dto.setFormDetail(formDetail);
            dto.setNoOfCaseElec(noOfCaseElec);
            dto.setNoOfAttchElec(noOfAttchElec);
            dto.setNoOfCase(noOfCase);
            dto.setNoOfAttch(noOfAttch);

            // สาเหตุการจ่าย
            String numItem1 = NumberUtil.String2NumberFormat(masList.get(0).getNum401N().replaceAll(",", ""));
            // Commas are stripped before each value is formatted again, so a value such as
            // 1,234.50 is handed over as 1234.50.
            String paidAmt1 = NumberUtil.String2Currency(masList.get(0).getPaid401NAmt().replaceAll(",", ""));
            String taxAmt1 = NumberUtil.String2Currency(masList.get(0).getTax401NAmt().replaceAll(",", ""));
            // Group 2 has no source here and is sent blank. The income types go to groups 1, 3, 4
            // and 5 in the order 401N, 4012, 402I, 402E, and group 6 holds the totals.
            String numItem2 = "";
            String paidAmt2 = "";
            String taxAmt2 = "";
            String numItem3 = NumberUtil.String2NumberFormat(masList.get(0).getNum4012().replaceAll(",", ""));
            String paidAmt3 = NumberUtil.String2Currency(masList.get(0).getPaid4012Amt().replaceAll(",", ""));
            String taxAmt3 = NumberUtil.String2Currency(masList.get(0).getTax4012Amt().replaceAll(",", ""));
            String numItem4 = NumberUtil.String2NumberFormat(masList.get(0).getNum402I().replaceAll(",", ""));
            String paidAmt4 = NumberUtil.String2Currency(masList.get(0).getPaid402IAmt().replaceAll(",", ""));
            String taxAmt4 = NumberUtil.String2Currency(masList.get(0).getTax402IAmt().replaceAll(",", ""));
            String numItem5 = NumberUtil.String2NumberFormat(masList.get(0).getNum402E().replaceAll(",", ""));
            String paidAmt5 = NumberUtil.String2Currency(masList.get(0).getPaid402EAmt().replaceAll(",", ""));
            String taxAmt5 = NumberUtil.String2Currency(masList.get(0).getTax402EAmt().replaceAll(",", ""));

            String numItem6 = NumberUtil.String2NumberFormat(masList.get(0).getTotalNum().replaceAll(",", ""));
            String paidAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalpaidAmt().replaceAll(",", ""));
            String taxAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalTaxAmt().replaceAll(",", ""));

            // Tax fields 7 and 8 are sent blank.
            String taxAmt7 = "";
            String taxAmt8 = "";

            //key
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

            // The result holds at most this one element.
            list.add(dto);
        }

        return list;
    }    
    
    /**
     * Expands the attachment pages into one PndDto for each filled slot, page by page, and slots 1
     * to 7 within a page. getDetTax returns null for an empty slot, and those are skipped. Any
     * exception is printed to standard output and the rows built so far are returned, so a failure
     * yields a shorter list rather than an error.
     */
    public ArrayList<PndDto> getDet(ArrayList<Pnd1AttachRepDTO> detList) {

        ArrayList<PndDto> list = new ArrayList<PndDto>();
        PndDto dto = null;
        try {
            // แจ้งผู้ถูกหัก
            if (detList.size() > 0) {

                for (int i = 0; i < detList.size(); i++) {
                    // k runs from 1 to 7, matching the seven rows per page that prepareDetReport
                    // produces.
                    for (int k = 1; k < 8; k++) {
                        // i is the zero-based page index and k the one-based slot on that page.
                        dto = getDetTax(i, k, detList);
                        if (dto != null) {
                            list.add(dto);
                        }
                    }
                }
            }
        } catch (Exception ex) {

            System.out.println("PND1ASReport getDDet :  Exception Error : " + ex);
        }
        return list;
    }

    /**
     * Builds the PndDto for slot k of page i. It returns null when the slot's payee id is empty,
     * and also when any exception occurs, after printing it to standard output. For k outside 1 to
     * 7 the slot id stays empty and null is returned.
     */
    public PndDto getDetTax(int i, int k, ArrayList<Pnd1AttachRepDTO> detList) {

        PndDto dto = null;
        try {
            String fullName = "";
            String titleDesc = "";
            String firstName = "";
            String surName = "";
            String address = "";

            String pageNo = "";
            String seqNo = "";
            String formSeq = "";
            String refSeqNo = "";
            String paidDate = "";
            String incType = "";
            String incTypeDesc = "";
            String paidAmt = "";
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
            String branchNo1 = "";
            String branchNo2 = "";
            String branchNo3 = "";
            String branchNo4 = "";
            String branchNo5 = "";
            String branchNo6 = "";
            String slotNidWhld = "";

            // The page number is one-based: page index 0 prints as 1.
            pageNo = (i + 1) + ""; //key
            if (k == 1) {
                slotNidWhld = detList.get(i).getNidWhld1();
            } else if (k == 2) {
                slotNidWhld = detList.get(i).getNidWhld2();
            } else if (k == 3) {
                slotNidWhld = detList.get(i).getNidWhld3();
            } else if (k == 4) {
                slotNidWhld = detList.get(i).getNidWhld4();
            } else if (k == 5) {
                slotNidWhld = detList.get(i).getNidWhld5();
            } else if (k == 6) {
                slotNidWhld = detList.get(i).getNidWhld6();
            } else if (k == 7) {
                slotNidWhld = detList.get(i).getNidWhld7();
            }

            // An empty payee id marks an unused slot, as on a short last page. A null id throws at
            // equals, and the catch returns null in that case too.
            if (!slotNidWhld.equals("")) {
                if (k == 1) {
                    formSeq = detList.get(i).getSeqNo1();//key
                    titleDesc = detList.get(i).getTitleDescWhld1();
                    firstName = detList.get(i).getFnameWhld1();
                    surName = detList.get(i).getSnameWhld1();
                    nidWhld = detList.get(i).getNidWhld1();//key
                    address = detList.get(i).getAddress(1);//key
                    incType = detList.get(i).getIncTypePnd1();//key
                    paidAmt = detList.get(i).getPaidAmt1();//key
                    taxAmt = detList.get(i).getTaxAmt1();//key
                   
                } else if (k == 2) {
                    formSeq = detList.get(i).getSeqNo2();//key
                    titleDesc = detList.get(i).getTitleDescWhld2();
                    firstName = detList.get(i).getFnameWhld2();
                    surName = detList.get(i).getSnameWhld2();
                    nidWhld = detList.get(i).getNidWhld2();
                    address = detList.get(i).getAddress(2);
                    incType = detList.get(i).getIncTypePnd2();
                    paidAmt = detList.get(i).getPaidAmt2();
                    taxAmt = detList.get(i).getTaxAmt2();

                } else if (k == 3) {
                    formSeq = detList.get(i).getSeqNo3();//key
                    titleDesc = detList.get(i).getTitleDescWhld3();
                    firstName = detList.get(i).getFnameWhld3();
                    surName = detList.get(i).getSnameWhld3();
                    nidWhld = detList.get(i).getNidWhld3();
                    address = detList.get(i).getAddress(3);
                    incType = detList.get(i).getIncTypePnd3();

                    paidAmt = detList.get(i).getPaidAmt3();
                    taxAmt = detList.get(i).getTaxAmt3();
                    
                } else if (k == 4) {
                    formSeq = detList.get(i).getSeqNo4();//key
                    titleDesc = detList.get(i).getTitleDescWhld4();
                    firstName = detList.get(i).getFnameWhld4();
                    surName = detList.get(i).getSnameWhld4();
                    nidWhld = detList.get(i).getNidWhld4();

                    address = detList.get(i).getAddress(4);
                    incType = detList.get(i).getIncTypePnd4();
                    
                    paidAmt = detList.get(i).getPaidAmt4();
                    taxAmt = detList.get(i).getTaxAmt4();
                    
                } else if (k == 5) {
                    formSeq = detList.get(i).getSeqNo5();//key
                    titleDesc = detList.get(i).getTitleDescWhld5();
                    firstName = detList.get(i).getFnameWhld5();
                    surName = detList.get(i).getSnameWhld5();
                    nidWhld = detList.get(i).getNidWhld5();

                    address = detList.get(i).getAddress(5);
                    incType = detList.get(i).getIncTypePnd5();
                    
                    paidAmt = detList.get(i).getPaidAmt5();
                    taxAmt = detList.get(i).getTaxAmt5();
                    
                } else if (k == 6) {
                    formSeq = detList.get(i).getSeqNo6();//key
                    titleDesc = detList.get(i).getTitleDescWhld6();
                    firstName = detList.get(i).getFnameWhld6();
                    surName = detList.get(i).getSnameWhld6();
                    nidWhld = detList.get(i).getNidWhld6();

                    address = detList.get(i).getAddress(6);
                    incType = detList.get(i).getIncTypePnd6();
                    
                    paidAmt = detList.get(i).getPaidAmt6();
                    taxAmt = detList.get(i).getTaxAmt6();
                    
                    paycon = detList.get(i).getPayCon6();
                    
                } else if (k == 7) {
                    formSeq = detList.get(i).getSeqNo7();//key
                    titleDesc = detList.get(i).getTitleDescWhld7();
                    firstName = detList.get(i).getFnameWhld7();
                    surName = detList.get(i).getSnameWhld7();
                    nidWhld = detList.get(i).getNidWhld7();

                    address = detList.get(i).getAddress(7);
                    incType = detList.get(i).getIncTypePnd7();
                    
                    paidAmt = detList.get(i).getPaidAmt7();
                    taxAmt = detList.get(i).getTaxAmt7();
                    
                }

                // A 13-character payee id is split into one character per box. Any other length
                // leaves all thirteen boxes empty, and the id itself is not set on the DTO.
                if (nidWhld.length() == 13) {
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

                // Parts are joined with single spaces, so an empty title leaves a leading space.
                fullName = titleDesc + " " + firstName + " " + surName;
                dto = new PndDto();

                dto.setFormSeq(formSeq);//key
                // refSeqNo, seqNo, the branch fields and incTypeDesc are never filled in this
                // method and go out as empty strings.
                dto.setRefSeqNo(refSeqNo);
                dto.setSeqNo(seqNo);

                dto.setPageNo(pageNo);//key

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

                // The title code field receives the title description text, not a code.
                dto.setTitleCode(titleDesc);// key
                dto.setFullName(fullName);//key
                dto.setFirstName(firstName);//key
                dto.setSurName(surName);//key
                // The same address text goes into both address fields.
                dto.setAddress(address);//key
                dto.setAddress2(address);//key

                dto.setIncType(incType);//key
                dto.setIncTypeDesc(incTypeDesc);//key

                // Commas are removed from the amounts, which retrieveDetReport formatted with
                // String2Currency.
                dto.setPaidAmt(paidAmt.replaceAll(",", ""));//key
                dto.setTaxAmt(taxAmt.replaceAll(",", ""));//key
            }
        } catch (Exception ex) {
            System.out.println("PND1ASReport getDetTax :  Exception Error : " + ex);
        }
        return dto;
    }
}
