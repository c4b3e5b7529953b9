package th.go.rd.wht.rdform.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.svs.bean.Pnd1ADetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1AMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASumBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1MasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1SumBean;
import th.go.rd.wht.rdform.svs.bean.WhtForm;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/**
 * Writes the SVS files of an upload, zips and uploads them. In the SVS folder, for form PND1 and
 * taxpayer nid, PND1_nid_1.txt is the control file and PND1_nid_2.txt, PND1_nid_3.txt ... are the
 * data files. UTF-8, one record a line, pipe-delimited, the first field the record's kind:
 * control file: H|the master record's CSV columns, S|a summary row's CSV columns (one per row),
 * C|number of DET records|number of DET_TAX records;
 * data files: D|page|seq|a DET record's CSV columns, T|a DET_TAX record's CSV columns.
 * Seq runs 1, 2, 3 ... over all the upload's DET records, eight to a page as on the printed
 * attachment; DET_TAX records point at their DET record by its CSV SEQ_NO, as in the CSV.
 */
public class SVSUtilsMultiDatafiles {
	private static final Logger logger = Logger.getLogger(SVSUtilsMultiDatafiles.class);
	private static final int ROWS_PER_PAGE = 8;

	/** The data file the last batch went to. */
	private static String lastDataFile = "";

	public static String writeDataFilePND1Multifiles(String pathSaveSvs, String nid, Pnd1MasBean mas, ArrayList<Pnd1DetBean> detList, ArrayList<Pnd1DetTaxBean> detTaxList, int dataFilesIndex, int pageNo, int seqNo) throws Exception {
		ArrayList<String> det = new ArrayList<String>();
		for (Pnd1DetBean d : detList) {
			det.add(join(d.getSeqNo(), d.getNidWhld(), d.getTitleName(), d.getFnameWhld(), d.getSnameWhld()));
		}
		ArrayList<String> detTax = new ArrayList<String>();
		for (Pnd1DetTaxBean t : detTaxList) {
			detTax.add(join(t.getRefSeqNo(), t.getIncTypePnd1(), t.getPaidDate(), t.getPaidAmt(), t.getTaxAmt(), t.getPayCon()));
		}
		return writeDataFile(svsFile(pathSaveSvs, "PND1", nid, dataFilesIndex), det, detTax, pageNo, seqNo);
	}

	public static String writeDataFilePND1AMultifiles(String pathSaveSvs, Pnd1AMasBean mas, ArrayList<Pnd1ADetBean> detList, ArrayList<Pnd1ADetTaxBean> detTaxList, int dataFilesIndex, int pageNo, int seqNo) throws Exception {
		ArrayList<String> det = new ArrayList<String>();
		for (Pnd1ADetBean d : detList) {
			det.add(join(d.getSeqNo(), d.getNidWhld(), d.getTitleName(), d.getFnameWhld(), d.getSnameWhld(), d.getBuildName(), d.getRoomNo(), d.getFloorNo(), d.getVillageName(), d.getAddNo(),
					d.getMooNo(), d.getSoi(), d.getYaek(), d.getStreetName(), d.getTambon(), d.getAmphur(), d.getProvince(), d.getMoiCode(), d.getPostalCode()));
		}
		ArrayList<String> detTax = new ArrayList<String>();
		for (Pnd1ADetTaxBean t : detTaxList) {
			detTax.add(join(t.getRefSeqNo(), t.getIncTypePnd1(), t.getPaidAmt(), t.getTaxAmt(), t.getPayCon()));
		}
		return writeDataFile(svsFile(pathSaveSvs, "PND1A", mas.getNid(), dataFilesIndex), det, detTax, pageNo, seqNo);
	}

	public static String writeControlFilePND1(String pathSaveSvs, String nid, Pnd1MasBean mas, ArrayList<Pnd1SumBean> sumList, int countDetRecord, int countDetTaxRecord) throws Exception {
		ArrayList<String> lines = new ArrayList<String>();
		lines.add("H|" + join(mas.getNid(), mas.getBranchNo(), mas.getTitleCode(), mas.getFirstName(), mas.getSurName(), mas.getBuildName(), mas.getRoomNo(), mas.getFloorNo(), mas.getVillageName(),
				mas.getAddNo(), mas.getMooNo(), mas.getSoi(), mas.getYaek(), mas.getStreetName(), mas.getMoiCode(), mas.getPostalCode(), mas.getTelephone(), mas.getFormType(), mas.getTaxYear(),
				mas.getTaxMonth(), mas.getSenderRole(), mas.getTotNum(), mas.getTotAmt(), mas.getTotTax(), mas.getSurAmt(), mas.getGtotTax()));
		for (Pnd1SumBean s : sumList) {
			lines.add("S|" + join(s.getIncTypePnd1(), s.getNumItem(), s.getIncAmt(), s.getTaxAmt(), s.getRefDoc401(), s.getRefDocDate()));
		}
		return writeControlFile(svsFile(pathSaveSvs, "PND1", nid, 1), lines, countDetRecord, countDetTaxRecord);
	}

	public static String writeControlFilePND1A(String pathSaveSvs, Pnd1AMasBean mas, ArrayList<Pnd1ASumBean> sumList, int countDetRecord, int countDetTaxRecord) throws Exception {
		ArrayList<String> lines = new ArrayList<String>();
		lines.add("H|" + join(mas.getNid(), mas.getBranchNo(), mas.getTitleCode(), mas.getFirstName(), mas.getSurName(), mas.getBuildName(), mas.getRoomNo(), mas.getFloorNo(), mas.getVillageName(),
				mas.getAddNo(), mas.getMooNo(), mas.getSoi(), mas.getYaek(), mas.getStreetName(), mas.getMoiCode(), mas.getPostalCode(), mas.getTelephone(), mas.getFormType(), mas.getTaxYear(),
				mas.getSenderRole(), mas.getTotNum(), mas.getTotAmt(), mas.getTotTax()));
		for (Pnd1ASumBean s : sumList) {
			lines.add("S|" + join(s.getIncTypePnd1(), s.getNumItem(), s.getIncAmt(), s.getTaxAmt(), s.getRefDoc401(), s.getRefDocDate()));
		}
		return writeControlFile(svsFile(pathSaveSvs, "PND1A", mas.getNid(), 1), lines, countDetRecord, countDetTaxRecord);
	}

	/**
	 * Zips the control file and data files 2..dataFilesIndex into pathFolderZip as
	 * FORM_nid_yyyyMMddHHmmss.zip, uploads it and puts the service's reference number and control
	 * code into whtForm. A refused or failed upload throws.
	 */
	public static String createAndUploadSVSMutiDataFiles(ResourcesFactory config, String nid, String svsDataFile, String svsCtrlFile, String pathFolderZip, String pathSaveSvs, Integer totNum, String totAmt, String totTax, int dataFilesIndex, String refRegNo, WhtForm whtForm, String chkBitData) throws Exception {
		String ctrlName = new File(svsCtrlFile).getName();
		String prefix = ctrlName.substring(0, ctrlName.length() - "1.txt".length());
		File zip = new File(pathFolderZip, prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 1; i <= dataFilesIndex; i++) {
				File file = i == 1 ? new File(svsCtrlFile) : new File(pathSaveSvs, prefix + i + ".txt");
				out.putNextEntry(new ZipEntry(file.getName()));
				out.write(Files.readAllBytes(file.toPath()));
				out.closeEntry();
			}
		}
		logger.info(">> Upload " + zip.getName());
		GetRefDocNoResponseDTO answer = CallWebService.upload(zip, whtForm, totNum, totAmt, totTax, chkBitData);
		whtForm.setRefDocNo(answer.getRefDocNo());
		whtForm.setWhtCcode(answer.getWhtCcode());
		logger.info("Reference document number " + NumberUtil.refDocNoFormatToFormal(answer.getRefDocNo()) + ", control code " + answer.getWhtCcode());
		return zip.getPath();
	}

	/**
	 * Numbers and writes one batch; a run's first batch (seqNo 0) or a new file index starts the
	 * file anew, a later batch into the same file appends to it.
	 */
	private static String writeDataFile(String path, ArrayList<String> det, ArrayList<String> detTax, int pageNo, int seqNo) throws Exception {
		if (det.isEmpty() && detTax.isEmpty()) {
			return null;
		}
		boolean append = seqNo > 0 && path.equals(lastDataFile);
		lastDataFile = path;
		try (Writer out = new OutputStreamWriter(new FileOutputStream(path, append), StandardCharsets.UTF_8)) {
			for (String line : det) {
				if (seqNo > 0 && seqNo % ROWS_PER_PAGE == 0) {
					pageNo++;
				}
				seqNo++;
				out.write("D|" + pageNo + "|" + seqNo + "|" + line + "\n");
			}
			for (String line : detTax) {
				out.write("T|" + line + "\n");
			}
		}
		FileUtils.lastPageNo = pageNo;
		FileUtils.lastSeqNo = seqNo;
		return path;
	}

	private static String writeControlFile(String path, ArrayList<String> lines, int countDetRecord, int countDetTaxRecord) throws Exception {
		lines.add("C|" + countDetRecord + "|" + countDetTaxRecord);
		Files.write(new File(path).toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		return path;
	}

	private static String svsFile(String pathSaveSvs, String form, String nid, int index) {
		return pathSaveSvs + form + "_" + nid + "_" + index + ".txt";
	}

	private static String join(String... fields) {
		return String.join("|", fields);
	}
}
