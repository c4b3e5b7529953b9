package th.go.rd.wht.rdform.svs.bean;

/**
 * A record that is ordered by its form sequence number: a detail record by its own sequence
 * number, a tax line by the sequence number of the detail record it belongs to.
 */
public interface DetFormSeqSort {

	String getFORM_SEQ();
}
