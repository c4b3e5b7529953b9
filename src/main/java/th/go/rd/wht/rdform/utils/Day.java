package th.go.rd.wht.rdform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the programs print them. Years of 2400 and later are Buddhist-era years, earlier ones
 * Christian-era years.
 */
public class Day {

	private static final String[] THAI_BRIEF_MONTHS = { "ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", "พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค." };

	/** 'E' for Christian-era years, 'T' for Buddhist-era years. */
	private char yearType = 'T';

	public void setYearType(char yearType) {
		this.yearType = yearType;
	}

	/** Now, as dd/MM/yyyy HH:mm:ss with a Christian-era year. */
	public static String getDateTimeNow() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	/**
	 * A date of dd/MM/yyyy or yyyy-MM-dd as a brief Thai date with a Buddhist-era year:
	 * "05/01/2026" and "2026-01-05" give "5 ม.ค. 2569". Empty text gives ""; text in another
	 * form comes back unchanged.
	 */
	public static String thaiBriefDateFormat(String date) {
		String value = NumberUtil.chkNull(date).trim();
		String[] part;
		if (value.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
			part = value.split("/");
		} else if (value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			String[] iso = value.split("-");
			part = new String[] { iso[2], iso[1], iso[0] };
		} else {
			return value;
		}
		int month = Integer.parseInt(part[1]);
		int year = Integer.parseInt(part[2]);
		if (month < 1 || month > 12) {
			return value;
		}
		if (year < 2400) {
			year += 543;
		}
		return Integer.parseInt(part[0]) + " " + THAI_BRIEF_MONTHS[month - 1] + " " + year;
	}
}
