/*
 * Pairs a title code with its description text; ReportFunctionService.getTitleName fills one per
 * RDBTITLE row whose INUSE is '1', ordered by code.
 */
package th.go.rd.wht.rdform.report.dto;

public class RdbTitleDTO {
	private String description = "";
	private String titleCode = "";

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitleCode() {
		return titleCode;
	}

	public void setTitleCode(String titleCode) {
		this.titleCode = titleCode;
	}
}
