package th.go.rd.wht.rdform.svs.bean.comparator;

import java.util.Comparator;

import th.go.rd.wht.rdform.svs.bean.DetFormSeqSort;

/**
 * Orders detail records by their sequence number, in numeric order, so "10" comes after "9".
 * A sequence number that is not a whole number throws NumberFormatException.
 */
public class DetSeqNoComparator implements Comparator<DetFormSeqSort> {

	@Override
	public int compare(DetFormSeqSort o1, DetFormSeqSort o2) {
		return Long.compare(Long.parseLong(o1.getFORM_SEQ().trim()), Long.parseLong(o2.getFORM_SEQ().trim()));
	}
}
