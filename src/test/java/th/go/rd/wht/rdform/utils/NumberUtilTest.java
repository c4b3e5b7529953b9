/*
 * Checks NumberUtil's text and number conversions: grouped counts and two-decimal amounts,
 * treatment of "null" and blank text, display forms of registration and reference numbers, and
 * Thai words for baht and satang.
 */
package th.go.rd.wht.rdform.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

	@Test
	public void formatsCountsAndAmountsAndTreatsNullTextAsEmpty() {
		assertEquals("1,234,567", NumberUtil.String2NumberFormat("1234567"));
		// Text already grouped is kept as it is.
		assertEquals("1,234", NumberUtil.String2NumberFormat("1,234"));
		assertEquals("1,234.50", NumberUtil.String2Currency("1234.5"));
		// 0.005 rounds up to "0.01".
		assertEquals("0.01", NumberUtil.String2Currency("0.005"));
		// String.valueOf of a null Object is the text "null", which chkNullToZero turns into "0"
		// and so "0.00".
		assertEquals("0.00", NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf((Object) null))));
		assertEquals("", NumberUtil.chkNull("null"));
		assertEquals("0", NumberUtil.chkNullToZero(" "));
		assertEquals(Double.valueOf(1234.5), NumberUtil.String2Double("1,234.50"));
		assertEquals(Integer.valueOf(3), NumberUtil.String2Integer("3"));
		assertEquals(Integer.valueOf(0), NumberUtil.String2Integer(""));
		assertEquals("12,000", NumberUtil.Integer2NumberFormat(12000));
	}

	@Test
	public void printsARegRefNoAndAReferenceNumberInTheirDisplayForms() {
		// Thirteen digits are grouped 1-4-5-2-1; other text is returned unchanged.
		assertEquals("1-2345-67890-12-3", NumberUtil.regNoFormatToFormal("1234567890123"));
		assertEquals("R12", NumberUtil.regNoFormatToFormal("R12"));
		// Sixteen digits are grouped in fours; empty and null give "".
		assertEquals("2569-1217-0000-0001", NumberUtil.refDocNoFormatToFormal("2569121700000001"));
		assertEquals("", NumberUtil.refDocNoFormatToFormal(""));
		assertEquals("", NumberUtil.refDocNoFormatToFormal(null));
	}

	@Test
	public void writesBahtInThaiWords() {
		assertEquals("ศูนย์บาทถ้วน", NumberUtil.thaiDecimal(0));
		assertEquals("หนึ่งบาทถ้วน", NumberUtil.thaiDecimal(1));
		// A ones digit of 1 after a tens or higher digit is "เอ็ด", so 11 is "สิบเอ็ด" and 101
		// "หนึ่งร้อยเอ็ด"; whole amounts end with "ถ้วน".
		assertEquals("สิบเอ็ดบาทถ้วน", NumberUtil.thaiDecimal(11));
		assertEquals("ยี่สิบเอ็ดบาทห้าสิบสตางค์", NumberUtil.thaiDecimal(21.5));
		assertEquals("หนึ่งร้อยเอ็ดบาทถ้วน", NumberUtil.thaiDecimal(101));
		assertEquals("หนึ่งพันห้าร้อยยี่สิบเอ็ดบาทยี่สิบห้าสตางค์", NumberUtil.thaiDecimal(1521.25));
		assertEquals("สิบสองล้านเอ็ดบาทถ้วน", NumberUtil.thaiDecimal(12000001));
		// With no baht part only the satang words are written.
		assertEquals("หนึ่งสตางค์", NumberUtil.thaiDecimal(0.01));
	}
}
