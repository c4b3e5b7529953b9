package th.go.rd.wht.rdform.svs.bean;

/** Builds the form header that goes with an upload from the master record. */
public class WhtFormMapper {

	public static WhtForm setWhtForm(Pnd1MasBean mas, String pndType, String regRefNo) {
		return setWhtForm(pndType, mas.getNid(), mas.getFormType(), mas.getTaxYear(), mas.getTaxMonth(), regRefNo);
	}

	/** PND1A is yearly: its tax month is "0", as the program stores it. */
	public static WhtForm setWhtForm(Pnd1AMasBean mas, String pndType, String regRefNo) {
		return setWhtForm(pndType, mas.getNid(), mas.getFormType(), mas.getTaxYear(), "0", regRefNo);
	}

	private static WhtForm setWhtForm(String pndType, String nid, String formType, String taxYear, String taxMonth, String regRefNo) {
		WhtForm whtForm = new WhtForm();
		whtForm.setPndType(pndType);
		whtForm.setNid(nid);
		whtForm.setFormType(formType);
		whtForm.setTaxYear(taxYear);
		whtForm.setTaxMonth(taxMonth);
		whtForm.setRegRefNo(regRefNo);
		return whtForm;
	}
}
