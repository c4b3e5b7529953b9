/*
 * Writes small pipe-delimited MAS, SUM, DET and DET_TAX files into the import folder named by
 * config/config.xml, then runs the PND2, PND1A and PND2A report classes over them and checks what
 * the printed form would show. Each test writes MAS and SUM first. It builds the report for source
 * "csv", a nid and send number "1", and reads the header through retrieveMasReport and getMas.
 * Only then are the DET and DET_TAX lists read with FileUtils, set on the report, turned into
 * pages by retrieveDetReport and into flat rows by getDet. Expected names and address parts depend
 * on the title and MOI tables of the configured database.
 */
package th.go.rd.wht.rdform.report.service;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import th.go.rd.wht.rdform.report.dto.Pnd1AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd2AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

/** Report data of PND1A, PND2 and PND2A from CSV files in the import folder of the settings. */
public class ReportDataTest {

	/** Writes import/<form>/<form>_<kind>_<nid>_1.csv and returns its path. */
	private static String csv(String form, String kind, String nid, String... lines) throws Exception {
		File file = new File(new ResourcesFactory("config/config.xml").getPathImportCSV(), form + File.separator + form + "_" + kind + "_" + nid + "_1.csv");
		// mkdirs creates the form's folder on a first run; without it Files.write would fail on a
		// missing directory.
		file.getParentFile().mkdirs();
		// Files.write with no options truncates an existing file, so a test that reuses a nid and
		// form replaces the earlier lines; UTF-8 keeps the Thai text intact.
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file.getPath();
	}

	@Test
	public void pnd2ReportGivesPagesOfSevenWithTheirTotals() throws Exception {
		String nid = "0105560000011";
		// Title code 004 and the suffix column give "บริษัท ... จำกัด", and MOI code 100101 is
		// what yields the sub-district, district and province names checked below.
		csv("PND2", "MAS", nid, nid + "|000000|004|สยามทดสอบ|จำกัด|||||99||||สีลม|100101|10200|021234567|00|2568|03|1|9|9000.00|900.00|0|900.00|");
		csv("PND2", "SUM", nid, "404A|9|9000.00|900.00");
		// Nine holders numbered 10 down to 2, each with one 404A line of 1000.00 paid and 100.00
		// tax, fill one page of seven and part of a second.
		String[] det = new String[9], tax = new String[9];
		for (int i = 0; i < 9; i++) {
			det[i] = (10 - i) + "|31012000000" + (10 + i) + "|นาย|สมชาย" + (10 - i) + "|ใจดี|1234567890";
			// The date 05/03/2025 is day/month/year and prints as "5 มี.ค. 2568", the year moved
			// to the Thai era by adding 543.
			tax[i] = (10 - i) + "|404A|05/03/2025|10|1000.00|100.00|1";
		}
		PND2Report report = new PND2Report("csv", nid, "1");
		PndDto mas = report.getMas(report.retrieveMasReport()).get(0);
		assertEquals("บริษัท สยามทดสอบ จำกัด", mas.getFullName());
		assertEquals("พระบรมมหาราชวัง พระนคร กรุงเทพมหานคร", mas.getTumbon() + " " + mas.getUmphor() + " " + mas.getProvince());
		assertEquals("9,000.00", mas.getPaidAmt2());
		// The "\\|" separator is a regex, so the bar must be escaped; the bean type read follows
		// the file name the helper returns.
		report.setDetList(FileUtils.readTextDelimitedtoArrayList(csv("PND2", "DET", nid, det), "\\|"));
		report.setDetTaxList(FileUtils.readTextDelimitedtoArrayList(csv("PND2", "DET_TAX", nid, tax), "\\|"));
		ArrayList<Pnd2AttachRepDTO> pages = report.retrieveDetReport();
		assertEquals(2, pages.size());
		// Page 1 holds seven lines, 7 × 1000.00 = 7,000.00 paid and 7 × 100.00 = 700.00 tax; page
		// 2 holds the other two.
		assertEquals("7,000.00 700.00", pages.get(0).getTotalPaidAmt() + " " + pages.get(0).getTotalTaxAmt());
		assertEquals("2,000.00 200.00", pages.get(1).getTotalPaidAmt() + " " + pages.get(1).getTotalTaxAmt());
		ArrayList<PndDto> rows = report.getDet(pages);
		assertEquals(9, rows.size());
		// Rows come out in ascending seq although the file lists them descending, so index 8 is
		// seq 10 (written at i = 0) and sits on page 2.
		PndDto last = rows.get(8);
		assertEquals("2 10 นาย สมชาย10 ใจดี 5 มี.ค. 2568 1000.00", last.getPageNo() + " " + last.getFormSeq() + " " + last.getFullName() + " " + last.getPaidDate() + " " + last.getPaidAmt());
		// No refDocNo is expected for this nid, and certErrorStatus reads "0"; preparePrintReport
		// is built once per field checked.
		assertEquals("|0", report.preparePrintReport().getRefDocNo() + "|" + report.preparePrintReport().getCertErrorStatus());
	}

	@Test
	public void pnd1AReportJoinsEachHolderWithItsTaxLines() throws Exception {
		String nid = "0105560000037";
		// Title code 001 gives "นาย"; header paid amount 1 comes out as the 401N SUM line's
		// 500,000.00, while tax amount 6 is the MAS total 30,000.00.
		csv("PND1A", "MAS", nid, nid + "|000001|001|สมศักดิ์|รักไทย|||||10|2|||ราชดำเนิน|100101|10200|021111111|0|2568|1|2|600000.00|30000.00");
		csv("PND1A", "SUM", nid, "401N|1|500000.00|25000.00||", "402I|1|100000.00|5000.00||");
		PND1AReport report = new PND1AReport("csv", nid, "1");
		PndDto mas = report.getMas(report.retrieveMasReport()).get(0);
		assertEquals("นาย สมศักดิ์ รักไทย พระนคร 500,000.00 30,000.00", mas.getFullName() + " " + mas.getUmphor() + " " + mas.getPaidAmt1() + " " + mas.getTaxAmt6());
		report.setDetList(FileUtils.readTextDelimitedtoArrayList(csv("PND1A", "DET", nid,
				"2|3101200000111|นางสาว|มาลี|สุขใจ||||หมู่บ้านร่มเย็น|5|1|||พหลโยธิน|จอมพล|จตุจักร|กรุงเทพมหานคร||10900",
				"1|3101200000112|นาย|สมปอง|ดีงาม|||||7||||ราชดำเนิน|พระบรมมหาราชวัง|พระนคร|กรุงเทพมหานคร|100101|10200"), "\\|"));
		// Holder 1 has two lines, marked 1 and 2 in the last column (read back as paycon), and
		// holder 2 has one. Paid 100000 + 250000 + 250000 = 600,000.00 and tax 5000 + 12500 +
		// 12500 = 30,000.00 make the page totals.
		report.setDetTaxList(FileUtils.readTextDelimitedtoArrayList(csv("PND1A", "DET_TAX", nid, "2|402I|100000.00|5000.00|1", "1|402I|250000.00|12500.00|1", "1|401N|250000.00|12500.00|2"), "\\|"));
		ArrayList<Pnd1AttachRepDTO> pages = report.retrieveDetReport();
		assertEquals("600,000.00 30,000.00", pages.get(0).getTotalPaidAmt() + " " + pages.get(0).getTotalTaxAmt());
		ArrayList<PndDto> rows = report.getDet(pages);
		assertEquals(3, rows.size());
		// the 401N row in slot 2 leaves slot 1's type
		assertEquals("402I", rows.get(0).getIncType());
		assertEquals("1 นาย สมปอง ดีงาม 401N 2", rows.get(1).getFormSeq() + " " + rows.get(1).getFullName() + " " + rows.get(1).getIncType() + " " + rows.get(1).getPaycon());
		// Only filled parts of the address get their label, so the record's empty columns add
		// nothing, and the postcode follows the province unlabelled.
		assertEquals("หมู่บ้าน หมู่บ้านร่มเย็น เลขที่ 5 หมู่ 1 ถนน พหลโยธิน ตำบล/แขวง จอมพล อำเภอ/เขต จตุจักร จังหวัด กรุงเทพมหานคร 10900", rows.get(2).getAddress());
		assertEquals("", report.preparePrintReport().getRefDocNo());
	}

	@Test
	public void pnd2AReportGivesBothAddressLines() throws Exception {
		String nid = "0105560000045";
		// Title code 005 with an empty suffix column gives "ห้างหุ้นส่วนจำกัด ทดสอบการค้า " with a
		// trailing space, hence the double space in the expected text.
		csv("PND2A", "MAS", nid, nid + "|000000|005|ทดสอบการค้า||||||1||||เยาวราช|100101|10100|02|0|2568|1|2|3000.00|300.00|");
		csv("PND2A", "SUM", nid, "404A|1|1000.00|100.00", "404B|1|2000.00|200.00");
		PND2AReport report = new PND2AReport("csv", nid, "1");
		PndDto mas = report.getMas(report.retrieveMasReport()).get(0);
		assertEquals("ห้างหุ้นส่วนจำกัด ทดสอบการค้า  2,000.00 300.00", mas.getFullName() + " " + mas.getPaidAmt3() + " " + mas.getTaxAmt6());
		report.setDetList(FileUtils.readTextDelimitedtoArrayList(csv("PND2A", "DET", nid,
				"2|3101200000212|นาง|วิไล|สดใส|444555666|||||9|||||สีลม|บางรัก|กรุงเทพมหานคร||10500",
				"1|3101200000211|นาย|ชัยวัฒน์|มั่นคง|111222333|||||8|||||บางรัก|บางรัก|กรุงเทพมหานคร||10500"), "\\|"));
		// Tax 200.00 + 150.00 = 350.00 is the page total even though the MAS tax column says
		// 300.00: page totals add up the DET_TAX lines, not the header.
		report.setDetTaxList(FileUtils.readTextDelimitedtoArrayList(csv("PND2A", "DET_TAX", nid, "2|404B|10|2000.00|200.00|1", "1|404A|15|1000.00|150.00|1"), "\\|"));
		ArrayList<Pnd2AttachRepDTO> pages = report.retrieveDetReport();
		assertEquals("3,000.00 350.00", pages.get(0).getTotalPaidAmt() + " " + pages.get(0).getTotalTaxAmt());
		PndDto row = report.getDet(pages).get(1);
		// Rate column 10 prints as "10.00"; index 1 is holder 2 because rows are ordered by seq.
		assertEquals("2 นาง วิไล สดใส 404B 10.00", row.getFormSeq() + " " + row.getFullName() + " " + row.getIncType() + " " + row.getTaxRate());
		// PND2A splits the address, with the house number in the first line and sub-district to
		// postcode in the second.
		assertEquals("เลขที่ 9|ตำบล/แขวง สีลม อำเภอ/เขต บางรัก จังหวัด กรุงเทพมหานคร 10500", row.getAddress() + "|" + row.getAddress2());
		assertEquals("0", report.preparePrintReport().getCertErrorStatus());
	}

	/** Lines join their holder in numeric order; a holder without lines gives no row. */
	@Test
	public void mergeJoinsTaxLinesToTheirHolderOnly() throws Exception {
		String nid = "0105560000029";
		csv("PND2", "MAS", nid, nid + "|000000|001|ก|ข||||||||||||||2568|01|1|3|3|0|0|0|");
		csv("PND2", "SUM", nid, "404A|3|8.00|0");
		PND2Report report = new PND2Report("csv", nid, "1");
		report.setDetList(FileUtils.readTextDelimitedtoArrayList(csv("PND2", "DET", nid, "11|3101200000411|นาย|สิบเอ็ด|ก|", "2|3101200000402|นาย|สอง|ก|", "3|3101200000403|นาย|สาม|ก|"), "\\|"));
		report.setDetTaxList(FileUtils.readTextDelimitedtoArrayList(csv("PND2", "DET_TAX", nid, "11|404A||0|3.00|0|1", "2|404A||0|1.00|0|1", "11|404B||0|4.00|0|1"), "\\|"));
		ArrayList<PndDto> rows = report.getDet(report.retrieveDetReport());
		assertEquals(3, rows.size());
		// As text "11" would sort before "2"; seq 2 coming first confirms the order.
		assertEquals("2 สอง 1.00", rows.get(0).getFormSeq() + " " + rows.get(0).getFirstName() + " " + rows.get(0).getPaidAmt());
		assertEquals("11 สิบเอ็ด 404A 3.00", rows.get(1).getFormSeq() + " " + rows.get(1).getFirstName() + " " + rows.get(1).getIncType() + " " + rows.get(1).getPaidAmt());
		// Holder 11's lines keep their file order, 404A at 3.00 before 404B at 4.00.
		assertEquals("11 สิบเอ็ด 404B 4.00", rows.get(2).getFormSeq() + " " + rows.get(2).getFirstName() + " " + rows.get(2).getIncType() + " " + rows.get(2).getPaidAmt());
	}

	/** Title and MOI names come from the database; unknown codes give "". */
	@Test
	public void titleAndMoiLookups() throws Exception {
		String nid = "0105560000061";
		csv("PND2", "MAS", nid, nid + "|000000|999|ไม่มี|คำนำหน้า||||||||||100199|10200||0|2568|01|2|0|0|0|0|0|");
		csv("PND2", "SUM", nid, "404A|0|0|0");
		// The unmatched title leaves a leading space before the name, and this header's full name
		// ends with the phrase for acting in place of the payer in the PND2 attachment.
		assertEquals(" ไม่มี คำนำหน้า ในฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.2", new PND2Report("csv", nid, "1").retrieveMasReport().get(0).getFullName());
		assertEquals("", ReportFunctionService.getMoiName("100199"));
		// 100199 is not in the table while 100100 is, and it yields the same district as 100101 in
		// the first test.
		assertEquals("พระนคร", ReportFunctionService.getMoiName("100100"));
	}
}
