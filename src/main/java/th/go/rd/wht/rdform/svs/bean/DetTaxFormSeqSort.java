package th.go.rd.wht.rdform.svs.bean;

/**
 * A tax line ordered by the sequence number of its detail record, then by its own income
 * sequence number.
 */
public interface DetTaxFormSeqSort extends DetFormSeqSort {

	String getINC_SEQ();
}
