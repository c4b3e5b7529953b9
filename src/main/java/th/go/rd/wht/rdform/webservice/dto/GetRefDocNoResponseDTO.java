/*
 * Carries one answer of the reference-number service: the certificate error status, the reference
 * document number and the control code, each an empty string until its setter runs.
 */
package th.go.rd.wht.rdform.webservice.dto;

public class GetRefDocNoResponseDTO {
	private String certErrorStatus = "";
	private String refDocNo = "";
	private String whtCcode = "";

	public String getCertErrorStatus() {
		return certErrorStatus;
	}

	public void setCertErrorStatus(String certErrorStatus) {
		this.certErrorStatus = certErrorStatus;
	}

	public String getRefDocNo() {
		return refDocNo;
	}

	public void setRefDocNo(String refDocNo) {
		this.refDocNo = refDocNo;
	}

	public String getWhtCcode() {
		return whtCcode;
	}

	public void setWhtCcode(String whtCcode) {
		this.whtCcode = whtCcode;
	}
}
