/*
 * Checks that changeAttrFormatForReport turns raw PND3 detail and tax-line fields into report
 * text: a title name, two address lines, grouped amounts and a Thai date.
 */
package th.go.rd.wht.rdform.svs.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** PND3 records formatted for the report. */
public class Pnd3BeanTest {

	@Test
	public void detailGetsTitleAndBothAddressLines() {
		Pnd3DetBean det = new Pnd3DetBean();
		det.setTITLE_CODE("003");
		det.setADD_NO("5");
		det.setSOI("ซอยงาม");
		det.setSTREET_NAME("ราชดำเนิน");
		det.setMOI_CODE("100101");
		det.setTAMBON("พระบรมมหาราชวัง");
		det.setAMPHUR("พระนคร");
		det.setPROVINCE("กรุงเทพมหานคร");
		det.setPOSTAL_CODE("10200");
		// Title code 003 resolves to "นางสาว"; the first address line starts at the house number,
		// the second at the street.
		det.changeAttrFormatForReport();
		assertEquals("นางสาว", det.getTITLE_DESC());
		assertEquals("เลขที่ 5 ซอย ซอยงาม ถนน ราชดำเนิน ตำบล/แขวง พระบรมมหาราชวัง อำเภอ/เขต พระนคร จังหวัด กรุงเทพมหานคร 10200", det.getFULL_ADDRESS());
		assertEquals("ถนน ราชดำเนิน ตำบล/แขวง พระบรมมหาราชวัง อำเภอ/เขต พระนคร จังหวัด กรุงเทพมหานคร 10200", det.getFULL_ADDRESS2());
	}

	/** A record read from a file has no title or MOI code: no title, no looked-up names. */
	@Test
	public void detailFromFieldsHasNoTitleCode() {
		Pnd3DetBean det = new Pnd3DetBean("1|3101200000301|0|00000|นาย|สมหมาย|ใจงาม|||||12||||สุขุมวิท|คลองตัน|คลองเตย|กรุงเทพมหานคร|10110".split("\\|"));
		det.changeAttrFormatForReport();
		assertEquals("", det.getTITLE_DESC());
		// Without a MOI code the first line drops sub-district, district and province, though the
		// second still prints them from the record's own columns.
		assertEquals("เลขที่ 12 ถนน สุขุมวิท 10110", det.getFULL_ADDRESS());
		assertEquals("ถนน สุขุมวิท ตำบล/แขวง คลองตัน อำเภอ/เขต คลองเตย จังหวัด กรุงเทพมหานคร 10110", det.getFULL_ADDRESS2());
	}

	@Test
	public void taxLineFormatsAmountsAndDate() {
		// Seq 1200 prints "1,200", 2025-03-15 prints "15 มี.ค. 2568", and 37037.025 rounds to
		// 37,037.03.
		Pnd3DetTaxBean tax = new Pnd3DetTaxBean("1200|3|2025-03-15|5|ค่าจ้างทำของ|3|1234567.5|37037.025|1".split("\\|"), false);
		tax.changeAttrFormatForReport();
		assertEquals("1,200 15 มี.ค. 2568 3.00 1,234,567.50 37,037.03", tax.getFORM_SEQ() + " " + tax.getPAID_DATE() + " " + tax.getTAX_RATE() + " " + tax.getPAID_AMT() + " " + tax.getTAX_AMT());
	}
}
