package th.go.rd.wht.rdform.svs.bean;

/**
 * One PND2A summary row by income type: the columns of PND2's, in the same order.
 */
public class Pnd2ASumBean extends Pnd2SumBean {

	public Pnd2ASumBean(String[] fields) {
		super(fields);
	}
}
