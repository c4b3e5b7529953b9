/*
 * Runs the PND1 and PND1AS report entry points on CSV sets written into the configured import
 * folder. It reads the PDFs back through PdfReader and PdfTextExtractor to check names, sheet
 * counts, page footers and totals. pdf deletes each expected output before the run, so an existing
 * file proves this run wrote it. One test uploads first, then blanks the stored reference number
 * so the report has to obtain it again.
 */
package th.go.rd.wht.rdform.report.Process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import th.go.rd.wht.rdform.Process.ProcessRunPND1;
import th.go.rd.wht.rdform.Process.ProcessRunUploadTest;
import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.utils.ResourcesUtils;

/** The PND1 and PND1AS report runs, on CSV files written into the import folder. */
public class ProcessReportTest {
	private static final ResourcesFactory config = new ResourcesFactory("config/config.xml");

	/** Writes import/<type>/<type>_<kind>_<nid>_1.csv. */
	static void csv(String type, String kind, String nid, String text) throws Exception {
		// The file is written as import/<type>/<type>_<kind>_<nid>_1.csv under getPathImportCSV,
		// and writing it replaces any earlier file.
		File file = new File(config.getPathImportCSV() + "/" + type + "/" + type + "_" + kind + "_" + nid + "_1.csv");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A PND1 set of n payees, 10,000.00 paid and 300.00 withheld each. */
	static void pnd1(String nid, int n) throws Exception {
		// For n = 10 the master totals are 10 holders, 100000.00 paid and 3000.00 withheld.
		csv("PND1", "MAS", nid, nid + "|000000|003|ทดลอง|รายงานห้า||||||||||||021234567|0|2569|1|1|" + n + "|" + n * 10000 + ".00|" + n * 300 + ".00|0.00|" + n * 300 + ".00\n");
		csv("PND1", "SUM", nid, "401N|" + n + "|" + n * 10000 + ".00|" + n * 300 + ".00||\n");
		StringBuilder det = new StringBuilder(), tax = new StringBuilder();
		for (int i = 1; i <= n; i++) {
			// The holder id is "31005000000" followed by 10+i, so i = 1 gives 3100500000011, and
			// the id stays 13 digits while i is below 90.
			det.append(i + "|31005000000" + (10 + i) + "|นาย|สมปอง" + i + "|ใจงาม\n");
			tax.append(i + "|401N|15/01/2026|10000.00|300.00|1\n");
		}
		csv("PND1", "DET", nid, det.toString());
		csv("PND1", "DET_TAX", nid, tax.toString());
	}

	static File pdf(String type, String name) {
		File file = new File(ResourcesUtils.getPathExportPdf(config, type) + name + ".pdf");
		// Deleting first means that exists() afterwards shows only output from this run.
		file.delete();
		return file;
	}

	static String text(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getPath());
		StringBuilder text = new StringBuilder();
		// PdfReader numbers pages from 1.
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(new PdfTextExtractor(reader).getTextFromPage(i));
		}
		return text.toString();
	}

	static int pages(File pdf) throws Exception {
		return new PdfReader(pdf.getPath()).getNumberOfPages();
	}

	static String query(String sql) throws Exception {
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); ResultSet rs = con.createStatement().executeQuery(sql)) {
			return rs.getString(1);
		}
	}

	static void update(String sql) throws Exception {
		try (Connection con = SQLiteConnection.getConnection(config.getDBName())) {
			con.createStatement().executeUpdate(sql);
		}
	}

	@Test
	public void startPrintsAPnd1SetNeverUploadedOnTwoDetailPages() throws Exception {
		pnd1("0105599000061", 10);
		File mas = pdf("PND1", "RPT5A_MAS"), det = pdf("PND1", "RPT5A_DET"), det1 = pdf("PND1", "RPT5A_DET1");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer and restored in finally, so a failing run does
		// not leave it redirected.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ProcessReport.main(new String[] { "PND1", "0105599000061", "1", "csv", "Y", "RPT5A" });
		} finally {
			System.setOut(out);
		}
		// The run prints two spaces and then the export folder; stripTrailing removes the newline.
		assertEquals("  " + ResourcesUtils.getPathExportPdf(config, "PND1"), printed.toString("UTF-8").stripTrailing());
		assertTrue(text(mas).contains("นางสาว ทดลอง รายงานห้า"));
		assertTrue(text(mas).contains("จำนวนแผ่น (สื่ออิเล็กทรอนิกส์) 2"));
		// 10 holders at 8 a page take 2 detail pages.
		assertEquals(2, pages(det));
		String detText = text(det);
		assertTrue(detText.contains("นาย สมปอง1 ใจงาม") && detText.contains("นาย สมปอง10 ใจงาม"));
		assertTrue(detText.contains("แผ่นที่ 2   ในจำนวน 2 แผ่น"));
		// The first page totals 8 holders: 80,000.00 paid and 2,400.00 withheld; the second page
		// shows the remaining 2 holders' 20,000.00.
		assertTrue(detText.contains("80,000.00") && detText.contains("2,400.00") && detText.contains("20,000.00"));
		assertFalse(det1.exists());
	}

	@Test
	public void aPnd1SetUploadedPrintsAndStoresItsReferenceNumber() throws Exception {
		String nid = "0105599000065";
		pnd1(nid, 1);
		ProcessRunUploadTest.awaitStandIn();
		// The import folder itself is passed as the CSV folder, so the upload reads the same files
		// the report reads.
		ProcessRunPND1.main(new String[] { "PND1", nid, "1", "csv", config.getPathImportCSV() + "/PND1/", "RPT5E_UP" });
		String refDocNo = query("SELECT REF_DOC_NO FROM SWC_REFDOCNO WHERE CSV_FILE_NAME='PND1_MAS_" + nid + "_1.csv'");
		// Blanking REF_DOC_NO forces the report to obtain the number again and store it back.
		update("UPDATE SWC_REFDOCNO SET REF_DOC_NO='' WHERE NID='" + nid + "'");
		File mas = pdf("PND1", "RPT5E_MAS");
		// The returned text is the formatted reference number and the control code, separated by
		// one space.
		String[] printed = ProcessPND1Report.main(new String[] { "PND1", nid, "1", "csv", "N", "RPT5E" }).split(" ");
		assertEquals(NumberUtil.refDocNoFormatToFormal(refDocNo), printed[0]);
		// Formatting the 16-digit number gives four groups of four digits.
		assertTrue(printed[0].matches("\\d{4}-\\d{4}-\\d{4}-\\d{4}"));
		assertEquals(refDocNo, query("SELECT REF_DOC_NO FROM SWC_REFDOCNO WHERE CSV_FILE_NAME='PND1_MAS_" + nid + "_1.csv'"));
		assertTrue(text(mas).contains("เลขที่อ้างอิง " + printed[0] + "   รหัสควบคุม " + printed[1]));
	}

	@Test
	public void optionNPrintsOnlyTheMaster() throws Exception {
		pnd1("0105599000062", 2);
		File mas = pdf("PND1", "RPT5B_MAS"), det = pdf("PND1", "RPT5B_DET");
		// With option "N", only the master PDF is produced.
		ProcessPND1Report.main(new String[] { "PND1", "0105599000062", "1", "csv", "N", "RPT5B" });
		assertTrue(mas.exists());
		assertFalse(det.exists());
	}

	@Test
	public void anEmptyMasterFileLogsAReportError() throws Exception {
		// Only empty MAS and SUM files exist for this nid.
		csv("PND1", "MAS", "0105599000063", "");
		csv("PND1", "SUM", "0105599000063", "");
		ProcessPND1Report.main(new String[] { "PND1", "0105599000063", "1", "csv", "Y", "RPT5C" });
		assertEquals("Report|Error", query("SELECT STATUS FROM PROCESS_LOG WHERE NAME='RPT5C' ORDER BY ROWID DESC"));
	}

	@Test
	public void pnd1asDetailsPast1204RecordsGoToASecondFile() throws Exception {
		String nid = "0105599000064";
		int n = 1205;
		// 1205 records at 10000.00 and 300.00 each give totals of 12050000.00 and 361500.00.
		csv("PND1AS", "MAS", nid, nid + "|000000|004|พิเศษห้า|จำกัด||||||||||||021234567|0|2568|1|" + n + "|" + n * 10000 + ".00|" + n * 300 + ".00\n");
		csv("PND1AS", "SUM", nid, "401N|" + n + "|" + n * 10000 + ".00|" + n * 300 + ".00\n");
		StringBuilder det = new StringBuilder(), tax = new StringBuilder();
		for (int i = 1; i <= n; i++) {
			// The holder id is "3200500" followed by 100000+i, which stays 13 digits for every i
			// up to 1205.
			det.append(i + "|3200500" + (100000 + i) + "|นางสาว|มะลิ" + i + "|หอมดี||||||||||||||10500\n");
			tax.append(i + "|401N|10000.00|300.00|1\n");
		}
		csv("PND1AS", "DET", nid, det.toString());
		csv("PND1AS", "DET_TAX", nid, tax.toString());
		File mas = pdf("PND1AS", "RPT5D_MAS"), det1 = pdf("PND1AS", "RPT5D_DET1"), det2 = pdf("PND1AS", "RPT5D_DET2"), det3 = pdf("PND1AS", "RPT5D_DET3");
		ProcessPND1ASReport.main(new String[] { "PND1AS", nid, "1", "csv", "Y", "RPT5D" });
		// The asserted counts fit seven holders a page: 1204 records fill 172 pages of DET1, and
		// record 1205 lands alone on page 173 in DET2.
		assertTrue(text(mas).contains("จำนวนแผ่น (สื่ออิเล็กทรอนิกส์) 173"));
		assertEquals(172, pages(det1));
		String last = text(det2);
		assertTrue(last.contains("แผ่นที่ 173   ในจำนวน 173 แผ่น") && last.contains("นางสาว มะลิ1205 หอมดี"));
		assertFalse(det3.exists());
	}
}
