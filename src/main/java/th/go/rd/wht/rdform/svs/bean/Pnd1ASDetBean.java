package th.go.rd.wht.rdform.svs.bean;

/**
 * One PND1AS detail record: the columns of PND1A's, in the same order.
 */
public class Pnd1ASDetBean extends Pnd1ADetBean {

	public Pnd1ASDetBean(String[] fields) {
		super(fields);
	}
}
