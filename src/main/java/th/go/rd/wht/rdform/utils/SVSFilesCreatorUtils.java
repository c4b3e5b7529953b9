package th.go.rd.wht.rdform.utils;


/** TODO: not written yet. */
public class SVSFilesCreatorUtils {

	public static void openExplorer(String folder) {
	}
}
