package th.go.rd.wht.rdform.svs.bean;

/**
 * One tax line of a PND1AS detail record: the columns of PND1A's, in the same order.
 */
public class Pnd1ASDetTaxBean extends Pnd1ADetTaxBean {

	public Pnd1ASDetTaxBean(String[] fields) {
		super(fields);
	}
}
