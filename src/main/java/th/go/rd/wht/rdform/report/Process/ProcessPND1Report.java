/*
 * Produces the PND1 report PDFs and returns the reference document number, whtCcode and output
 * folder joined by spaces. PND1Report.preparePrintReport gives a reference response. Only with a
 * reference number and certificate status "0" does the code fill template parameters, write
 * optional detail PDFs and then the master PDF, and record the reference data with the master
 * row's tax month and year. A non-zero status records certificate status "1" instead. LoggerSQLite
 * receives the outcome, and exceptions are caught and logged.
 */
package th.go.rd.wht.rdform.report.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.log.LoggerSQLite;
import th.go.rd.wht.rdform.report.dto.Pnd1AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1MasRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.service.PND1Report;
import th.go.rd.wht.rdform.report.service.ReportFunctionService;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetTaxBean;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ProxySetting;
import th.go.rd.wht.rdform.utils.ReportUtils;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.utils.ResourcesUtils;
import th.go.rd.wht.rdform.utils.SVSFilesCreatorUtils;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

public class ProcessPND1Report {
	private static final Logger logger = Logger.getRootLogger();
	// rows printed on one detail page
	private static final int NUMBER_ROWS_OF_PAGE = 8;
	/**
	 * Arguments 0 to 4 are read before the try, so fewer than five throws without an error entry.
	 * refDocNo and whtCcode stay empty in the result unless the success branch sets them.
	 */
	public static String main(String[] args){
    	logger.info(">> ProcessPND1Report");
    	String refDocNo = "";
    	String whtCcode = "";
    	ResourcesFactory config = new ResourcesFactory("config/config.xml");
		
		String pndType = args[0];
		String nid = args[1];
		String noOfSend = args[2];
		String fileFormat = args[3];
		String option = args[4];
		String fileTextName = pndType;
		// Exactly six arguments replace pndType as the base name for PDF files and log entries.
		if(args.length==6)
			fileTextName = args[5];
		
		String pathSavePDF = ResourcesUtils.getPathExportPdf(config, pndType);
		String regRefNo=config.getRegRefNo();
		
		try {
			ProxySetting.setUpProxy();
	    	logger.info("OK");
			
			PND1Report pnd1Report = new PND1Report(fileFormat, nid, noOfSend);
			
			GetRefDocNoResponseDTO svsResponseData = pnd1Report.preparePrintReport();
			
			//SVS
			if(svsResponseData.getRefDocNo()!=null && svsResponseData.getCertErrorStatus().equals("0")){
				
				ArrayList<Pnd1MasRepDTO> masList =  pnd1Report.retrieveMasReport();
				String nid1,nid2,nid3,nid4,nid5,nid6,nid7,nid8,nid9,nid10,nid11,nid12,nid13;
				nid1=nid2=nid3=nid4=nid5=nid6=nid7=nid8=nid9=nid10=nid11=nid12=nid13="";
				String branchNo1, branchNo2,branchNo3,branchNo4,branchNo5,branchNo6;
				branchNo1=branchNo2=branchNo3=branchNo4=branchNo5=branchNo6="";
				
				// Only the first master row supplies nid and branch; an empty list ends in the
				// Report|Error entry.
				String branchNo = masList.get(0).getBranchNo();
				String whtNid = masList.get(0).getNid();
				// One parameter per character; a nid not exactly 13 long, or a branch not exactly
				// 6 long, leaves its fields empty.
				if(whtNid.length()==13){
					nid1=whtNid.substring(0, 1);
					nid2=whtNid.substring(1, 2);
					nid3=whtNid.substring(2, 3);
					nid4=whtNid.substring(3, 4);
					nid5=whtNid.substring(4, 5);
					nid6=whtNid.substring(5, 6);
					nid7=whtNid.substring(6, 7);
					nid8=whtNid.substring(7, 8);
					nid9=whtNid.substring(8, 9);
					nid10=whtNid.substring(9, 10);
					nid11=whtNid.substring(10, 11);
					nid12=whtNid.substring(11, 12);
					nid13=whtNid.substring(12, 13);
				}	
				
				if(branchNo.length()==6){
					branchNo1=branchNo.substring(0, 1);
					branchNo2=branchNo.substring(1, 2);
					branchNo3=branchNo.substring(2, 3);
					branchNo4=branchNo.substring(3, 4);
					branchNo5=branchNo.substring(4, 5);
					branchNo6=branchNo.substring(5, 6);
				}

				
				ArrayList<PndDto> listM = pnd1Report.getMas(masList);
				
				refDocNo = NumberUtil.refDocNoFormatToFormal(svsResponseData.getRefDocNo());
				whtCcode = svsResponseData.getWhtCcode();
				
				Map<String,Object> parameters = new HashMap<String, Object>();
				parameters.put("refDocNo", refDocNo);
				parameters.put("whtCcode", whtCcode);
				parameters.put("regRefNo", NumberUtil.regNoFormatToFormal(regRefNo));
				parameters.put("nid1", nid1);parameters.put("nid2", nid2);parameters.put("nid3", nid3);parameters.put("nid4", nid4);
				parameters.put("nid5", nid5);parameters.put("nid6", nid6);parameters.put("nid7", nid7);parameters.put("nid8", nid8);
				parameters.put("nid9", nid9);parameters.put("nid10", nid10);parameters.put("nid11", nid11);parameters.put("nid12", nid12);
				parameters.put("nid13", nid13);
				parameters.put("branchNo1", branchNo1);parameters.put("branchNo2", branchNo2);parameters.put("branchNo3", branchNo3);
				parameters.put("branchNo4", branchNo4);parameters.put("branchNo5", branchNo5);parameters.put("branchNo6", branchNo6);
				
				// Master PDF name and template
				String masPdfName = fileTextName + "_MAS";
				File masTemplate = new File(ResourcesUtils.getPathSourceFileTemplateMas(config, pndType,"","",""));
				
				if(option.equals("Y")){
					// Create Detail PDF
					logger.info(">> Create Detail PDF");
					int startReadRecord = 0;
					// Static batch size read by FileUtils, set before reading. 1200 is 150 pages
					// of 8 rows, so full batches end on a page boundary.
					FileUtils.maxArrayRecord = 1200;
					
					int detPdfFile=0;
					String detFile = config.getPathImportCSV()+File.separator+pndType+File.separator+pndType+"_DET_"+nid+"_"+noOfSend+".csv";
					String detTaxFile = config.getPathImportCSV()+File.separator+pndType+File.separator+pndType+"_DET_TAX_"+nid+"_"+noOfSend+".csv";
					
					ArrayList<Pnd1DetBean> arrDetBean = null;
					ArrayList<Pnd1DetTaxBean> arrDetTaxBean = null;
				
					// Commas are stripped from the sixth item count, e.g. "1,500" gives 1500; more
					// than 1200 records means numbered detail PDFs from 1.
					int totNum = Integer.parseInt(listM.get(0).getNumItem6().replaceAll(",", ""));
					if(totNum>FileUtils.maxArrayRecord)
						detPdfFile=1;
					
					// count first holds total pages: 1500 records give ceil(1500/8) = 188 pages
					// and ceil(1500/1200) = 2 PDFs. It is then reset to track records already
					// printed.
					int count = (int) Math.ceil(totNum/(double)NUMBER_ROWS_OF_PAGE);
					int maxDetPdfFile = (int) Math.ceil(totNum/(double)FileUtils.maxArrayRecord);
					String pageLast = NumberUtil.Integer2NumberFormat(count)+"";
					count=0;
					// read the detail files in batches of maxArrayRecord records, one PDF per batch
					do{
						if(detPdfFile>0)
							logger.info("detPdfFile = "+detPdfFile+"/"+maxDetPdfFile);
						
						arrDetBean = FileUtils.readTextDelimitedtoArrayList(detFile, "\\|", startReadRecord);
						arrDetTaxBean = FileUtils.readTextDelimitedtoArrayList(detTaxFile, "\\|", startReadRecord);
						
						pnd1Report.setDetList(arrDetBean);
						pnd1Report.setDetTaxList(arrDetTaxBean);
						
						startReadRecord += FileUtils.maxArrayRecord;
						
						ArrayList<Pnd1AttachRepDTO> detList = pnd1Report.retrieveDetReport();
						ArrayList<PndDto> listD = pnd1Report.getDet(detList);
						
						parameters.put("pageLast", pageLast);
						// Pages used by earlier batches: the second batch sees count 1200, so
						// 1200/8 = 150. count is updated only after this.
						parameters.put("startPage", count/NUMBER_ROWS_OF_PAGE);
						
						count += arrDetBean.size();
						
						// The master row's electronic attachment count is the total page count
						// here and "0" without details.
						listM.get(0).setNoOfAttchElec(pageLast);
						
						String detPdfName = fileTextName+"_DET"+(detPdfFile>0?detPdfFile:"");
						File detTemplate = new File(ResourcesUtils.getPathSourceFileTemplateDet(config, pndType, ""));
						
						ReportUtils.createReport(pathSavePDF, detPdfName, detTemplate, parameters, listD);
						
						detPdfFile++;
					}while(!arrDetBean.isEmpty());
				}else{
					listM.get(0).setNoOfAttchElec("0");
				}
				
				if("".equals(svsResponseData.getRefDocNo())){
					listM.get(0).setNoOfAttch("1");
				}else{
					listM.get(0).setNoOfAttch("-");
				}
				
				// Create Master PDF
				logger.info(">> Create Master PDF");
				// Comes after the detail loop so the master row holds the counts set above.
				ReportUtils.createReport(pathSavePDF, masPdfName, masTemplate, parameters, listM);
				
				// Unlike PND1AS, the tax month is taken from the master row.
				ReportFunctionService.updateSwcRefdocNoData(svsResponseData, fileFormat, nid, pndType, listM.get(0).getTaxMonth(), listM.get(0).getTaxYear(), noOfSend);
				
				SVSFilesCreatorUtils.openExplorer(pathSavePDF);
			}else if(svsResponseData.getCertErrorStatus()!=null && !svsResponseData.getCertErrorStatus().equals("0")){
				
				// update cer_stat => 1
				ReportFunctionService.updateCerStatData("1",fileFormat,nid,noOfSend,pndType);
			}
			
			if(!"".equals(fileTextName)){
				LoggerSQLite.InsertProcess(fileTextName, "Report|Complete");
				LoggerSQLite.InsertProcess(fileTextName+"_PDF",pathSavePDF, "Report|Complete");
			}
			
			logger.info("Create Report Complete");
		} catch (Exception ex) {
			// A separate try stops a failing log write from escaping main; only the exception
			// message is kept.
			try {
				if(!"".equals(fileTextName))
					LoggerSQLite.InsertProcess(fileTextName, "Report|Error");
			}catch(Exception e){
				logger.error("Cannot update FileStatus");
			}
	    	logger.error("Exception while create PND1 report: "+ ex.getMessage());
		}
		return refDocNo+" "+whtCcode+" "+pathSavePDF;
    }
    
}
