/*
 * Shows how FileUtils.readTextDelimitedtoArrayList turns a delimited file into a list of beans
 * whose class follows the form and kind in the file's name. It also shows how the three-argument
 * form reads from a record offset in batches of FileUtils.maxArrayRecord. The tests cover blank
 * lines, a byte-order mark, an unknown form and a short record. Files go to a temporary folder, so
 * each test starts empty.
 */
package th.go.rd.wht.rdform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1MasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1SumBean;

public class FileUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String name, String... lines) throws Exception {
		File file = new File(folder.getRoot(), name);
		// Lines are joined with "\n" and the last has no line break, so the reader must take a
		// final unterminated line.
		Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void readsAPnd1SetIntoTheBeansItsFileNamesName() throws Exception {
		// The name PND1_MAS_... selects Pnd1MasBean; the fourth column is firstName, the company
		// name with its space.
		ArrayList<Pnd1MasBean> mas = FileUtils.readTextDelimitedtoArrayList(write("PND1_MAS_0105556000012_1.csv",
				"0105556000012|000000|003|บริษัท ทดสอบ|จำกัด|อาคารสาทร|12|5|หมู่บ้านสุข|99|3|สุขุมวิท 21|แยก 2|สุขุมวิท|100101|10110|021234567|00|2569|01|1|2|30000.00|1500.00|0.00|1500.00"), "\\|");
		// The blank middle line is skipped, so two beans come back and index 1 is the third line.
		ArrayList<Pnd1DetBean> det = FileUtils.readTextDelimitedtoArrayList(write("PND1_DET_0105556000012_1.csv",
				"1|3100100123451|นาย|สมชาย|ใจดี", "", "2|3100100123452|นางสาว|สมหญิง|รักไทย"), "\\|");
		// The two trailing empty columns still reach the bean, which reads "" for refDocDate
		// rather than failing.
		ArrayList<Pnd1SumBean> sum = FileUtils.readTextDelimitedtoArrayList(write("PND1_SUM_0105556000012_1.csv",
				"401N|2|30000.00|1500.00||"), "\\|");
		// The leading byte-order mark is dropped, so refSeqNo reads "2".
		ArrayList<Pnd1ADetTaxBean> tax = FileUtils.readTextDelimitedtoArrayList(write("PND1A_DET_TAX_0105556000012_1.csv",
				"\uFEFF2|401N|250000.00|5000.00|1"), "\\|");

		assertEquals("บริษัท ทดสอบ", mas.get(0).getFirstName());
		assertEquals("100101", mas.get(0).getMoiCode());
		assertEquals("01", mas.get(0).getTaxMonth());
		assertEquals("1500.00", mas.get(0).getGtotTax());
		assertEquals(2, det.size());
		assertEquals("สมหญิง", det.get(1).getFnameWhld());
		assertEquals("รักไทย", det.get(1).getSnameWhld());
		assertEquals("", sum.get(0).getRefDocDate());
		assertEquals("2", tax.get(0).getRefSeqNo());
		assertEquals("5000.00", tax.get(0).getTaxAmt());
	}

	@Test
	public void readsALongFileInBatchesAsTheDetailReportDoes() throws Exception {
		String[] lines = new String[25];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = (i + 1) + "|310010012345" + (i % 10) + "|นาย|ชื่อ" + (i + 1) + "|สกุล";
		}
		String path = write("PND1_DET_0105556000012_2.csv", lines);
		// maxArrayRecord is a static shared by every reader, so the test sets it to 10 and puts it
		// back in finally.
		int saved = FileUtils.maxArrayRecord;
		FileUtils.maxArrayRecord = 10;
		try {
			ArrayList<Integer> sizes = new ArrayList<Integer>();
			ArrayList<String> seqNos = new ArrayList<String>();
			int startReadRecord = 0;
			ArrayList<Pnd1DetBean> batch;
			do {
				batch = FileUtils.readTextDelimitedtoArrayList(path, "\\|", startReadRecord);
				// Offsets 0, 10, 20 and 30 give 10, 10, 5 and 0 records; the empty batch ends the
				// loop.
				startReadRecord += FileUtils.maxArrayRecord;
				sizes.add(batch.size());
				for (Pnd1DetBean bean : batch) {
					seqNos.add(bean.getSeqNo());
				}
			} while (!batch.isEmpty());

			assertEquals("[10, 10, 5, 0]", sizes.toString());
			assertEquals(25, seqNos.size());
			assertEquals("1", seqNos.get(0));
			assertEquals("25", seqNos.get(24));
			// The two-argument form still returns all 25 records although maxArrayRecord is 10.
			assertEquals(25, FileUtils.readTextDelimitedtoArrayList(path, "\\|").size());
		} finally {
			FileUtils.maxArrayRecord = saved;
		}
	}

	@Test
	public void refusesAFileNameThatNamesNoFormAndARecordShortOfColumns() throws Exception {
		try {
			FileUtils.readTextDelimitedtoArrayList(write("PND9_MAS_1_1.csv", "1|2"), "\\|");
			// AssertionError is not an IOException, so it passes the catch and fails the test when
			// no error came.
			throw new AssertionError("no error for an unknown form");
		} catch (java.io.IOException e) {
			// The message names the rejected file.
			assertTrue(e.getMessage().contains("PND9_MAS_1_1.csv"));
		}
		try {
			FileUtils.readTextDelimitedtoArrayList(write("PND1_DET_1_1.csv", "1|3100100123451|นาย"), "\\|");
			throw new AssertionError("no error for a short record");
		} catch (ArrayIndexOutOfBoundsException e) {
			// the bean's constructor reads past the record's last column
		}
	}
}
