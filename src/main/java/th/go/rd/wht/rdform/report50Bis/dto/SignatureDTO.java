/*
 * Carries the details of one signer as text: name parts, job position, an issue date split into
 * day, month and year, and a file name with its path. It has only getters and setters; every field
 * starts as "" and each setter stores its argument as given, null included.
 */
package th.go.rd.wht.rdform.report50Bis.dto;

public class SignatureDTO {
	private String fileName = "";
	private String firstName = "";
	/**
	 * issueDate, issueMonth and issueYear are set one by one; nothing here checks that they agree
	 * or derives one from another.
	 */
	private String issueDate = "";
	private String issueMonth = "";
	private String issueYear = "";
	private String jobPosition = "";
	/**
	 * pathFile and fileName are separate values; this class does not join them into one path.
	 */
	private String pathFile = "";
	private String signId = "";
	private String surName = "";
	private String titleName = "";

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getIssueMonth() {
		return issueMonth;
	}

	public void setIssueMonth(String issueMonth) {
		this.issueMonth = issueMonth;
	}

	public String getIssueYear() {
		return issueYear;
	}

	public void setIssueYear(String issueYear) {
		this.issueYear = issueYear;
	}

	public String getJobPosition() {
		return jobPosition;
	}

	public void setJobPosition(String jobPosition) {
		this.jobPosition = jobPosition;
	}

	public String getPathFile() {
		return pathFile;
	}

	public void setPathFile(String pathFile) {
		this.pathFile = pathFile;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}

	public String getSurName() {
		return surName;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}

	public String getTitleName() {
		return titleName;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
}
