package th.go.rd.wht.rdform.log;

import java.sql.Connection;
import java.sql.PreparedStatement;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

/**
 * Writes the programs' process status (PROCESS_LOG) and the web service's answers (WS_LOG) to the
 * database of config/config.xml.
 */
public class LoggerSQLite {

	/** Adds a process row, e.g. name "PND1" with status "Upload|Complete". */
	public static void InsertProcess(String name, String status) throws Exception {
		InsertProcess(name, "", status);
	}

	/** Adds a process row with the path of what the process made, e.g. a PDF folder. */
	public static void InsertProcess(String name, String path, String status) throws Exception {
		insert("INSERT INTO PROCESS_LOG (NAME, PATH, STATUS, PROCESS_DATE) VALUES (?,?,?,?)", name, path, status, Day.getDateTimeNow());
	}

	/** Records a code the web service answered, e.g. "I9001", for a registration number. */
	public static void log(String msgCode, String regRefNo) throws Exception {
		insert("INSERT INTO WS_LOG (MSG_CODE, REG_REF_NO, LOG_DATE) VALUES (?,?,?)", msgCode, regRefNo, Day.getDateTimeNow());
	}

	private static void insert(String sql, String... values) throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		try (Connection con = SQLiteConnection.getConnection(config.getDBName()); PreparedStatement stmt = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				stmt.setString(i + 1, values[i]);
			}
			stmt.executeUpdate();
		}
	}
}
