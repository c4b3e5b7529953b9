/*
 * Fills the PNDBIS and PND353BIS tables of the configured SQLite database with one payer, two
 * holders and their tax lines, then checks the 50 Bis certificate entries that PND1AReport50Bis
 * builds from them. Each test calls a static processing step first. It then asks a new report
 * object for the entries of a form name, a reference number and a range of holders. Signature data
 * is read by its sign id.
 */
package th.go.rd.wht.rdform.report50Bis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.report50Bis.dto.PndDetDTO;

/** 50 Bis certificate data from the PNDBIS_* rows of one payer and two holders. */
public class PND1AReport50BisTest {

	/**
	 * Runs before each test and empties every table it fills, so each test sees exactly these
	 * rows; SIGNATUREINFO loses only the T50 row, so other signatures stay.
	 */
	@Before
	public void rows() throws Exception {
		try (Connection con = SQLiteConnection.getConnection(new ResourcesFactory("config/config.xml").getDBName()); Statement stmt = con.createStatement()) {
			for (String table : new String[] { "PNDBIS_MAS", "PND353BIS_MAS", "PNDBIS_DET", "PNDBIS_DET_TAX", "PND353BIS_DET_TAX", "FUND_DETAIL" }) {
				stmt.executeUpdate("DELETE FROM " + table);
			}
			// One payer row is shared by both MAS tables; title code 004 and MOI code 100101 give
			// the company name and the address names asserted below.
			String mas = " VALUES ('0105560000079','004','ทดสอบห้าสิบทวิ','จำกัด','อาคารใบหยก','','10','1001','99','','','ราชดำเนิน','100101','10200','2568')";
			stmt.executeUpdate("INSERT INTO PNDBIS_MAS" + mas);
			stmt.executeUpdate("INSERT INTO PND353BIS_MAS" + mas);
			stmt.executeUpdate("INSERT INTO PNDBIS_DET VALUES (1,'3101200000501','นาย','สมหมาย','ใจงาม','','หมู่บ้านสุข','','','12','4','','พหลโยธิน','จอมพล','จตุจักร','กรุงเทพมหานคร','10900'),"
					+ " (2,'3101200000502','นางสาว','สายใจ','รักดี','','','','','34','','','สุขุมวิท','คลองตัน','คลองเตย','กรุงเทพมหานคร','10110')");
			// Holder 1's two 401N lines merge into one entry of 120000 + 30000.50 = 150,000.50
			// paid and 6000 + 1500.25 = 7,500.25 tax; with the 402I line the sums are 160,000.50
			// and 8,000.25.
			stmt.executeUpdate("INSERT INTO PNDBIS_DET_TAX VALUES (1,'401N',120000,6000,'1'), (1,'401N',30000.50,1500.25,'1'), (1,'402I',10000,500,'2'), (2,'401N',240000,12000,'1')");
			// The two lines use different date layouts, day/month/year and year-month-day, and the
			// second test expects Thai year 2568 from 2025-04-01.
			stmt.executeUpdate("INSERT INTO PND353BIS_DET_TAX VALUES (1,'15/03/2025','5','ค่าจ้างทำของ',10000,300,'1'), (2,'2025-04-01','6','ค่าโฆษณา',20000,400,'1')");
			// Only holder 1 has a fund row, so holder 1's social security amount is 9,000.00 while
			// holder 2's provident fund amount prints as 0.00.
			stmt.executeUpdate("INSERT INTO FUND_DETAIL VALUES ('0105560000079','3101200000501','2568',0,9000,12000)");
			stmt.executeUpdate("DELETE FROM SIGNATUREINFO WHERE SIGN_ID='T50'");
			stmt.executeUpdate("INSERT INTO SIGNATUREINFO VALUES ('T50','นาย','ผู้ลง','นาม','กรรมการ','1','เมษายน','2568','sign/','t50.png','1')");
		}
	}

	@Test
	public void bis50GivesOneEntryPerHolder() {
		PND1AReport50Bis.processingBis50();
		PND1AReport50Bis report = new PND1AReport50Bis();
		// Asks for holders 1 to 2. The issue number joins the year, the form part and the holder's
		// seq, and the reference number is printed in groups of four.
		ArrayList<PndDetDTO> list = report.setDetailReport50Bis("ภง1ก", "2568031700000001", 1, 2, 1);
		assertEquals(2, list.size());
		PndDetDTO first = list.get(0);
		assertEquals("2568-1ก-1 2568-0317-0000-0001 บริษัท ทดสอบห้าสิบทวิ จำกัด", first.getIssueNo() + " " + first.getRefDocNo() + " " + first.getNidName());
		// Empty address columns still add their separating spaces, so runs of blanks appear where
		// fields are empty.
		assertEquals(" อาคารใบหยก 1001 10 99   ราชดำเนิน พระบรมมหาราชวัง พระนคร กรุงเทพมหานคร", first.getFullAddr());
		assertEquals("นาย สมหมาย ใจงาม| หมู่บ้านสุข   12  4 พหลโยธิน จอมพล จตุจักร กรุงเทพมหานคร", first.getNidWhldName() + "|" + first.getWhldFullAddr());
		assertEquals(2, first.getTb1DtoList().size());
		PndDetDTO line = first.getTb1DtoList().get(0);
		assertEquals("เงินเดือน ค่าจ้าง ฯลฯ ตามมาตรา 40 (1) 2568 150,000.50 7,500.25", line.getIncomeName() + " " + line.getPaidDate() + " " + line.getPaidAmt() + " " + line.getTaxAmt());
		// 8,000.25 in words is "แปดพันบาทยี่สิบห้าสตางค์"; the two condition fields concatenate to
		// "12".
		assertEquals("160,000.50 8,000.25 แปดพันบาทยี่สิบห้าสตางค์ 12 9,000.00", first.getSumPaidAmt() + " " + first.getSumTaxAmt() + " " + first.getSumTaxAmtChar() + " " + first.getPayCon1() + first.getPayCon2() + " " + first.getSsoAmt());
		assertEquals("3101200000502 240,000.00 0.00", list.get(1).getNidWhld() + " " + list.get(1).getSumPaidAmt() + " " + list.get(1).getPvdAmt());
		// The signature's path and file name are joined to give "sign/t50.png".
		assertEquals("นาย ผู้ลง sign/t50.png", report.getDataSignature("T50").get(0).getTitleName() + " " + report.getDataSignature("T50").get(0).getFirstName() + " " + report.getDataSignature("T50").get(0).getPathFile() + report.getDataSignature("T50").get(0).getFileName());
		// past the last holder the whole answer is null
		assertNull(report.setDetailReport50Bis("ภง1ก", "2568031700000001", 2, 3, 1));
	}

	@Test
	public void pnd353GivesEachLineItsOwnYearAndText() {
		PND1AReport50Bis.processingBis50Pnd353();
		// The second holder's issue number uses "53" and its seq 2. Its one line prints the row's
		// own income text, 20,000.00 and 400.00, and 400 in words is "สี่ร้อยบาทถ้วน".
		ArrayList<PndDetDTO> list = new PND1AReport50Bis().setDetailReportPND353Bis("ภง53", "2568031700000002", 1, 2, 1);
		assertEquals(2, list.size());
		assertEquals("2568-53-2 นางสาว สายใจ รักดี", list.get(1).getIssueNo() + " " + list.get(1).getNidWhldName());
		PndDetDTO line = list.get(1).getTb1DtoList().get(0);
		assertEquals("ค่าโฆษณา 2568 20,000.00 400.00 สี่ร้อยบาทถ้วน", line.getIncomeName() + " " + line.getPaidDate() + " " + line.getPaidAmt() + " " + line.getTaxAmt() + " " + list.get(1).getSumTaxAmtChar());
	}
}
