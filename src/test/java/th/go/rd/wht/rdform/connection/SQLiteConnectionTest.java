/*
 * Checks that getConnection, given a path whose file and folder are both absent, creates the
 * database with its tables and their seed rows.
 */
package th.go.rd.wht.rdform.connection;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class SQLiteConnectionTest {

	@Test
	public void missingDatabaseIsCreatedWithTablesAndNames() throws Exception {
		File db = new File("target/dbtest/fresh.db");
		// The file is deleted before its folder, since the folder delete works only once it is
		// empty.
		db.delete();
		db.getParentFile().delete();
		try (Connection con = SQLiteConnection.getConnection(db.getPath())) {
			// One row joins two seed descriptions and the row count of an empty TMP_TAX.
			ResultSet rs = con.createStatement().executeQuery("SELECT (SELECT DESCRIPTION FROM RDBTITLE WHERE TITLE_CODE='001') || (SELECT DESCRIPTION FROM RDBMOI WHERE MOI_CODE='100000') || (SELECT COUNT(*) FROM TMP_TAX)");
			assertEquals("นายกรุงเทพมหานคร0", rs.getString(1));
		}
	}
}
