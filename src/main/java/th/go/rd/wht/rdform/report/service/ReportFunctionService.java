package th.go.rd.wht.rdform.report.service;

import java.util.ArrayList;

import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/** TODO: not written yet. */
public class ReportFunctionService {

	public static ArrayList<RdbTitleDTO> getTitleName() {
		return new ArrayList<RdbTitleDTO>();
	}

	public static String getMoiName(String moiCode) {
		return "";
	}

	public static String genFullAddress(String addNo, String mooNo, String buildName, String floorNo, String roomNo, String villageName, String soi, String yaek, String streetName, String moiCode, String postalCode) {
		return "";
	}

	public static String genFullAddress2(String streetName, String tambon, String amphur, String province, String postalCode) {
		return "";
	}

	public static boolean getOnlineFlag(String fileName) {
		return false;
	}

	public static boolean checkSentFile(String fileName) {
		return false;
	}

	public static void updateSwcRefdocNoData(GetRefDocNoResponseDTO response, String fileFormat, String nid, String pndType, String taxMonth, String taxYear, String noOfSend) {
	}

	public static void updateCerStatData(String cerStat, String fileFormat, String nid, String noOfSend, String pndType) {
	}
}
