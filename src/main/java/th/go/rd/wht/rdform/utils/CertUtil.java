package th.go.rd.wht.rdform.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

/** The client's X.509 certificate and its status against today. */
public class CertUtil {

	/** The certificate in a PEM or DER file; a missing file throws FileNotFoundException. */
	public static X509Certificate getCert(String path) throws IOException, CertificateException {
		try (InputStream in = new FileInputStream(path)) {
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	/** The serial number in hexadecimal, as keytool -printcert shows it. */
	public static String getCertSerialNumber(X509Certificate cert) {
		return cert.getSerialNumber().toString(16);
	}

	public static Date getCertStartDate(X509Certificate cert) {
		return cert.getNotBefore();
	}

	public static Date getCertExpiryDate(X509Certificate cert) {
		return cert.getNotAfter();
	}

	/**
	 * "Active" until the last 3 months before expiry, "Renew" in those months, "Expired" for
	 * 6 months after expiry and "Termination" after that.
	 */
	public static String getCertStatusEng(X509Certificate cert) {
		Date now = new Date();
		Calendar renewFrom = Calendar.getInstance();
		renewFrom.setTime(cert.getNotAfter());
		renewFrom.add(Calendar.MONTH, -3);
		Calendar terminateAfter = Calendar.getInstance();
		terminateAfter.setTime(cert.getNotAfter());
		terminateAfter.add(Calendar.MONTH, 6);
		if (now.before(renewFrom.getTime())) {
			return "Active";
		} else if (!now.after(cert.getNotAfter())) {
			return "Renew";
		} else if (!now.after(terminateAfter.getTime())) {
			return "Expired";
		}
		return "Termination";
	}
}
