/*
 * Runs the PND1 and PND1A upload jobs end to end on CSV files it writes into FOLDER, then checks
 * what they leave behind. Those traces are the PROCESS_LOG status, the SVS control and data files,
 * the zip, the reference number the service at ServiceUrl holds, and the SWC_REFDOCNO rows.
 * awaitStandIn runs once before any test because each upload calls that service. checkUpload links
 * the pieces through the nid and the reference number and control code it reads back from the
 * service.
 */
package th.go.rd.wht.rdform.Process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.utils.ResourcesUtils;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/** The upload jobs of PND1 and PND1A, run as the user runs them, against the stand-in in stubs/. */
public class ProcessRunUploadTest {
	/**
	 * Relative to the working directory; each test writes its CSV files here and also passes this
	 * folder to the job as its fifth argument.
	 */
	public static final String FOLDER = "target/upload-test/";
	/**
	 * Shared by every test, so the tests reach the same service URL and SQLite database that the
	 * jobs read from config/config.xml.
	 */
	static final ResourcesFactory config = new ResourcesFactory("config/config.xml");

	/** Waits until the stand-in (started by Maven, or by hand) answers at ServiceUrl. */
	@BeforeClass
	public static void awaitStandIn() throws Exception {
		// ServiceUrl needs an explicit port, because URI.getPort gives -1 when there is none.
		URI url = URI.create(config.getServiceUrl());
		// i runs from 0 to 120, which is 121 tries with 120 sleeps of 500 ms, so about 60 seconds
		// pass before the last failure is rethrown.
		for (int i = 0;; i++) {
			// Only a TCP connection is opened and closed again; the first connection that succeeds
			// ends the wait.
			try (Socket socket = new Socket(url.getHost(), url.getPort())) {
				return;
			} catch (Exception e) {
				if (i == 120) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	/**
	 * Names the file FORM_KIND_nid_1.csv. Files.write ends each line with the platform separator
	 * and truncates any file left by an earlier run.
	 */
	public static void csv(String form, String kind, String nid, String... lines) throws Exception {
		new File(FOLDER).mkdirs();
		Files.write(new File(FOLDER + form + "_" + kind + "_" + nid + "_1.csv").toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	/**
	 * Gives column 1 of the first row, or null when there is no row; each call opens its own
	 * connection.
	 */
	static String query(String sql) throws Exception {
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); Statement stmt = con.createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Checks the SVS files, the zip, what the stand-in holds and SQLite after a complete upload. */
	static void checkUpload(String form, String nid, String taxMonth, String name, int det, int detTax) throws Exception {
		// PROCESS_LOG keeps the rows of earlier runs, so newest-first ordering makes query read
		// this run's status.
		assertEquals("Upload|Complete", query("SELECT STATUS FROM PROCESS_LOG WHERE NAME='" + name + "' ORDER BY ROWID DESC"));
		String svs = ResourcesUtils.getPathExportSVS(config, form) + form + "_" + nid + "_";
		// All of each test's records fit in one data file, so only _2.txt is read.
		List<String> data = Files.readAllLines(new File(svs + "2.txt").toPath(), StandardCharsets.UTF_8);
		List<String> control = Files.readAllLines(new File(svs + "1.txt").toPath(), StandardCharsets.UTF_8);
		// The last control line carries the two counts, for example "C|3|4" for the PND1 test.
		assertEquals("C|" + det + "|" + detTax, control.get(control.size() - 1));
		for (int seq = 1; seq <= det; seq++) {
			// Every record is on page 1 because no test has more than 8 holders; the running seq
			// equals the CSV SEQ_NO because the CSVs number holders 1..n. For example, the second
			// line starts "D|1|2|2|".
			assertTrue(data.get(seq - 1).startsWith("D|1|" + seq + "|" + seq + "|"));
		}
		// The D lines followed by the T lines must make up the whole file: 3 + 4 = 7 lines for
		// PND1.
		assertEquals(det + detTax, data.size());

		GetRefDocNoResponseDTO held = CallWebService.getSvsRefDocNo(form + "_MAS_" + nid + "_1.csv", nid, form, "00", "2568", taxMonth);
		assertTrue(held.getRefDocNo().matches("\\d{16}"));
		// SQLite's || joins the row count and the zip name into one value, e.g. "4
		// PND1_nid_….zip".
		String zipName = query("SELECT COUNT(*) || ' ' || ZIP_FILE_NAME FROM SWC_REFDOCNO WHERE NID='" + nid + "' AND REF_DOC_NO='" + held.getRefDocNo() + "' AND WHT_CCODE='" + held.getWhtCcode() + "'");
		// The 4 is the row count, which equals the four CSV files each test writes: MAS, DET,
		// DET_TAX and SUM.
		assertTrue(zipName, zipName.startsWith("4 " + form + "_" + nid + "_"));
		// substring(2) drops the count and its space, leaving the zip file name.
		try (ZipFile zip = new ZipFile(ResourcesUtils.getPathExportZip(config, form) + zipName.substring(2))) {
			// The zip holds the control file and the single data file.
			assertEquals(2, zip.size());
		}
	}

	@Test
	public void pnd1UploadsThreeHoldersWithFourTaxLines() throws Exception {
		String nid = "0105560004011";
		// The master totals are 3 holders, 70000.00 paid and 1900.00 withheld. The DET_TAX lines
		// add up to the same: 20000+20000+10000+20000 and 500+500+300+600. The SUM rows
		// 60000.00/1600.00 and 10000.00/300.00 add up to the same too.
		csv("PND1", "MAS", nid, nid + "|00000|004|ทดสอบส่งแบบ|จำกัด|||||9||||สีลม|100101|10500|021110000|00|2568|04|1|3|70000.00|1900.00|0.00|1900.00");
		csv("PND1", "DET", nid, "1|3100100004011|นาย|สมศักดิ์|ทดสอบ", "2|3100100004029|นาง|สมใจ|ทดสอบ", "3|3100100004037|นางสาว|สมศรี|ทดสอบ");
		// Holder 2 has two tax lines, which is why 3 DET records come with 4 DET_TAX records.
		csv("PND1", "DET_TAX", nid, "1|401N|30/04/2568|20000.00|500.00|1", "2|401N|30/04/2568|20000.00|500.00|1", "2|402I|30/04/2568|10000.00|300.00|1",
				"3|401N|30/04/2568|20000.00|600.00|1");
		csv("PND1", "SUM", nid, "401N|3|60000.00|1600.00||", "402I|1|10000.00|300.00||");
		// The last argument is the process name that checkUpload looks up in PROCESS_LOG.
		ProcessRunPND1.main(new String[] { "PND1", nid, "1", "csv", FOLDER, "UPLOADTEST_PND1" });
		// "04" is the tax month carried in the MAS row.
		checkUpload("PND1", nid, "04", "UPLOADTEST_PND1", 3, 4);
	}

	@Test
	public void pnd1AUploadsTwoHoldersWithThreeTaxLines() throws Exception {
		String nid = "0105560004029";
		// The totals are 2 holders, 240000.00 and 6000.00, matching the DET_TAX sums
		// 120000+100000+20000 and 3000+2500+500.
		csv("PND1A", "MAS", nid, nid + "|00000|004|ทดสอบรายปี|จำกัด|||||9||||สีลม|100101|10500|021110000|00|2568|1|2|240000.00|6000.00");
		csv("PND1A", "DET", nid, "1|3100100004045|นาย|ประเสริฐ|ทดสอบ|||||5||||สีลม|สุริยวงศ์|บางรัก|กรุงเทพมหานคร|100401|10500",
				"2|3100100004053|นางสาว|วันดี|ทดสอบ|||||7||||สีลม|สุริยวงศ์|บางรัก|กรุงเทพมหานคร|100401|10500");
		csv("PND1A", "DET_TAX", nid, "1|401N|120000.00|3000.00|1", "2|401N|100000.00|2500.00|1", "2|402I|20000.00|500.00|1");
		csv("PND1A", "SUM", nid, "401N|2|220000.00|5500.00||", "402I|1|20000.00|500.00||");
		ProcessRunPND1A.main(new String[] { "PND1A", nid, "1", "csv", FOLDER, "UPLOADTEST_PND1A" });
		// The PND1A master row carries no tax month, so the lookup passes "0".
		checkUpload("PND1A", nid, "0", "UPLOADTEST_PND1A", 2, 3);
	}

	@Test
	public void missingDetFileLogsUploadError() throws Exception {
		String nid = "0105560004037";
		csv("PND1", "MAS", nid, nid + "|00000|004|ทดสอบขาดไฟล์|จำกัด|||||9||||สีลม|100101|10500|021110000|00|2568|04|1|1|1000.00|30.00|0.00|30.00");
		// No DET file is written for this nid, so the set lacks its DET CSV.
		csv("PND1", "DET_TAX", nid, "1|401N|30/04/2568|1000.00|30.00|1");
		csv("PND1", "SUM", nid, "401N|1|1000.00|30.00||");
		ProcessRunPND1.main(new String[] { "PND1", nid, "1", "csv", FOLDER, "UPLOADTEST_NODET" });
		assertEquals("Upload|Error", query("SELECT STATUS FROM PROCESS_LOG WHERE NAME='UPLOADTEST_NODET' ORDER BY ROWID DESC"));
		// A count of "0" shows that the failed job recorded no upload.
		assertEquals("0", query("SELECT COUNT(*) FROM SWC_REFDOCNO WHERE NID='" + nid + "'"));
	}
}
