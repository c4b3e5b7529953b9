package th.go.rd.wht.rdform.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.svs.bean.WhtForm;

/**
 * Records the uploaded files in the database of config/config.xml (SWC_REFDOCNO).
 */
public class SVSUtils {

	/**
	 * Stores the row of one uploaded CSV file, with the reference number and control code the
	 * service gave; a second upload of the same file name replaces its row. The send number is
	 * the last part of the file name: PND1_MAS_<nid>_<noOfSend>.csv.
	 */
	public static void insertSwcRefDocNoData(WhtForm whtForm, String nid, String taxYear, String taxMonth, String formType, String zipFileName, String csvFileName, String pndType, String fileFormat) throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		String noOfSend = csvFileName.replaceAll("^.*_|\\.[^.]*$", "");
		String sql = "INSERT OR REPLACE INTO SWC_REFDOCNO (CSV_FILE_NAME, ZIP_FILE_NAME, NID, PND_TYPE, FILE_FORMAT, NO_OF_SEND, FORM_TYPE, TAX_YEAR, TAX_MONTH, ONLINE_FLAG, REF_DOC_NO, WHT_CCODE, CER_STAT, UPD_DATE) VALUES (?,?,?,?,?,?,?,?,?,'1',?,?,'0',?)";
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); PreparedStatement stmt = con.prepareStatement(sql)) {
			String[] values = { csvFileName, zipFileName, nid, pndType, fileFormat, noOfSend, formType, taxYear, taxMonth, whtForm.getRefDocNo(), whtForm.getWhtCcode(), Day.getDateTimeNow() };
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			stmt.executeUpdate();
		}
	}
}
