package th.go.rd.wht.rdform.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formats of the reports. Text values may carry thousands separators. Null, blank and the
 * text "null" (what String.valueOf gives for null) count as empty.
 */
public class NumberUtil {

	private static final String[] DIGITS = { "ศูนย์", "หนึ่ง", "สอง", "สาม", "สี่", "ห้า", "หก", "เจ็ด", "แปด", "เก้า" };
	private static final String[] PLACES = { "", "สิบ", "ร้อย", "พัน", "หมื่น", "แสน" };

	private static boolean isEmpty(String value) {
		return value == null || value.trim().equals("") || value.trim().equalsIgnoreCase("null");
	}

	private static BigDecimal toDecimal(String value) {
		return isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(RemoveComma(value).trim());
	}

	/** "" for null, blank or "null"; otherwise the value as it is. */
	public static String chkNull(String value) {
		return isEmpty(value) ? "" : value;
	}

	/** "0" for null, blank or "null"; otherwise the value as it is. */
	public static String chkNullToZero(String value) {
		return isEmpty(value) ? "0" : value;
	}

	public static String RemoveComma(String value) {
		return value == null ? "" : value.replaceAll(",", "");
	}

	/** A whole number with thousands separators: "1234" gives "1,234"; empty gives "0". */
	public static String String2NumberFormat(String value) {
		return new DecimalFormat("#,##0").format(toDecimal(value).setScale(0, RoundingMode.HALF_UP));
	}

	public static String Integer2NumberFormat(int value) {
		return new DecimalFormat("#,##0").format(value);
	}

	/** An amount with two decimals and thousands separators: "1234.5" gives "1,234.50". */
	public static String String2Currency(String value) {
		return new DecimalFormat("#,##0.00").format(toDecimal(value).setScale(2, RoundingMode.HALF_UP));
	}

	public static Double String2Double(String value) {
		return Double.valueOf(toDecimal(value).doubleValue());
	}

	public static Integer String2Integer(String value) {
		return Integer.valueOf(toDecimal(value).intValue());
	}

	/** A 13-digit RegRefNo as printed on the forms: "1234567890123" gives "1-2345-67890-12-3". */
	public static String regNoFormatToFormal(String regRefNo) {
		String value = chkNull(regRefNo).trim();
		if (!value.matches("\\d{13}")) {
			return value;
		}
		return value.substring(0, 1) + "-" + value.substring(1, 5) + "-" + value.substring(5, 10) + "-" + value.substring(10, 12) + "-" + value.substring(12);
	}

	/** A reference document number in groups of four: "2569121700000001" gives "2569-1217-0000-0001". */
	public static String refDocNoFormatToFormal(String refDocNo) {
		String value = chkNull(refDocNo).trim();
		if (!value.matches("[0-9A-Za-z]{5,}")) {
			return value;
		}
		StringBuilder formal = new StringBuilder();
		for (int i = 0; i < value.length(); i += 4) {
			if (i > 0) {
				formal.append("-");
			}
			formal.append(value, i, Math.min(i + 4, value.length()));
		}
		return formal.toString();
	}

	/** An amount in Thai words: 1521.25 gives "หนึ่งพันห้าร้อยยี่สิบเอ็ดบาทยี่สิบห้าสตางค์". */
	public static String thaiDecimal(double amount) {
		BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
		String sign = value.signum() < 0 ? "ลบ" : "";
		value = value.abs();
		long baht = value.longValue();
		int satang = value.subtract(BigDecimal.valueOf(baht)).movePointRight(2).intValue();
		StringBuilder text = new StringBuilder(sign);
		if (baht > 0 || satang == 0) {
			text.append(baht == 0 ? DIGITS[0] : thaiNumber(baht)).append("บาท");
		}
		text.append(satang == 0 ? "ถ้วน" : thaiNumber(satang) + "สตางค์");
		return text.toString();
	}

	private static String thaiNumber(long number) {
		if (number >= 1000000) {
			return thaiNumber(number / 1000000) + "ล้าน" + (number % 1000000 == 0 ? "" : thaiBelowMillion(number % 1000000, true));
		}
		return thaiBelowMillion(number, false);
	}

	private static String thaiBelowMillion(long number, boolean afterMillion) {
		String digits = String.valueOf(number);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			int digit = digits.charAt(i) - '0';
			int place = digits.length() - i - 1;
			if (digit == 0) {
				continue;
			}
			if (place == 1 && digit == 1) {
				text.append("สิบ");
			} else if (place == 1 && digit == 2) {
				text.append("ยี่สิบ");
			} else if (place == 0 && digit == 1 && (digits.length() > 1 || afterMillion)) {
				text.append("เอ็ด");
			} else {
				text.append(DIGITS[digit]).append(PLACES[place]);
			}
		}
		return text.toString();
	}
}
