package th.go.rd.wht.rdform.utils;

public class Tools {

	/** "0" for null, blank or "null"; otherwise the value as it is. */
	public static String chkNullToZero(String value) {
		return NumberUtil.chkNullToZero(value);
	}
}
