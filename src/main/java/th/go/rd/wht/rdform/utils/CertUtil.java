package th.go.rd.wht.rdform.utils;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Date;

/** TODO: not written yet. */
public class CertUtil {

	public static X509Certificate getCert(String path) throws IOException {
		throw new IOException(path);
	}

	public static String getCertSerialNumber(X509Certificate cert) {
		return "";
	}

	public static Date getCertStartDate(X509Certificate cert) {
		return cert.getNotBefore();
	}

	public static Date getCertExpiryDate(X509Certificate cert) {
		return cert.getNotAfter();
	}

	public static String getCertStatusEng(X509Certificate cert) {
		return "";
	}
}
