package th.go.rd.wht.rdform.utils;

import th.go.rd.wht.rdform.svs.bean.WhtForm;

/** TODO: not written yet. */
public class SVSUtils {

	public static void insertSwcRefDocNoData(WhtForm whtForm, String nid, String taxYear, String taxMonth, String formType, String zipFileName, String csvFileName, String pndType, String fileFormat) throws Exception {
	}
}
