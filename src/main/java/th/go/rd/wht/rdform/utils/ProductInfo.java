package th.go.rd.wht.rdform.utils;

public class ProductInfo {

	/** The version in the jar's manifest, or "dev" when run from classes. */
	public static String getProductVersion() {
		String version = ProductInfo.class.getPackage().getImplementationVersion();
		return version == null ? "dev" : version;
	}
}
