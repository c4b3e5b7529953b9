package th.go.rd.wht.rdform.report.Process;

/**
 * Start of the PND1 and PND1AS reports: pndType nid noOfSend fileFormat option [fileTextName].
 * Prints "refDocNo whtCcode pdfFolder".
 */
public class ProcessReport {
	public static void main(String[] args) {
		System.out.println(args[0].equalsIgnoreCase("PND1AS") ? ProcessPND1ASReport.main(args) : ProcessPND1Report.main(args));
	}
}
