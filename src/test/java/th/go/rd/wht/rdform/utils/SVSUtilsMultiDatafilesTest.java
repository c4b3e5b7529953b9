package th.go.rd.wht.rdform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import th.go.rd.wht.rdform.Process.ProcessRunUploadTest;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1MasBean;
import th.go.rd.wht.rdform.svs.bean.WhtForm;

public class SVSUtilsMultiDatafilesTest {
	static final ResourcesFactory config = new ResourcesFactory("config/config.xml");

	static Pnd1MasBean mas(String nid) {
		// split with limit -1 keeps the empty trailing columns, so the bean gets every column.
		return new Pnd1MasBean((nid + "|00000|004|ทดสอบแบ่งชุด|จำกัด|||||9||||สีลม|100101|10500|021110000|00|2568|05|1|2|2000.00|60.00|0.00|60.00").split("\\|", -1));
	}

	/**
	 * More DET records than maxArrayRecord, read and written in batches as ProcessRunPND1's loop
	 * does (a new data file after five batches): seq runs on unbroken across batches and files.
	 */
	@Test
	public void batchesContinueOneRunOfSequenceNumbers() throws Exception {
		String nid = "0105560004045";
		List<String> det = new ArrayList<String>(), tax = new ArrayList<String>();
		// 22 holders get one 401N line each, and holder 22 gets a second 402I line, giving 23
		// DET_TAX records.
		for (int i = 1; i <= 22; i++) {
			det.add(i + "|31001000" + (40450 + i) + "|นาย|ทดสอบ" + i + "|แบ่งชุด");
			tax.add(i + "|401N|31/05/2568|100.00|3.00|1");
		}
		tax.add("22|402I|31/05/2568|50.00|1.50|1");
		ProcessRunUploadTest.csv("PND1", "DET", nid, det.toArray(new String[0]));
		ProcessRunUploadTest.csv("PND1", "DET_TAX", nid, tax.toArray(new String[0]));
		String svs = ResourcesUtils.getPathExportSVS(config, "PND1");
		// Data file numbers start at 2, pages at 1 and seq at 0, so the first holder written is
		// seq 1 on page 1 in ..._2.txt.
		int saved = FileUtils.maxArrayRecord, readDet = 0, readTax = 0, countDet = 0, index = 2, pageNo = 1, seqNo = 0;
		// With batches of 4 the 22 holders come in 4, 4, 4, 4, 4 and 2, then an empty batch.
		FileUtils.maxArrayRecord = 4;
		try {
			String written = "";
			// The loop ends only when the writer returns null.
			while (written != null) {
				ArrayList<Pnd1DetBean> dets = FileUtils.readTextDelimitedtoArrayList(ProcessRunUploadTest.FOLDER + "PND1_DET_" + nid + "_1.csv", "\\|", readDet);
				ArrayList<Pnd1DetTaxBean> taxes = FileUtils.readTextDelimitedtoArrayList(ProcessRunUploadTest.FOLDER + "PND1_DET_TAX_" + nid + "_1.csv", "\\|", readTax);
				readDet += dets.size();
				readTax += taxes.size();
				written = SVSUtilsMultiDatafiles.writeDataFilePND1Multifiles(svs, nid, mas(nid), dets, taxes, index, pageNo, seqNo);
				if (dets.size() > 0) {
					countDet += dets.size();
					// After five batches countDet is 20, a multiple of 4 × 5, so holders 21 and 22
					// go to ..._3.txt.
					index += countDet % (FileUtils.maxArrayRecord * 5) == 0 ? 1 : 0;
					// Page and seq are carried from the values the writer leaves in FileUtils, so
					// numbering does not restart with a new batch or file.
					pageNo = FileUtils.lastPageNo;
					seqNo = FileUtils.lastSeqNo;
				}
			}
		} finally {
			FileUtils.maxArrayRecord = saved;
		}
		List<String> rows = Files.readAllLines(new File(svs + "PND1_" + nid + "_2.txt").toPath(), StandardCharsets.UTF_8);
		rows.addAll(Files.readAllLines(new File(svs + "PND1_" + nid + "_3.txt").toPath(), StandardCharsets.UTF_8));
		int seq = 0, taxRows = 0;
		for (String row : rows) {
			String[] f = row.split("\\|");
			if (f[0].equals("D")) {
				seq++;
				// Eight D records fit a page: seq 9 is expected on page 2 and seq 22 on page 3.
				assertEquals(seq + " on page " + ((seq - 1) / 8 + 1), f[2] + " on page " + f[1]);
			} else {
				taxRows++;
			}
		}
		// Every non-D row is counted as DET_TAX, here the 23 tax lines.
		assertEquals("22 DET, 23 DET_TAX", seq + " DET, " + taxRows + " DET_TAX");
	}

	/** The stand-in refuses a zip whose control file counts more DET records than the data file holds. */
	@Test
	public void uploadWithMismatchedCountsIsRefused() throws Exception {
		ProcessRunUploadTest.awaitStandIn();
		String nid = "0105560004053";
		String svs = ResourcesUtils.getPathExportSVS(config, "PND1");
		ArrayList<Pnd1DetBean> dets = new ArrayList<Pnd1DetBean>();
		dets.add(new Pnd1DetBean("1|3100100004061|นาย|นับ|ผิด".split("\\|")));
		ArrayList<Pnd1DetTaxBean> taxes = new ArrayList<Pnd1DetTaxBean>();
		taxes.add(new Pnd1DetTaxBean("1|401N|31/05/2568|1000.00|30.00|1".split("\\|")));
		String data = SVSUtilsMultiDatafiles.writeDataFilePND1Multifiles(svs, nid, mas(nid), dets, taxes, 2, 1, 0);
		String control = SVSUtilsMultiDatafiles.writeControlFilePND1(svs, nid, mas(nid), new ArrayList<>(), 2, 1);
		WhtForm whtForm = new WhtForm();
		try {
			SVSUtilsMultiDatafiles.createAndUploadSVSMutiDataFiles(config, nid, data, control, ResourcesUtils.getPathExportZip(config, "PND1"), svs, 2, "2000.00", "60.00", 2,
					config.getRegRefNo(), whtForm, "1");
			fail("the upload was accepted");
		} catch (Exception e) {
			// The actual message is the assertion message, so a different refusal shows what came
			// back.
			assertTrue(e.getMessage(), e.getMessage().contains("Counts don't match"));
		}
		// The refused upload leaves the form's refDocNo empty.
		assertEquals("", whtForm.getRefDocNo());
	}
}
