package th.go.rd.wht.rdform.report.dto;

/**
 * The master page of PND1AS: the fields of PND1's.
 */
public class Pnd1ASMasRepDTO extends Pnd1MasRepDTO {
}
