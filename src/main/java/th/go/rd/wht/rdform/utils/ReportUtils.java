package th.go.rd.wht.rdform.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import th.go.rd.wht.rdform.report.dto.PndDto;

public class ReportUtils {
	private static final Logger logger = Logger.getLogger(ReportUtils.class);

	/**
	 * Fills the compiled template with the rows and writes folder + name + ".pdf". An empty row
	 * list writes nothing: the detail loops end on an empty batch.
	 */
	public static void createReport(String folder, String name, File template, Map<String, Object> parameters, ArrayList<PndDto> rows) throws Exception {
		if (rows.isEmpty()) {
			return;
		}
		JasperPrint print = JasperFillManager.fillReport(template.getPath(), parameters, new JRBeanCollectionDataSource(rows));
		JasperExportManager.exportReportToPdfFile(print, folder + name + ".pdf");
		logger.info("PDF: " + folder + name + ".pdf");
	}
}
