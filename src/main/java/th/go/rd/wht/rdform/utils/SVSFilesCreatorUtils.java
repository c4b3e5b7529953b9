package th.go.rd.wht.rdform.utils;

import java.awt.Desktop;
import java.io.File;

import org.apache.log4j.Logger;

public class SVSFilesCreatorUtils {
	private static final Logger logger = Logger.getLogger(SVSFilesCreatorUtils.class);

	/** Opens the folder where there is a desktop; without one it does nothing. */
	public static void openExplorer(String folder) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
				Desktop.getDesktop().open(new File(folder));
			}
		} catch (Exception e) {
			logger.warn("Cannot open " + folder + ": " + e.getMessage());
		}
	}
}
