package th.go.rd.wht.rdform.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import th.go.rd.wht.rdform.report.dto.PndDto;

/** TODO: not written yet. */
public class ReportUtils {

	public static void createReport(String folder, String name, File template, Map<String, Object> parameters, ArrayList<PndDto> rows) throws Exception {
	}
}
