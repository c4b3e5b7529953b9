// Stand-in for the Revenue Department's web service, which can't be had here: a small working
// service on this machine for trying and testing the programs. Start it from the project root:
//     java stubs/RdServiceStub.java
// It listens at config/config.xml ServiceUrl and holds the account in stubs/account.properties.
// Each service is a POST to ServiceUrl + its name; its fields come form-encoded in the body, or
// for an upload in the query with the zip as the body. It answers key=value lines, and with a
// status other than 200 message=...
//   upload      checks the account and that the control file's C|DET count|DET_TAX count line
//               matches the D and T records of the data files, stores the zip as
//               stubs/data/<refDocNo>.zip and a line in stubs/data/uploads.txt, and answers
//               refDocNo (yyyyMMdd in the Thai year + 8-digit running number) and whtCcode (the zip's CRC-32).
//   senderName  checks the account and answers its senderName.
//   refDocNo    answers refDocNo, whtCcode and certErrorStatus=0 of the latest upload of the
//               nid, pndType, formType, taxYear and taxMonth asked for.
//   requestCert answers code I0006 when username or password don't match the account, E9075
//               for a second request of one regRefNo on one day, otherwise I9001; requests go to
//               stubs/data/certs.txt.

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipInputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RdServiceStub {
	static final File DATA = new File("stubs/data");
	static final Properties account = new Properties();
	static String basePath;

	public static void main(String[] args) throws Exception {
		try (Reader reader = new InputStreamReader(new FileInputStream("stubs/account.properties"), StandardCharsets.UTF_8)) {
			account.load(reader);
		}
		Matcher setting = Pattern.compile("<ServiceUrl>\\s*(.*?)\\s*</ServiceUrl>").matcher(Files.readString(new File("config/config.xml").toPath()));
		if (!setting.find()) {
			throw new IllegalStateException("config/config.xml has no ServiceUrl");
		}
		URI url = URI.create(setting.group(1));
		basePath = url.getPath().endsWith("/") ? url.getPath() : url.getPath() + "/";
		DATA.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort() < 0 ? 80 : url.getPort()), 0);
		server.createContext(basePath, RdServiceStub::handle);
		server.start();
		System.out.println("Stand-in for the Revenue Department's web service at " + url + ", data in " + DATA);
	}

	static class Refusal extends Exception {
		final int status;

		Refusal(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Properties answer;
		try {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String service = exchange.getRequestURI().getPath().substring(basePath.length());
			Map<String, String> fields = fields(exchange.getRequestURI().getRawQuery());
			if (!service.equals("upload")) {
				fields.putAll(fields(new String(body, StandardCharsets.UTF_8)));
			}
			if (service.equals("upload")) {
				answer = upload(fields, body);
			} else if (service.equals("senderName")) {
				checkAccount(fields);
				answer = answer("senderName", account.getProperty("SenderName", ""));
			} else if (service.equals("refDocNo")) {
				answer = refDocNo(fields);
			} else if (service.equals("requestCert")) {
				answer = requestCert(fields);
			} else {
				throw new Refusal(404, "No service " + service);
			}
		} catch (Refusal e) {
			status = e.status;
			answer = answer("message", e.getMessage());
		} catch (Exception e) {
			status = 500;
			answer = answer("message", e.toString());
		}
		System.out.println(new Date() + " " + exchange.getRequestURI().getPath() + " " + status + " " + answer);
		StringWriter text = new StringWriter();
		answer.store(text, null);
		byte[] out = text.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}

	static Properties upload(Map<String, String> fields, byte[] zip) throws Exception {
		checkAccount(fields);
		int det = 0;
		int detTax = 0;
		String counts = null;
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip), StandardCharsets.UTF_8)) {
			while (in.getNextEntry() != null) {
				for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
					if (line.startsWith("D|")) {
						det++;
					} else if (line.startsWith("T|")) {
						detTax++;
					} else if (line.startsWith("C|")) {
						counts = line;
					}
				}
			}
		}
		if (counts == null) {
			throw new Refusal(400, "The upload holds no control file");
		}
		String[] count = counts.split("\\|");
		if (count.length < 3 || !count[1].equals(String.valueOf(det)) || !count[2].equals(String.valueOf(detTax))) {
			throw new Refusal(400, "Counts don't match: the control file says " + counts + ", the data files hold " + det + " DET and " + detTax + " DET_TAX records");
		}
		String refDocNo = today() + String.format("%08d", lines("uploads.txt").size() + 1);
		CRC32 crc = new CRC32();
		crc.update(zip);
		String whtCcode = String.format("%08X", crc.getValue());
		Files.write(new File(DATA, refDocNo + ".zip").toPath(), zip);
		// refDocNo|whtCcode|pndType|nid|formType|taxYear|taxMonth|DET count|DET_TAX count|zipName|regRefNo|senderName|totNum|totAmt|totTax|chkBit|detail
		append("uploads.txt", String.join("|", refDocNo, whtCcode, fields.get("pndType"), fields.get("nid"), fields.get("formType"), fields.get("taxYear"), fields.get("taxMonth"),
				String.valueOf(det), String.valueOf(detTax), fields.get("zipName"), fields.get("regRefNo"), fields.get("senderName"), fields.get("totNum"), fields.get("totAmt"),
				fields.get("totTax"), fields.get("chkBit"), fields.get("detail")));
		return answer("refDocNo", refDocNo, "whtCcode", whtCcode);
	}

	static Properties refDocNo(Map<String, String> fields) throws Exception {
		checkAccount(fields);
		String[] found = null;
		for (String line : lines("uploads.txt")) {
			String[] upload = line.split("\\|", -1);
			if (upload[2].equalsIgnoreCase(fields.get("pndType")) && upload[3].equals(fields.get("nid")) && upload[4].equals(fields.get("formType"))
					&& upload[5].equals(fields.get("taxYear")) && upload[6].equals(fields.get("taxMonth"))) {
				found = upload;
			}
		}
		if (found == null) {
			throw new Refusal(404, "No upload of " + fields.get("pndType") + " " + fields.get("nid") + " form " + fields.get("formType") + " " + fields.get("taxYear") + "/" + fields.get("taxMonth"));
		}
		return answer("refDocNo", found[0], "whtCcode", found[1], "certErrorStatus", "0");
	}

	static Properties requestCert(Map<String, String> fields) throws Exception {
		try {
			checkAccount(fields);
		} catch (Refusal e) {
			return answer("code", "I0006");
		}
		String request = today() + "|" + fields.get("regRefNo");
		for (String line : lines("certs.txt")) {
			if (line.startsWith(request + "|")) {
				return answer("code", "E9075");
			}
		}
		append("certs.txt", request + "|" + fields.get("nid") + "|" + fields.get("serialNo") + "|" + fields.get("causeFlag") + "|" + fields.get("cause"));
		return answer("code", "I9001");
	}

	static void checkAccount(Map<String, String> fields) throws Refusal {
		if (!account.getProperty("Username", "").equals(fields.get("username")) || !account.getProperty("Password", "").equals(fields.get("password"))) {
			throw new Refusal(401, "Username or password mismatch");
		}
	}

	static Map<String, String> fields(String form) {
		Map<String, String> fields = new HashMap<String, String>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	static Properties answer(String... pairs) {
		Properties answer = new Properties();
		for (int i = 0; i < pairs.length; i += 2) {
			answer.setProperty(pairs[i], pairs[i + 1]);
		}
		return answer;
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd", new Locale("th", "TH")).format(new Date());
	}

	static List<String> lines(String name) throws IOException {
		File file = new File(DATA, name);
		return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
	}

	static void append(String name, String line) throws IOException {
		Files.write(new File(DATA, name).toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
