/*
 * Builds file and folder paths for import sources, master XML files, report templates and export
 * output from directory settings supplied by a ResourcesFactory. The type name is always
 * upper-cased, so "pnd3" and "PND3" map to the same file or folder. Import, master and template
 * paths create their parent folder before returning, so callers can write or look up the file
 * straight away. Template lookups pick a sender-role-specific .jasper name and fall back to the
 * plain type template when that file is missing. Most export paths end in a separator after a
 * folder named from today's date, and that whole folder tree is created first.
 */
package th.go.rd.wht.rdform.utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds only static methods and no state; each public method reads its folder settings from the
 * ResourcesFactory it is given.
 */
public class ResourcesUtils {

	/**
	 * Returns home/importTXT/TYPENAME.txt. Both branches give the same string, because an already
	 * upper-case name equals its own toUpperCase(). For example, "pnd3" gives
	 * <home>/<importTXT>/PND3.txt.
	 */
	public static String getPathSourceFileTxt(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportTXT()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".txt";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportTXT()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".txt";
		}
		File file = new File(path);
		// Only the folders are created, not the file itself; mkdirs does nothing if the folder
		// already exists.
		file.getParentFile().mkdirs();
		return path;
	
	}
	/**
	 * Same layout as the TXT path but uses the XLS import folder and the .xls extension.
	 */
	public static String getPathSourceFileXLS(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportXLS()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".xls";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportXLS()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".xls";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		return path;

	}
	
	/**
	 * Same layout as the TXT path but uses the XML import folder and the .xml extension.
	 */
	public static String getPathSourceFileXML(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportXML()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".xml";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportXML()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".xml";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		return path;

	}
	
	
	/**
	 * Unlike the other CSV overload, this one nests the file in a per-type folder and adds the
	 * file type to the name. For example, typeName "pnd3" and fileType "det" give
	 * <home>/<importCSV>/PND3/PND3_DET.csv, and mkdirs creates the PND3 folder.
	 */
	public static String getPathSourceFileCSV(ResourcesFactory utils, String typeName, String fileType) {

		String path = "";

			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportCSV()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ "_"
			+ fileType.toUpperCase()
			+ ".csv";
			File file = new File(path);
			file.getParentFile().mkdirs();
			return path;

	}
	
	/**
	 * Flat CSV path, <home>/<importCSV>/TYPENAME.csv, with no per-type subfolder.
	 */
	public static String getPathSourceFileCSV(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportCSV()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".csv";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathImportCSV()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".csv";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		return path;

	}
	
	/**
	 * Returns <home>/<template>/TYPENAME.jasper with no sender-role handling and no existence
	 * check.
	 */
	public static String getPathSourceFileTemplate(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathTemplate()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".jasper";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathTemplate()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".jasper";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		return path;

	}
	
	/**
	 * Chooses the master report template from the sender role: "1", "2" and "3" add a
	 * _SENDER_ROLE_n suffix, and any other value uses the bare type name. For example, "pnd1" with
	 * role "3" gives PND1_SENDER_ROLE_3.jasper. Here the home dir and template folder are joined
	 * with no separator between them, unlike getPathSourceFileTemplate.
	 */
	public static String getPathSourceFileTemplateMas(ResourcesFactory utils, String typeName, String senderRole, String taxYear, String taxMonth) {

		
		String path = "";
		String fileTemplateName  = "";
		if(senderRole.equals("1")){
			fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_1";
		}else if(senderRole.equals("2")){
			// The comparison uses the upper-cased name, so "pnd53" also matches.
			if(typeName.toUpperCase().equals("PND53")){
				// Only PND53 with sender role 2 gets a period-dependent suffix, for example
				// PND53_SENDER_ROLE_2_1 for periods before the threshold in periodTemplateSuffix.
				fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_2"+periodTemplateSuffix(taxYear, taxMonth);
			}else {
				fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_2";
			}
		
		}else if(senderRole.equals("3")){
			fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_3";
		}else{
			fileTemplateName = typeName.toUpperCase();
		}

			path = utils.getPathHomeDir()
			+ utils.getPathTemplate()
			+ System.getProperty("file.separator")
			+ fileTemplateName
			+ ".jasper";
			// The template folder is created before the existence check. The fallback path below
			// is returned without checking that the file exists.
			File file = new File(path);
			file.getParentFile().mkdirs();
			// fall back to the plain template when no role-specific one exists
			if(file.exists()){
				return path;
			}else{
				return utils.getPathHomeDir()
				+ utils.getPathTemplate()
				+ System.getProperty("file.separator")
				+ typeName.toUpperCase()
				+ ".jasper";
			}
	
	}
	
	/**
	 * Works like getPathSourceFileTemplateMas but appends _DET and has no period suffix. For
	 * example, "pnd53" with role "2" tries PND53_SENDER_ROLE_2_DET.jasper and falls back to
	 * PND53_DET.jasper.
	 */
	public static String getPathSourceFileTemplateDet(ResourcesFactory utils, String typeName, String senderRole) {

		
		String path = "";
		String fileTemplateName  = "";
		if(senderRole.equals("1")){
			fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_1";
		}else if(senderRole.equals("2")){
			fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_2";
		}else if(senderRole.equals("3")){
			fileTemplateName = typeName.toUpperCase()+"_SENDER_ROLE_3";
		}else{
			fileTemplateName = typeName.toUpperCase();
		}

			path = utils.getPathHomeDir()
			+ utils.getPathTemplate()
			+ System.getProperty("file.separator")
			+ fileTemplateName
			+ "_DET.jasper";
			File file = new File(path);
			file.getParentFile().mkdirs();
			// fall back to the plain detail template when no role-specific one exists
			if(file.exists()){
				return path;
			}else{
				return utils.getPathHomeDir()
				+ utils.getPathTemplate()
				+ System.getProperty("file.separator")
				+ typeName.toUpperCase()
				+ "_DET.jasper";
			}
	
	}
	
	/**
	 * Master XML path, <home>/<masterXML>/TYPENAME.xml, with the parent folder created.
	 */
	public static String getPathImportMaster(ResourcesFactory utils, String typeName) {

		String path = "";
		if(typeName.equals(typeName.toUpperCase())){
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathMasterXML()
			+ System.getProperty("file.separator")
			+ typeName
			+ ".xml";
		}else{
			path = utils.getPathHomeDir()
			+ System.getProperty("file.separator")
			+ utils.getPathMasterXML()
			+ System.getProperty("file.separator")
			+ typeName.toUpperCase()
			+ ".xml";
		}
		File file = new File(path);
		file.getParentFile().mkdirs();
		return path;

	}
        /**
         * Returns a folder path, not a file path: <exportPDF>/TYPENAME/<today formatted>/ with a
         * trailing separator so a caller can append a file name. The home dir is not prefixed, so
         * the PDF export setting is used as given.
         */
        public static String getPathExportPdf(ResourcesFactory utils, String typeName) {
        
        String path = "";
        Date today = new Date();
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. Its pattern decides the date folder name, so calls on different days can land
        // in different folders.
        SimpleDateFormat formatTemp = new SimpleDateFormat(utils.getFormatFolderName());
        if(typeName.equals(typeName.toUpperCase())){

            path = utils.getPathExportPDF()
            + System.getProperty("file.separator") 
            + typeName
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");
 
        }else{

            path = utils.getPathExportPDF()
            + System.getProperty("file.separator")
            + typeName.toUpperCase() 
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");

        }
        File file = new File(path);
        // mkdirs runs on the path itself because the path names a folder; the import paths above
        // use getParentFile instead.
        file.mkdirs();
        return path;
    }

    /**
     * Same dated-folder layout as the PDF export, but prefixed with the home dir and a separator.
     */
    public static String getPathExportEFiling(ResourcesFactory utils, String typeName) {
        
        String path = "";
        Date today = new Date();
        SimpleDateFormat formatTemp = new SimpleDateFormat(utils.getFormatFolderName());
        if(typeName.equals(typeName.toUpperCase())){
            path = utils.getPathHomeDir()
            + System.getProperty("file.separator") 
            + utils.getPathExportEF()
            + System.getProperty("file.separator") 
            + typeName
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");
        }else{
            path = utils.getPathHomeDir()
            + System.getProperty("file.separator") 
            + utils.getPathExportEF() 
            + System.getProperty("file.separator") 
            + typeName.toUpperCase()
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");

        }
        File file = new File(path);
        file.mkdirs();
        return path;
  
    }
    //SVS
    public static String getPathExportSVS(ResourcesFactory utils, String typeName) {
        
        String path = "";
        Date today = new Date();
        SimpleDateFormat formatTemp = new SimpleDateFormat(utils.getFormatFolderName());
        if(typeName.equals(typeName.toUpperCase())){
            path = utils.getPathExportSVS()
            + System.getProperty("file.separator") 
            + typeName
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");
        }else{
            path = utils.getPathExportSVS()
            + System.getProperty("file.separator")
            + typeName.toUpperCase() 
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");

        }
        File file = new File(path);
        file.mkdirs(); 
        return path;

    }
    //ZIP
    public static String getPathExportZip(ResourcesFactory utils, String typeName) {
        
        String path = "";
        Date today = new Date();
        SimpleDateFormat formatTemp = new SimpleDateFormat(utils.getFormatFolderName());
        if(typeName.equals(typeName.toUpperCase())){
            path = utils.getPathExportZip()
            + System.getProperty("file.separator") 
            + typeName
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");
        }else{
            path = utils.getPathExportZip()
            + System.getProperty("file.separator")
            + typeName.toUpperCase() 
            + System.getProperty("file.separator") 
            + formatTemp.format(today)
            + System.getProperty("file.separator");

        }
        File file = new File(path);
        file.mkdirs(); 
        return path;

    }
    
    //RDX
    public static String getPathExportRDX(ResourcesFactory utils, String typeName) {
        
        String path = "";
        if(typeName.equals(typeName.toUpperCase())){
            path = utils.getPathExportRDX()
            + System.getProperty("file.separator") 
            + typeName
            + System.getProperty("file.separator");
        }else{
            path = utils.getPathExportRDX()
            + System.getProperty("file.separator")
            + typeName.toUpperCase() 
            + System.getProperty("file.separator");

        }
        File file = new File(path);
        file.mkdirs(); 
        return path;

    }

	/**
	 * Returns "" or "_1" by comparing the tax period with a fixed yyyyMM value. d1 is the year and
	 * d2 the month, as passed from getPathSourceFileTemplateMas.
	 */
	private static String periodTemplateSuffix(String d1 , String d2) {
		String rt = "";
		SimpleDateFormat frm = new SimpleDateFormat("yyyyMM");
		// Pads the month to two digits by prefixing "0" and keeping the last two characters: "7"
		// becomes "07" and "12" becomes "12".
		String ts = "0"+d2;
		d2 = ts.substring(ts.length()-2,ts.length());
		// With year "2567" and month "5", d2 becomes "256705". That is earlier than 256807, so
		// "_1" is returned; year "2568" with month "7" equals the threshold and returns "".
		d2 = d1+d2 ;
		try {
			// The threshold is parsed with the same pattern as the period, so the two Dates
			// compare on the same scale.
			Date dd1 = frm.parse("256807");
			Date dd2 = frm.parse(d2);
			// periods from 256807 on use the base template, earlier ones the "_1" variant
			if(dd1.compareTo(dd2) <= 0){
				rt = "";
			}else {
				rt = "_1";
			}
		} catch (ParseException e) {
			// If parsing fails, for example on a non-numeric year, rt stays "" and the caller uses
			// the template name without a period suffix.
			System.out.println(e);
		}
		return rt;
	}
}
