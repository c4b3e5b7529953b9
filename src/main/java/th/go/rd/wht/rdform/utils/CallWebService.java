package th.go.rd.wht.rdform.utils;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.RequestCert.RequestDto;
import th.go.rd.wht.rdform.svs.bean.WhtForm;
import th.go.rd.wht.rdform.svs.bean.WhtFormDetail;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/**
 * The client of the Revenue Department's web service at config.xml ServiceUrl. A service is a
 * POST to ServiceUrl + its name; the fields go form-encoded (UTF-8) in the body, or for an upload
 * in the query, with the zip as the body. The answer is key=value lines; a status other than 200
 * carries message=... and throws. The JVM's proxy settings, which ProxySetting sets, apply.
 */
public class CallWebService {
	private static final Logger logger = Logger.getLogger(CallWebService.class);

	/** The sender's name that the service holds for this program's account. */
	public static String getSenderName() throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		return call("senderName", null, "username", config.getUsername(), "password", config.getPassword()).getProperty("senderName", "");
	}

	/** Uploads the zip with its form; the answer holds the reference number and control code. */
	public static GetRefDocNoResponseDTO upload(File zip, WhtForm whtForm, Integer totNum, String totAmt, String totTax, String chkBit) throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		StringBuilder detail = new StringBuilder();
		for (WhtFormDetail line : whtForm.getWhtFormDetail()) {
			detail.append(detail.length() > 0 ? "," : "").append(line.getIncTypePnd() + ":" + line.getNumItem() + ":" + line.getIncAmt() + ":" + line.getTaxAmt());
		}
		return response(call("upload", Files.readAllBytes(zip.toPath()), "username", config.getUsername(), "password", config.getPassword(), "zipName", zip.getName(),
				"pndType", whtForm.getPndType(), "nid", whtForm.getNid(), "formType", whtForm.getFormType(), "taxYear", whtForm.getTaxYear(), "taxMonth", whtForm.getTaxMonth(),
				"regRefNo", whtForm.getRegRefNo(), "senderName", whtForm.getSenderName(), "totNum", String.valueOf(totNum), "totAmt", totAmt, "totTax", totTax,
				"chkBit", chkBit, "detail", detail.toString()));
	}

	/** The reference number and control code of the latest upload of this form and period. */
	public static GetRefDocNoResponseDTO getSvsRefDocNo(String fileName, String nid, String pndType, String formType, String taxYear, String taxMonth) throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		return response(call("refDocNo", null, "username", config.getUsername(), "password", config.getPassword(), "fileName", fileName, "nid", nid, "pndType", pndType,
				"formType", formType, "taxYear", taxYear, "taxMonth", taxMonth));
	}

	/** The service's message code, or "E0036" when the service can't be reached. */
	public static String requestNewCert(RequestDto requestDto) {
		try {
			return call("requestCert", null, "username", requestDto.getUsername(), "password", requestDto.getPassword(), "regRefNo", requestDto.getRegRefNo(),
					"nid", requestDto.getNid(), "serialNo", requestDto.getSerialNo(), "causeFlag", requestDto.getCauseFlag(), "cause", requestDto.getCause(),
					"passphase", requestDto.getPassphase(), "email", requestDto.getEmail(), "comeFrom", requestDto.getComeFrom()).getProperty("code", "");
		} catch (Exception e) {
			logger.error("Web service requestCert: " + e.getMessage());
			return "E0036";
		}
	}

	private static GetRefDocNoResponseDTO response(Properties answer) {
		GetRefDocNoResponseDTO dto = new GetRefDocNoResponseDTO();
		dto.setRefDocNo(answer.getProperty("refDocNo", ""));
		dto.setWhtCcode(answer.getProperty("whtCcode", ""));
		dto.setCertErrorStatus(answer.getProperty("certErrorStatus", ""));
		return dto;
	}

	/** fields: name, value, name, value ... */
	private static Properties call(String service, byte[] zip, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i > 0 ? "&" : "").append(fields[i] + "=" + URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		String url = new ResourcesFactory("config/config.xml").getServiceUrl() + service + (zip != null ? "?" + form : "");
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		con.setConnectTimeout(10000);
		con.setReadTimeout(60000);
		con.setRequestProperty("Content-Type", zip != null ? "application/zip" : "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = con.getOutputStream()) {
			out.write(zip != null ? zip : form.toString().getBytes(StandardCharsets.UTF_8));
		}
		int status = con.getResponseCode();
		Properties answer = new Properties();
		InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
		if (in != null) {
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				answer.load(reader);
			}
		}
		if (status != 200) {
			throw new Exception("Web service " + service + ": " + answer.getProperty("message", "HTTP " + status));
		}
		return answer;
	}
}
