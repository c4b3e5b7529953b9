package th.go.rd.wht.rdform.utils;

import java.util.ArrayList;

import th.go.rd.wht.rdform.svs.bean.Pnd1ADetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1AMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1ASumBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1MasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1SumBean;
import th.go.rd.wht.rdform.svs.bean.WhtForm;

/** TODO: not written yet. */
public class SVSUtilsMultiDatafiles {

	public static String writeDataFilePND1Multifiles(String pathSaveSvs, String nid, Pnd1MasBean mas, ArrayList<Pnd1DetBean> detList, ArrayList<Pnd1DetTaxBean> detTaxList, int dataFilesIndex, int pageNo, int seqNo) throws Exception {
		return null;
	}

	public static String writeDataFilePND1AMultifiles(String pathSaveSvs, Pnd1AMasBean mas, ArrayList<Pnd1ADetBean> detList, ArrayList<Pnd1ADetTaxBean> detTaxList, int dataFilesIndex, int pageNo, int seqNo) throws Exception {
		return null;
	}

	public static String writeControlFilePND1(String pathSaveSvs, String nid, Pnd1MasBean mas, ArrayList<Pnd1SumBean> sumList, int countDetRecord, int countDetTaxRecord) throws Exception {
		return null;
	}

	public static String writeControlFilePND1A(String pathSaveSvs, Pnd1AMasBean mas, ArrayList<Pnd1ASumBean> sumList, int countDetRecord, int countDetTaxRecord) throws Exception {
		return null;
	}

	public static String createAndUploadSVSMutiDataFiles(ResourcesFactory config, String nid, String svsDataFile, String svsCtrlFile, String pathFolderZip, String pathSaveSvs, Integer totNum, String totAmt, String totTax, int dataFilesIndex, String refRegNo, WhtForm whtForm, String chkBitData) throws Exception {
		return null;
	}
}
