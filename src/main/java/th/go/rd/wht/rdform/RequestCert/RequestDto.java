/*
 * Carries ten string values between callers through one getter and setter pair each. No method
 * checks, converts or combines them, so an instance holds exactly what was last set.
 */
package th.go.rd.wht.rdform.RequestCert;

public class RequestDto {
	/**
	 * Every field starts as an empty string, so getters return "" rather than null until a setter
	 * runs. Setters store whatever they get, null included.
	 */
	private String cause = "";
	private String causeFlag = "";
	private String comeFrom = "";
	private String email = "";
	private String nid = "";
	private String passphase = "";
	private String password = "";
	private String regRefNo = "";
	private String serialNo = "";
	private String username = "";

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getCauseFlag() {
		return causeFlag;
	}

	public void setCauseFlag(String causeFlag) {
		this.causeFlag = causeFlag;
	}

	public String getComeFrom() {
		return comeFrom;
	}

	public void setComeFrom(String comeFrom) {
		this.comeFrom = comeFrom;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getPassphase() {
		return passphase;
	}

	public void setPassphase(String passphase) {
		this.passphase = passphase;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRegRefNo() {
		return regRefNo;
	}

	public void setRegRefNo(String regRefNo) {
		this.regRefNo = regRefNo;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
