package th.go.rd.wht.rdform.report.dto;

/**
 * The master page of PND1A: the fields of PND1's.
 */
public class Pnd1AMasRepDTO extends Pnd1MasRepDTO {
}
