package th.go.rd.wht.rdform.utils;

import th.go.rd.wht.rdform.RequestCert.RequestDto;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/** TODO: not written yet. */
public class CallWebService {

	public static String getSenderName() throws Exception {
		return "";
	}

	public static GetRefDocNoResponseDTO getSvsRefDocNo(String fileName, String nid, String pndType, String formType, String taxYear, String taxMonth) throws Exception {
		return new GetRefDocNoResponseDTO();
	}

	public static String requestNewCert(RequestDto requestDto) {
		return "E0036";
	}
}
