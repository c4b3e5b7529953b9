/*
 * Runs RequestCert.main from the project root and checks what it logs and what it stores in
 * PROCESS_LOG. Each test makes a fresh EC certificate with the JDK's keytool in a temporary
 * folder; the backdated -startdate sets its age and so the status CertUtil gives it. useCert
 * copies that certificate over cert/client.crt. saveClientCert and restoreClientCert wrap every
 * test so that the earlier file, or its absence, comes back afterwards. run collects both the root
 * logger output and the bytes one call adds to the per-RegRefNo log file.
 */
package th.go.rd.wht.rdform.RequestCert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import th.go.rd.wht.rdform.connection.SQLiteConnection;
import th.go.rd.wht.rdform.utils.CertUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

/** RequestCert as run from the project root, with certificates made by the JDK's keytool. */
public class RequestCertTest {
	/**
	 * This value is the first argument of RequestCert, part of the LOG file name, and the key that
	 * requestNewCertificate removes from the service's store.
	 */
	private static final String REG_REF_NO = "1234567890123";
	private static final String PASSPHASE = "swcpassphase";
	private static final File CLIENT_CERT = new File("cert/client.crt");
	/**
	 * The file grows across runs, so run reads only the part each call appends.
	 */
	private static final File LOG = new File("log/requestCert_" + REG_REF_NO + ".log");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File saved;

	@Before
	public void saveClientCert() throws Exception {
		saved = new File(tmp.getRoot(), "saved.crt");
		// When no certificate exists, saved is never created, and restoreClientCert then deletes
		// what the test installed.
		if (CLIENT_CERT.exists()) {
			Files.copy(CLIENT_CERT.toPath(), saved.toPath());
		}
	}

	@After
	public void restoreClientCert() throws Exception {
		if (saved.exists()) {
			Files.copy(saved.toPath(), CLIENT_CERT.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} else {
			CLIENT_CERT.delete();
			// The folder delete succeeds only when the folder is empty, so a cert folder that
			// holds other files stays.
			CLIENT_CERT.getParentFile().delete();
		}
	}

	/** A certificate valid from startDate (keytool's form, e.g. "-100d") for the given days. */
	private File makeCert(String startDate, int validity) throws Exception {
		// The files are named after startDate, so each startDate can be used only once per test: a
		// second -genkeypair with alias c in the same store fails.
		File store = new File(tmp.getRoot(), startDate + ".p12");
		File cert = new File(tmp.getRoot(), startDate + ".crt");
		// This uses the keytool of the JDK running the tests.
		String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		keytool(keytool, "-genkeypair", "-keystore", store.getPath(), "-storepass", "changeit", "-alias", "c", "-dname", "CN=test", "-keyalg", "EC", "-startdate", startDate, "-validity", "" + validity);
		// -rfc exports the certificate in PEM text form.
		keytool(keytool, "-exportcert", "-rfc", "-keystore", store.getPath(), "-storepass", "changeit", "-alias", "c", "-file", cert.getPath());
		return cert;
	}

	private void keytool(String... command) throws Exception {
		// Merged output goes to a file so keytool cannot stall on a full pipe; an exit code other
		// than 0 fails the test.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "keytool.out")).start();
		assertEquals(0, p.waitFor());
	}

	/** Installs cert as the client certificate and gives its serial number. */
	private String useCert(File cert) throws Exception {
		CLIENT_CERT.getParentFile().mkdirs();
		Files.copy(cert.toPath(), CLIENT_CERT.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The serial number comes back in CertUtil's own format, the form RequestCert compares
		// with its argument.
		return CertUtil.getCertSerialNumber(CertUtil.getCert(CLIENT_CERT.getPath()));
	}

	/** Runs RequestCert and gives what it logged: all of it, and the lines it added to LOG. */
	private String[] run(String... args) throws Exception {
		Logger root = Logger.getRootLogger();
		// Appenders present before the call are kept; any appender added after it, including the
		// StringWriter below, is removed and closed so that tests do not pile up appenders.
		List<?> before = Collections.list(root.getAllAppenders());
		// length() is 0 while LOG does not exist, so the whole file counts as added.
		long from = LOG.length();
		StringWriter out = new StringWriter();
		root.addAppender(new WriterAppender(new PatternLayout("%m%n"), out));
		RequestCert.main(args);
		for (Object appender : Collections.list(root.getAllAppenders())) {
			if (!before.contains(appender)) {
				root.removeAppender((Appender) appender);
				((Appender) appender).close();
			}
		}
		byte[] added = new byte[(int) (LOG.length() - from)];
		if (added.length > 0) {
			try (RandomAccessFile file = new RandomAccessFile(LOG, "r")) {
				file.seek(from);
				file.readFully(added);
			}
		}
		// Element 0 is everything the root logger wrote; element 1 is the tail appended to LOG.
		return new String[] { out.toString(), new String(added, StandardCharsets.UTF_8) };
	}

	/**
	 * The stand-in (started by Maven from the project root) answers E9075 to a second request of
	 * one RegRefNo on one day, so the test first drops this RegRefNo's requests from its store.
	 */
	@Test
	public void requestNewCertificate() throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		URI url = URI.create(config.getServiceUrl());
		// This is the same wait as in the upload test: up to 121 connection tries 500 ms apart.
		for (int i = 0;; i++) {
			try (Socket socket = new Socket(url.getHost(), url.getPort())) {
				break;
			} catch (IOException e) {
				if (i == 120) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
		File store = new File("stubs/data/certs.txt");
		if (store.exists()) {
			// Lines without "|REG_REF_NO|" are written back, so other RegRefNos keep their
			// requests.
			Files.write(store.toPath(), Files.readAllLines(store.toPath()).stream().filter(l -> !l.contains("|" + REG_REF_NO + "|")).collect(Collectors.toList()));
		}
		// The certificate started a day ago and runs 365 days, so it is well inside its validity.
		String serial = useCert(makeCert("-1d", 365));
		String log = run(REG_REF_NO, serial, PASSPHASE)[1];
		assertTrue(log, log.contains("WS request << I9001:Success"));
		try (Connection con = SQLiteConnection.getConnection(config.getDBName());
				PreparedStatement stmt = con.prepareStatement("SELECT STATUS FROM PROCESS_LOG WHERE NAME=? ORDER BY ROWID DESC LIMIT 1")) {
			stmt.setString(1, REG_REF_NO);
			ResultSet rs = stmt.executeQuery();
			assertTrue(rs.next());
			assertEquals("ReqCert|I9001", rs.getString(1));
		}
		// The second run on the same day and with the same RegRefNo must be refused.
		log = run(REG_REF_NO, serial, PASSPHASE)[1];
		assertTrue(log, log.contains("WS request << E9075:You can request new certificate one time per day."));
	}

	@Test
	public void twoArgumentsLogTheUsageLine() throws Exception {
		String[] logged = run(REG_REF_NO, "00");
		// Element 0 is checked because the usage line is read from the root logger output.
		assertTrue(logged[0], logged[0].contains("Parameters argument [cert RegRefNo] [cert SerialNumber] [cert Passphase]"));
	}

	@Test
	public void wrongSerialNumberStopsBeforeTheService() throws Exception {
		useCert(makeCert("-1d", 365));
		// "00" is not the installed certificate's serial number, so the run must stop at the
		// comparison.
		String log = run(REG_REF_NO, "00", PASSPHASE)[1];
		assertTrue(log, log.contains("SerialNumber isn't match config"));
		assertFalse(log, log.contains("WS request"));
	}

	@Test
	public void terminatedCertificateStopsBeforeTheService() throws Exception {
		// The certificate started 565 days ago and was valid for 365, so it expired 200 days ago,
		// which is past the Expired window.
		String serial = useCert(makeCert("-565d", 365));
		String log = run(REG_REF_NO, serial, PASSPHASE)[1];
		assertTrue(log, log.contains("Certificate is Termination, Please contact admin."));
		assertFalse(log, log.contains("WS request"));
	}

	/** Renew in the last 3 months before expiry; Expired up to 6 months after, then Termination. */
	@Test
	public void statusWindows() throws Exception {
		// With 365 days of validity, -265d leaves 100 days, -285d leaves 80, -535d is 170 days
		// past expiry and -565d is 200 days past, giving Active, Renew, Expired and Termination.
		assertEquals("Active", CertUtil.getCertStatusEng(CertUtil.getCert(makeCert("-265d", 365).getPath())));
		assertEquals("Renew", CertUtil.getCertStatusEng(CertUtil.getCert(makeCert("-285d", 365).getPath())));
		assertEquals("Expired", CertUtil.getCertStatusEng(CertUtil.getCert(makeCert("-535d", 365).getPath())));
		assertEquals("Termination", CertUtil.getCertStatusEng(CertUtil.getCert(makeCert("-565d", 365).getPath())));
	}
}
