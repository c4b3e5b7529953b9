package th.go.rd.wht.rdform.svs.bean;


/** TODO: not written yet. */
public class WhtFormMapper {

	public static WhtForm setWhtForm(Pnd1MasBean mas, String pndType, String regRefNo) {
		return new WhtForm();
	}

	public static WhtForm setWhtForm(Pnd1AMasBean mas, String pndType, String regRefNo) {
		return new WhtForm();
	}
}
