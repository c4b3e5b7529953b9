package th.go.rd.wht.rdform.utils;

import java.io.File;

import net.sf.jasperreports.engine.JasperCompileManager;

/** Build step (pom.xml): compiles each .jrxml of the folder given to the .jasper beside it. */
public class CompileTemplates {
	public static void main(String[] args) throws Exception {
		for (File jrxml : new File(args[0]).listFiles((dir, name) -> name.endsWith(".jrxml"))) {
			JasperCompileManager.compileReportToFile(jrxml.getPath(), jrxml.getPath().replace(".jrxml", ".jasper"));
		}
	}
}
