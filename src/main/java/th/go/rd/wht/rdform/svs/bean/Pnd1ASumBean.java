package th.go.rd.wht.rdform.svs.bean;

/**
 * One PND1A summary row by income type: the columns of PND1's, in the same order.
 */
public class Pnd1ASumBean extends Pnd1SumBean {

	public Pnd1ASumBean(String[] fields) {
		super(fields);
	}
}
