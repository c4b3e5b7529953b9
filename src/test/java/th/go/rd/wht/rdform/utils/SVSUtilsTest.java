/*
 * Inserts SWC_REFDOCNO rows for one uploaded PND1 file set through SVSUtils. It then checks the
 * ReportFunctionService lookups by file name and the updates of reference number and certificate
 * status, reading the table back directly.
 */
package th.go.rd.wht.rdform.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.report.service.ReportFunctionService;
import th.go.rd.wht.rdform.svs.bean.WhtForm;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/** The rows of uploaded files, and what the reports read and write on them. */
public class SVSUtilsTest {

	@Test
	public void uploadedFileIsFoundByItsName() throws Exception {
		String nid = "0105560000087";
		WhtForm form = new WhtForm();
		form.setRefDocNo("2568031700000009");
		form.setWhtCcode("C09");
		for (String kind : new String[] { "MAS", "DET", "DET_TAX", "SUM" }) {
			// One row per kind, all for the same zip and the same WhtForm reference number and
			// code.
			SVSUtils.insertSwcRefDocNoData(form, nid, "2568", "03", "00", "PND1_" + nid + ".zip", "PND1_" + kind + "_" + nid + "_2.csv", "PND1", "csv");
		}
		assertTrue(ReportFunctionService.getOnlineFlag("PND1_MAS_" + nid + "_2.csv"));
		assertTrue(ReportFunctionService.checkSentFile("PND1_SUM_" + nid + "_2.csv"));
		// The same names with send number 3 are not found, so the lookups match on the whole file
		// name.
		assertFalse(ReportFunctionService.getOnlineFlag("PND1_MAS_" + nid + "_3.csv"));
		assertFalse(ReportFunctionService.checkSentFile("PND1_MAS_" + nid + "_3.csv"));

		GetRefDocNoResponseDTO answer = new GetRefDocNoResponseDTO();
		answer.setRefDocNo("2568031800000010");
		// Both updates select rows by nid, form and send number "2"; the second sets the
		// certificate status to "1".
		ReportFunctionService.updateSwcRefdocNoData(answer, "csv", nid, "PND1", "03", "2568", "2");
		ReportFunctionService.updateCerStatData("1", "csv", nid, "2", "PND1");
		try (Connection con = SQLiteConnection.getConnection(new ResourcesFactory("config/config.xml").getDBName()); Statement stmt = con.createStatement();
				ResultSet rs = stmt.executeQuery("SELECT COUNT(*), MIN(REF_DOC_NO), MIN(CER_STAT), MIN(WHT_CCODE) FROM SWC_REFDOCNO WHERE NID='" + nid + "' AND NO_OF_SEND='2'")) {
			assertEquals("4 2568031800000010 1 C09", rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3) + " " + rs.getString(4));
		}
	}
}
