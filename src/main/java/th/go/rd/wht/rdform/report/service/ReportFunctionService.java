package th.go.rd.wht.rdform.report.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/**
 * Look-ups and updates of the reports in the database of config/config.xml: title and MOI names,
 * and the rows of uploaded files (SWC_REFDOCNO). A failed look-up is logged and gives an empty
 * answer.
 */
public class ReportFunctionService {
	private static final Logger logger = Logger.getLogger(ReportFunctionService.class);

	/** The titles in use, by title code. */
	public static ArrayList<RdbTitleDTO> getTitleName() {
		ArrayList<RdbTitleDTO> list = new ArrayList<RdbTitleDTO>();
		for (String[] row : query("SELECT TITLE_CODE, DESCRIPTION FROM RDBTITLE WHERE INUSE='1' ORDER BY TITLE_CODE")) {
			RdbTitleDTO title = new RdbTitleDTO();
			title.setTitleCode(row[0]);
			title.setDescription(row[1]);
			list.add(title);
		}
		return list;
	}

	/** The name of a sub-district, district or province code; "" when unknown. */
	public static String getMoiName(String moiCode) {
		ArrayList<String[]> rows = query("SELECT DESCRIPTION FROM RDBMOI WHERE MOI_CODE=?", NumberUtil.chkNull(moiCode).trim());
		return rows.isEmpty() ? "" : rows.get(0)[0];
	}

	/**
	 * The address on one line: house, building and street, then the sub-district, district and
	 * province names of moiCode and the postal code. Empty parts are left out.
	 */
	public static String genFullAddress(String addNo, String mooNo, String buildName, String floorNo, String roomNo, String villageName, String soi, String yaek, String streetName, String moiCode, String postalCode) {
		String tambon = "", amphur = "", province = "";
		String code = NumberUtil.chkNull(moiCode).trim();
		if (code.length() >= 4) {
			tambon = getMoiName(code);
			amphur = getMoiName(code.substring(0, 4) + "00");
			province = getMoiName(code.substring(0, 2) + "0000");
		}
		return join("อาคาร ", buildName, "ห้อง ", roomNo, "ชั้น ", floorNo, "หมู่บ้าน ", villageName, "เลขที่ ", addNo, "หมู่ ", mooNo, "ซอย ", soi, "แยก ", yaek, "ถนน ", streetName,
				"ตำบล/แขวง ", tambon, "อำเภอ/เขต ", amphur, "จังหวัด ", province, "", postalCode);
	}

	/** The second address line from names as written: street, sub-district, district, province, postal code. */
	public static String genFullAddress2(String streetName, String tambon, String amphur, String province, String postalCode) {
		return join("ถนน ", streetName, "ตำบล/แขวง ", tambon, "อำเภอ/เขต ", amphur, "จังหวัด ", province, "", postalCode);
	}

	/** Whether the file was uploaded online: the upload stored a row for this file name. */
	public static boolean getOnlineFlag(String fileName) {
		return !query("SELECT 1 FROM SWC_REFDOCNO WHERE CSV_FILE_NAME=? AND ONLINE_FLAG='1'", fileName).isEmpty();
	}

	/** Whether the service received the file: its row holds the control code the service gave. */
	public static boolean checkSentFile(String fileName) {
		return !query("SELECT 1 FROM SWC_REFDOCNO WHERE CSV_FILE_NAME=? AND WHT_CCODE<>''", fileName).isEmpty();
	}

	/** Stores the reference number the report got from the service on the rows of that upload. */
	public static void updateSwcRefdocNoData(GetRefDocNoResponseDTO response, String fileFormat, String nid, String pndType, String taxMonth, String taxYear, String noOfSend) {
		update("UPDATE SWC_REFDOCNO SET REF_DOC_NO=?, UPD_DATE=? WHERE FILE_FORMAT=? AND NID=? AND PND_TYPE=? AND TAX_MONTH=? AND TAX_YEAR=? AND NO_OF_SEND=?",
				NumberUtil.chkNull(response.getRefDocNo()), Day.getDateTimeNow(), fileFormat, nid, pndType, taxMonth, taxYear, noOfSend);
	}

	/** Stores the certificate status ("1": the service refused the certificate) on the rows of that upload. */
	public static void updateCerStatData(String cerStat, String fileFormat, String nid, String noOfSend, String pndType) {
		update("UPDATE SWC_REFDOCNO SET CER_STAT=?, UPD_DATE=? WHERE FILE_FORMAT=? AND NID=? AND NO_OF_SEND=? AND PND_TYPE=?", cerStat, Day.getDateTimeNow(), fileFormat, nid, noOfSend, pndType);
	}

	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i + 1 < parts.length; i += 2) {
			String value = NumberUtil.chkNull(parts[i + 1]).trim();
			if (!value.equals("")) {
				if (sb.length() > 0) sb.append(" ");
				sb.append(parts[i]).append(value);
			}
		}
		return sb.toString();
	}

	private static ArrayList<String[]> query(String sql, String... values) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			try (ResultSet rs = stmt.executeQuery()) {
				int columns = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++) {
						row[i] = NumberUtil.chkNull(rs.getString(i + 1));
					}
					rows.add(row);
				}
			}
		} catch (Exception e) {
			logger.error("Cannot read the database: " + e.getMessage());
		}
		return rows;
	}

	private static void update(String sql, String... values) {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			stmt.executeUpdate();
		} catch (Exception e) {
			logger.error("Cannot update the database: " + e.getMessage());
		}
	}
}
