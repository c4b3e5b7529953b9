/*
 * getConnection makes the path absolute, creates its parent folders and opens a JDBC connection.
 * Then, under a lock on the shared ready set, it may run applySchema, which splits the classpath
 * file /schema.sql into statements and executes them one by one.
 */
package th.go.rd.wht.rdform.connection;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens the programs' SQLite database. The file, its folder and its tables (schema.sql) are
 * created when missing.
 */
public class SQLiteConnection {

	/** Database files whose schema this run has applied. */
	private static final Set<String> ready = new HashSet<String>();

	public static Connection getConnection(String dbName) throws Exception {
		File dbFile = new File(dbName).getAbsoluteFile();
		boolean isNew = !dbFile.exists();
		dbFile.getParentFile().mkdirs();
		Connection con = DriverManager.getConnection("jdbc:sqlite:" + dbFile.getPath());
		synchronized (ready) {
			// isNew is read before connecting because opening creates the file. The schema runs on
			// a path's first open in this JVM, or whenever the file had been missing before this
			// call.
			if (ready.add(dbFile.getPath()) || isNew) {
				applySchema(con);
			}
		}
		return con;
	}

	private static void applySchema(Connection con) throws Exception {
		String schema;
		try (InputStream in = SQLiteConnection.class.getResourceAsStream("/schema.sql")) {
			schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (Statement stmt = con.createStatement()) {
			for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";\\s*\\n")) {
				if (!sql.trim().equals("")) {
					stmt.executeUpdate(sql);
				}
			}
		}
	}
}
