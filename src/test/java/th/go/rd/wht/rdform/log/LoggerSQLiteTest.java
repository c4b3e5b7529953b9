/*
 * Writes rows through both InsertProcess forms and through log, then reads each back from the
 * configured SQLite database.
 */
package th.go.rd.wht.rdform.log;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

public class LoggerSQLiteTest {

	@Test
	public void processAndServiceRowsAreStored() throws Exception {
		// The two-argument form stores a name and a status; the three-argument form below also
		// stores a PATH.
		LoggerSQLite.InsertProcess("LOGTEST_PND1", "Upload|Complete");
		LoggerSQLite.InsertProcess("LOGTEST_PND1_PDF", "export/pdf/PND1", "Report|Complete");
		LoggerSQLite.log("I9001", "LOGTEST_REG");
		try (Connection con = SQLiteConnection.getConnection(new ResourcesFactory("config/config.xml").getDBName()); Statement stmt = con.createStatement()) {
			// The database keeps rows from earlier runs, so the newest row is read first.
			ResultSet rs = stmt.executeQuery("SELECT STATUS FROM PROCESS_LOG WHERE NAME='LOGTEST_PND1' ORDER BY ROWID DESC");
			assertEquals("Upload|Complete", rs.getString(1));
			rs = stmt.executeQuery("SELECT PATH || ' ' || STATUS FROM PROCESS_LOG WHERE NAME='LOGTEST_PND1_PDF' ORDER BY ROWID DESC");
			assertEquals("export/pdf/PND1 Report|Complete", rs.getString(1));
			// The second argument of log is what ends up in REG_REF_NO.
			rs = stmt.executeQuery("SELECT MSG_CODE FROM WS_LOG WHERE REG_REF_NO='LOGTEST_REG'");
			assertEquals("I9001", rs.getString(1));
		}
	}
}
