package th.go.rd.wht.rdform.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the taxpayer's pipe-delimited CSV files (UTF-8, one record a line, no header) into beans.
 * The bean class comes from the file's name: PND1A_DET_TAX_<nid>_<n>.csv gives
 * th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean, built with its String[] constructor.
 */
public class FileUtils {

	private static final Pattern FILE_NAME = Pattern.compile("^(PND1AS|PND1A|PND1|PND2A|PND2)_(MAS|DET_TAX|DET|SUM)_.*", Pattern.CASE_INSENSITIVE);

	/** The most records one batched read returns. */
	public static int maxArrayRecord = 1000;
	/** The page and sequence numbers that the last data file batch ended on. */
	public static int lastPageNo = 0;
	public static int lastSeqNo = 0;

	/** Reads every record of the file. */
	public static <T> ArrayList<T> readTextDelimitedtoArrayList(String path, String delimiter) throws Exception {
		return read(path, delimiter, 0, Integer.MAX_VALUE);
	}

	/**
	 * Reads at most maxArrayRecord records from record startRecord (0 for the first) on; past the
	 * last record the list is empty.
	 */
	public static <T> ArrayList<T> readTextDelimitedtoArrayList(String path, String delimiter, int startRecord) throws Exception {
		return read(path, delimiter, startRecord, maxArrayRecord);
	}

	@SuppressWarnings("unchecked")
	private static <T> ArrayList<T> read(String path, String delimiter, int startRecord, int maxRecord) throws Exception {
		Class<?> beanClass = beanClass(new File(path).getName());
		ArrayList<T> list = new ArrayList<T>();
		try (BufferedReader reader = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8)) {
			int record = 0;
			String line;
			while (list.size() < maxRecord && (line = reader.readLine()) != null) {
				if (record == 0 && line.startsWith("\uFEFF")) {
					line = line.substring(1);
				}
				if (line.trim().equals("")) {
					continue;
				}
				if (record++ < startRecord) {
					continue;
				}
				try {
					list.add((T) beanClass.getConstructor(String[].class).newInstance((Object) line.split(delimiter, -1)));
				} catch (InvocationTargetException e) {
					throw (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
				}
			}
		}
		return list;
	}

	private static Class<?> beanClass(String fileName) throws Exception {
		Matcher name = FILE_NAME.matcher(fileName);
		if (!name.matches()) {
			throw new IOException(getMsgIncorrectFileName(fileName));
		}
		String form = name.group(1).toUpperCase().substring(3);
		String kind = name.group(2).toUpperCase().equals("DET_TAX") ? "DetTax" : name.group(2).substring(0, 1).toUpperCase() + name.group(2).substring(1).toLowerCase();
		return Class.forName("th.go.rd.wht.rdform.svs.bean.Pnd" + form + kind + "Bean");
	}

	public static String getMsgIncorrectParam() {
		return "Incorrect parameters: see README for the arguments of each program";
	}

	public static String getMsgIncorrectFileName(String fileName) {
		return "Incorrect file name: " + fileName + " (expected PND1|PND1A|PND1AS|PND2|PND2A _MAS|_DET|_DET_TAX|_SUM _<nid>_<noOfSend>.csv)";
	}
}
