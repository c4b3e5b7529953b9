package th.go.rd.wht.rdform.connection;

import java.sql.Connection;

/** TODO: not written yet. */
public class SQLiteConnection {

	public static Connection getConnection(String dbName) throws Exception {
		throw new UnsupportedOperationException();
	}
}
