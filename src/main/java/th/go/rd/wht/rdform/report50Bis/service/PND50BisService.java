package th.go.rd.wht.rdform.report50Bis.service;

import java.util.ArrayList;

/** TODO: not written yet. */
public class PND50BisService {

	public static ArrayList<String> getNidWhldFromTmpTax() {
		return new ArrayList<String>();
	}

	public static String getRowIdByNidWhld(String nidWhld) {
		return "";
	}

	public static String getMoiName(String moiCode) {
		return "";
	}

	public static String getIncTypeDesc(String formCode, String incTypeCode, String desc) {
		return "";
	}

	public static String getYearThai(String paidDate) {
		return "";
	}
}
