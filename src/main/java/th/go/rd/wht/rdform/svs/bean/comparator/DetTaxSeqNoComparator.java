package th.go.rd.wht.rdform.svs.bean.comparator;

/**
 * Orders tax lines by the sequence number of their detail record (refSeqNo), in numeric order.
 * The sort is stable, so the lines of one detail record keep their file order.
 */
public class DetTaxSeqNoComparator extends DetSeqNoComparator {
}
