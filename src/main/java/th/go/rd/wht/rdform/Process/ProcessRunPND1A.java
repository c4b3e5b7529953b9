/*
 * Builds and uploads a PND1A submission from four pipe-delimited CSV files named by taxpayer id
 * and send number. main loads the master and summary files at once, then reads the two detail
 * files chunk by chunk and hands each chunk to SVSUtilsMultiDatafiles, stopping when the data-file
 * writer returns null. Page and sequence numbers left in FileUtils statics after each write seed
 * the next one. Income-type totals from every chunk are merged into the WhtForm, then a control
 * file is written, the package is zipped and uploaded, and a reference row is stored per source
 * file, with the tax month given as "0".
 */
package th.go.rd.wht.rdform.Process;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.log.LoggerSQLite;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1AMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASumBean;
import th.go.rd.wht.rdform.svs.bean.WhtForm;
import th.go.rd.wht.rdform.svs.bean.WhtFormDetail;
import th.go.rd.wht.rdform.svs.bean.WhtFormMapper;
import th.go.rd.wht.rdform.svs.bean.comparator.DetSeqNoComparator;
import th.go.rd.wht.rdform.svs.bean.comparator.DetTaxSeqNoComparator;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ProxySetting;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.utils.ResourcesUtils;
import th.go.rd.wht.rdform.utils.SVSUtils;
import th.go.rd.wht.rdform.utils.SVSUtilsMultiDatafiles;
import th.go.rd.wht.rdform.utils.Tools;

public class ProcessRunPND1A {
	private static final Logger logger = Logger.getRootLogger();
	
	/**
	 * Arguments are form type, taxpayer id, send number, file format and input folder
	 * (concatenated directly with file names); a sixth, the tracked file name, is read only when
	 * exactly six are supplied. A missing argument throws inside the try, and because fileTextName
	 * is still empty no status row is written.
	 */
	public static void main(String[] args) {
		logger.info(">> ProcessRunPND1A");
		String fileTextName = "";
		try{
			//Set proxy
			ProxySetting.setUpProxy();
			
			ResourcesFactory config = new ResourcesFactory("config/config.xml");
			// Shared static in FileUtils; with 80000 the boundary for a new data file falls at
			// every 400000 detail records.
			FileUtils.maxArrayRecord = 80000;
			
			//System parameter
			String pndType	= args[0];
			String nid	= args[1];  
			String noOfSend		= args[2];
			String fileFormat		= args[3];
			String pathFileFolder 	= args[4];
			if(args.length==6){
				fileTextName = args[5];
			}	
			// Offsets move forward by each chunk's size so successive reads do not overlap; the
			// counts go to the control file.
			int startReadRecord = 0;
			int startReadTaxRecord = 0;
			int countDetRecord=0;
			int countDetTaxRecord=0;	
			// Numbering of data files begins at 2 and is corrected after the loop.
			int dataFilesIndex = 2;

			//Multi DAT Files
			int fraction = 0;
			// Passed into every write so that page and sequence numbers run on across chunks.
			int tmpPageNo = 1;
			int tmpSeqNo = 0;
			
			//PND1A_MAS.csv, PND1A_DET.csv, PND1A_DET_TAX.csv, PND1A_SUM.csv
			String pathFileMas 	= pathFileFolder + "PND1A_MAS_" + nid +"_"+noOfSend+".csv";
			String pathFileDet 	= pathFileFolder + "PND1A_DET_" + nid +"_"+noOfSend+".csv";
			String pathFileDetTax 	= pathFileFolder + "PND1A_DET_TAX_" + nid +"_"+noOfSend+".csv";
			String pathFileSum 	= pathFileFolder + "PND1A_SUM_" + nid +"_"+noOfSend+".csv";			
			String svsDataFile 		= "";
			// Empty rather than null so the loop starts; svsDataFile holds the latest non-null
			// path from the writer.
			String tmpsvsDataFile 	= "";
						
			//Step 1 Create DAT Files
			String pathSaveSvs = ResourcesUtils.getPathExportSVS(config, pndType);
			
			//Offline drop file
			ArrayList<Pnd1AMasBean> arrMasBean = FileUtils.readTextDelimitedtoArrayList(pathFileMas, "\\|");
			ArrayList<Pnd1ASumBean>	arrSumBean = FileUtils.readTextDelimitedtoArrayList(pathFileSum, "\\|");
		
			// Only the first master row is used; an empty master file throws and ends in the catch
			// block.
			Pnd1AMasBean pnd1aMasBean=arrMasBean.get(0);

			logger.info("OK");

			String chkBitData = "1";
			ArrayList<WhtFormDetail> arrWhtFormDetail = new ArrayList<WhtFormDetail>();
			
			//DAT files
			logger.info(">> Create Data file");
			while(tmpsvsDataFile != null){
				ArrayList<Pnd1ADetBean> arrDetBean=new ArrayList<Pnd1ADetBean>();
				ArrayList<Pnd1ADetTaxBean> arrDetTaxBean=new ArrayList<Pnd1ADetTaxBean>();

				arrDetBean  = FileUtils.readTextDelimitedtoArrayList(pathFileDet, "\\|",startReadRecord);
				arrDetTaxBean  = FileUtils.readTextDelimitedtoArrayList(pathFileDetTax, "\\|",startReadTaxRecord);
				
				startReadRecord += arrDetBean.size();
				startReadTaxRecord += arrDetTaxBean.size();
				
				// After any chunk gives "0" no later chunk is checked, so the flag passed to the
				// upload remains "0".
				if(chkBitData == "1"){
					chkBitData = chkBit(arrDetBean);
				}
				
				// Adds five entries per pass, one per income code, even for the final pass with
				// empty chunks.
				ArrayList<WhtFormDetail> MapWhtFormDetailData = MapWhtFormDetail(arrDetTaxBean);
				for(WhtFormDetail line:MapWhtFormDetailData){
					arrWhtFormDetail.add(line);
				}
				
				tmpsvsDataFile = SVSUtilsMultiDatafiles.writeDataFilePND1AMultifiles(pathSaveSvs, pnd1aMasBean, arrDetBean, arrDetTaxBean,dataFilesIndex,tmpPageNo,tmpSeqNo);
				
				// Runs after the write call, so the sort does not change the order of rows handed
				// to writeDataFilePND1AMultifiles.
				Collections.sort(arrDetBean, new DetSeqNoComparator());
				Collections.sort(arrDetTaxBean, new DetTaxSeqNoComparator());
				
				if(tmpsvsDataFile != null)
					svsDataFile = tmpsvsDataFile;
						
				if(arrDetBean.size()>0){
					countDetRecord +=arrDetBean.size();
					
					// Example: counts of 80000, 160000 and so on reach 400000 after five full
					// chunks; 400000 % 400000 = 0 moves the index from 2 to 3.
					fraction = countDetRecord % (FileUtils.maxArrayRecord*5);
					if(fraction==0){
						dataFilesIndex++;
					}
					
					// Taken from FileUtils statics after the write; an empty chunk keeps the
					// previous values.
					tmpPageNo = FileUtils.lastPageNo;
					tmpSeqNo  = FileUtils.lastSeqNo;					
				}
				
				if(arrDetTaxBean.size()>0){
					countDetTaxRecord +=arrDetTaxBean.size();
				}
			}
			
			// When the final count is an exact multiple of 400000 the last increment is taken
			// back, e.g. 800000 rows give index 4, then 3. With no detail rows fraction stays 0,
			// so the index becomes 1.
			if(fraction==0){
				dataFilesIndex--;
			}
			
			logger.info("OK");			
			
			//Control file
			logger.info(">> Create Control file");
			// Unlike the PND1 version, no taxpayer id is passed; the master bean and the summed
			// detail counts are used.
			String svsCtrlFile = SVSUtilsMultiDatafiles.writeControlFilePND1A(pathSaveSvs, pnd1aMasBean, arrSumBean, countDetRecord,countDetTaxRecord);  
			
			//STEP 3 - Create ZIP Files
			String pathFolderZip =ResourcesUtils.getPathExportZip( config, pndType);

			String refRegNo = config.getRegRefNo();
			WhtForm whtForm = WhtFormMapper.setWhtForm(pnd1aMasBean, pndType, refRegNo);
			// Replaces per-chunk entries with the merged totals for each income code.
			whtForm.setWhtFormDetail( MapSumWhtFormDetail(arrWhtFormDetail));
			whtForm.setSenderName(CallWebService.getSenderName());
			// The returned zip path gives the file name stored with each source CSV below; the
			// master's total count text is converted to an Integer.
			String pathZipFile = SVSUtilsMultiDatafiles.createAndUploadSVSMutiDataFiles(config, nid, svsDataFile, svsCtrlFile,pathFolderZip, pathSaveSvs,NumberUtil.String2Integer(pnd1aMasBean.getTotNum()),pnd1aMasBean.getTotAmt(),pnd1aMasBean.getTotTax(),dataFilesIndex, refRegNo, whtForm,chkBitData);
			// The tax month argument is the constant "0" rather than a value from the master bean.
			SVSUtils.insertSwcRefDocNoData(whtForm, pnd1aMasBean.getNid(), pnd1aMasBean.getTaxYear(), "0", pnd1aMasBean.getFormType(), 
					new File(pathZipFile).getName(), new File(pathFileMas).getName(), pndType, fileFormat);
			SVSUtils.insertSwcRefDocNoData(whtForm, pnd1aMasBean.getNid(), pnd1aMasBean.getTaxYear(), "0", pnd1aMasBean.getFormType(), 
					new File(pathZipFile).getName(), new File(pathFileDet).getName(), pndType, fileFormat);
			SVSUtils.insertSwcRefDocNoData(whtForm, pnd1aMasBean.getNid(), pnd1aMasBean.getTaxYear(), "0", pnd1aMasBean.getFormType(), 
					new File(pathZipFile).getName(), new File(pathFileDetTax).getName(), pndType, fileFormat);
			SVSUtils.insertSwcRefDocNoData(whtForm, pnd1aMasBean.getNid(), pnd1aMasBean.getTaxYear(), "0", pnd1aMasBean.getFormType(), 
					new File(pathZipFile).getName(), new File(pathFileSum).getName(), pndType, fileFormat);
			
			// The status row is written only when a sixth argument named the tracked file.
			if(!"".equals(fileTextName)){			
				LoggerSQLite.InsertProcess(fileTextName, "Upload|Complete");
			}
			
			logger.info("SWC Upload Complete");
			
		}catch(Exception ex){
			// A failure of the error-status write is logged separately, and the original exception
			// message is still logged afterwards.
			try{				
				if(!"".equals(fileTextName)){			
					LoggerSQLite.InsertProcess(fileTextName, "Upload|Error");
				}
			}catch(Exception e) {
				logger.error("Cannot update FileStatus");
			}			
			logger.error("<< Exception while running PND1A >> , "+ex.getMessage());
		}			
	}

	// "0" if any withholder id is all zeros, otherwise "1"
	private static String chkBit(ArrayList<Pnd1ADetBean> arrDetBean) {
		for(Pnd1ADetBean line:arrDetBean){
			if(line.getNidWhld().equals("0000000000000"))
				return "0";
		}
		return "1";
	}
	
	/**
	 * For one chunk, counts rows and totals paid and tax amounts under each of the five income
	 * codes, always in the order 401N, 401S, 4012, 402I, 402E. Example: two 402I rows paying
	 * "2,000.00" and "300.00" give 402I with 2 items and 2300.00, and zero entries for the other
	 * codes.
	 */
	private static ArrayList<WhtFormDetail> MapWhtFormDetail(
			ArrayList<Pnd1ADetTaxBean> arrDetTaxBean) {
		ArrayList<WhtFormDetail> data = new ArrayList<WhtFormDetail>();
		ArrayList<String> incType = new ArrayList<String>();
		incType.add("401N");
		incType.add("401S");
		incType.add("4012");
		incType.add("402I");
		incType.add("402E");

		for(String lineIncType:incType){
			WhtFormDetail tmp=new WhtFormDetail();
			Integer NumItem = 0;
			BigDecimal IncAmt = new BigDecimal(0);
			BigDecimal TaxAmt = new BigDecimal(0);

			for(Pnd1ADetTaxBean line:arrDetTaxBean){
				// Case-insensitive match; rows whose code is not one of the five add to no total.
				if(line.getIncTypePnd1().equalsIgnoreCase(lineIncType)){
					NumItem = NumItem+1;
					// Commas are removed first, so "12,345.67" parses as 12345.67; unparseable
					// text throws NumberFormatException, which main catches and logs.
					IncAmt = IncAmt.add(new BigDecimal(NumberUtil.RemoveComma(Tools.chkNullToZero(line.getPaidAmt()))));
					TaxAmt = TaxAmt.add(new BigDecimal(NumberUtil.RemoveComma(Tools.chkNullToZero(line.getTaxAmt()))));
				}
			}

			tmp.setIncTypePnd(lineIncType);
			tmp.setNumItem(NumItem);
			tmp.setIncAmt(IncAmt);
			tmp.setTaxAmt(TaxAmt);
			data.add(tmp);
		}
		return data;
	}

	/**
	 * Merges the entries gathered from all chunks into one per income code by summing counts and
	 * amounts. Example: chunks with 401S entries of 4 items and 80.00 and 1 item and 20.00 give
	 * one 401S entry with 5 items and 100.00. The result always has the same five codes in the
	 * same order.
	 */
	private static ArrayList<WhtFormDetail> MapSumWhtFormDetail(
			ArrayList<WhtFormDetail> arrDetTaxBean) {
		ArrayList<WhtFormDetail> data = new ArrayList<WhtFormDetail>();
		ArrayList<String> incType = new ArrayList<String>();
		incType.add("401N");
		incType.add("401S");
		incType.add("4012");
		incType.add("402I");
		incType.add("402E");

		for(String lineIncType:incType){
			WhtFormDetail tmp=new WhtFormDetail();
			Integer NumItem = 0;
			BigDecimal IncAmt = new BigDecimal(0);
			BigDecimal TaxAmt = new BigDecimal(0);

			for(WhtFormDetail line:arrDetTaxBean){
				if(line.getIncTypePnd().equalsIgnoreCase(lineIncType)){
					NumItem = NumItem+line.getNumItem();
					IncAmt = IncAmt.add(line.getIncAmt());
					TaxAmt = TaxAmt.add(line.getTaxAmt());
				}
			}

			tmp.setIncTypePnd(lineIncType);
			tmp.setNumItem(NumItem);
			tmp.setIncAmt(IncAmt);
			tmp.setTaxAmt(TaxAmt);
			data.add(tmp);
		}
		return data;
	}	
}
