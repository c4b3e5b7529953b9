package th.go.rd.wht.rdform.report50Bis.service;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.report.service.ReportFunctionService;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

/**
 * Look-ups of the 50 Bis reports in the database of config/config.xml. A failed look-up is logged
 * and gives an empty answer.
 */
public class PND50BisService {
	private static final Logger logger = Logger.getLogger(PND50BisService.class);

	/** The holders in TMP_TAX, once each, in NID order. */
	public static ArrayList<String> getNidWhldFromTmpTax() {
		return query("SELECT DISTINCT NID_WHLD FROM TMP_TAX ORDER BY NID_WHLD");
	}

	/** The ROWID of the holder's first PNDBIS_DET row; "" when there is none. */
	public static String getRowIdByNidWhld(String nidWhld) {
		ArrayList<String> rows = query("SELECT MIN(ROWID) FROM PNDBIS_DET WHERE NID_WHLD=?", nidWhld);
		return rows.isEmpty() ? "" : rows.get(0);
	}

	public static String getMoiName(String moiCode) {
		return ReportFunctionService.getMoiName(moiCode);
	}

	/**
	 * The income type's name for Table 1: the description the payer wrote when there is one,
	 * otherwise the name of the form's income type code; "" when neither is known.
	 */
	public static String getIncTypeDesc(String formCode, String incTypeCode, String desc) {
		if (!NumberUtil.chkNull(desc).trim().equals("")) {
			return desc.trim();
		}
		ArrayList<String> rows = query("SELECT DESCRIPTION FROM RDBINCTYPE WHERE FORM_CODE=? AND INC_TYPE_CODE=?", formCode, incTypeCode);
		return rows.isEmpty() ? "" : rows.get(0);
	}

	/**
	 * The Buddhist-era year of a paid date of dd/MM/yyyy or yyyy-MM-dd: "15/03/2025" gives "2568";
	 * a year from 2400 on is already Buddhist-era. Other text gives "".
	 */
	public static String getYearThai(String paidDate) {
		String value = NumberUtil.chkNull(paidDate).trim();
		String year;
		if (value.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
			year = value.substring(value.length() - 4);
		} else if (value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			year = value.substring(0, 4);
		} else {
			return "";
		}
		int thaiYear = Integer.parseInt(year);
		return String.valueOf(thaiYear < 2400 ? thaiYear + 543 : thaiYear);
	}

	private static ArrayList<String> query(String sql, String... values) {
		ArrayList<String> rows = new ArrayList<String>();
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					if (rs.getString(1) != null) {
						rows.add(rs.getString(1));
					}
				}
			}
		} catch (Exception e) {
			logger.error("Cannot read the database: " + e.getMessage());
		}
		return rows;
	}
}
