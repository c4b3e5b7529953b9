/*
 * Each instance parses the settings file once into a DOM document, then each getter looks up its
 * element by tag name and returns its trimmed text. The callers shown build a new instance for
 * each use, so each call reads the file again and sees edits made while the program runs.
 */
package th.go.rd.wht.rdform.utils;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * The settings in config/config.xml: one element per setting under the root element. A setting
 * that is missing, or a file that can't be read, gives "".
 */
public class ResourcesFactory {
	private static final Logger logger = Logger.getLogger(ResourcesFactory.class);

	private Document document = null;

	/**
	 * @param configPath the settings file, relative to the working folder
	 */
	public ResourcesFactory(String configPath) {
		try {
			// A parse failure is only logged and leaves document null, so every getter returns ""
			// rather than throwing. A missing ServiceUrl, for instance, surfaces later as a
			// malformed URL in CallWebService.
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(configPath));
		} catch (Exception e) {
			logger.error("Cannot read " + configPath + ": " + e.getMessage());
		}
	}

	private String get(String name) {
		if (document == null) {
			return "";
		}
		// getElementsByTagName searches the whole tree in document order, so a nested or repeated
		// element still matches and the first one wins. Tag names are case-sensitive:
		// "proxyEnable" would not match.
		NodeList nodes = document.getElementsByTagName(name);
		// getTextContent also joins the text of child elements, and trim removes only the
		// surrounding spaces and line breaks.
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}

	public String getPathHomeDir() {
		return get("PathHomeDir");
	}

	public String getPathImportCSV() {
		return get("PathImportCSV");
	}

	public String getPathImportTXT() {
		return get("PathImportTXT");
	}

	public String getPathImportXLS() {
		return get("PathImportXLS");
	}

	public String getPathImportXML() {
		return get("PathImportXML");
	}

	public String getPathMasterXML() {
		return get("PathMasterXML");
	}

	public String getPathTemplate() {
		return get("PathTemplate");
	}

	public String getPathExportPDF() {
		return get("PathExportPDF");
	}

	public String getPathExportEF() {
		return get("PathExportEF");
	}

	public String getPathExportSVS() {
		return get("PathExportSVS");
	}

	public String getPathExportZip() {
		return get("PathExportZip");
	}

	public String getPathExportRDX() {
		return get("PathExportRDX");
	}

	public String getFormatFolderName() {
		return get("FormatFolderName");
	}

	public String getDBName() {
		return get("DBName");
	}

	public String getRegRefNo() {
		return get("RegRefNo");
	}

	public String getSenderNid() {
		return get("SenderNid");
	}

	public String getUsername() {
		return get("Username");
	}

	public String getPassword() {
		return get("Password");
	}

	public String getPassphase() {
		return get("Passphase");
	}

	public String getPathClientKey() {
		return get("PathClientKey");
	}

	public String getClientPubKeyName() {
		return get("ClientPubKeyName");
	}

	public String getServiceUrl() {
		return get("ServiceUrl");
	}

	/**
	 * ProxySetting compares this to Y, ignoring case, so the "" of a missing setting leaves the
	 * proxy off.
	 */
	public String getProxyEnable() {
		return get("ProxyEnable");
	}

	public String getProxyHost() {
		return get("ProxyHost");
	}

	/**
	 * Copied unchanged into the JVM's proxy port properties, so it must be plain digits.
	 */
	public String getProxyPort() {
		return get("ProxyPort");
	}
}
