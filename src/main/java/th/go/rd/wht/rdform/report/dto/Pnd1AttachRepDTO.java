/*
 * Page-level values sit in plain fields, while each per-row field is a nine-entry array addressed
 * by the digit that ends its accessor name, e.g. getPaidAmt3 reads paidAmt[3]. Every entry starts
 * as an empty string and slots are filled one setter at a time in any order, so any mix of filled
 * and blank rows is valid. getAddress takes the thirteen address arrays at one index and hands
 * label and value pairs to join, which builds a single line from the non-blank ones. No method
 * sums rows into the totals, relates one array to another or checks that values are numeric.
 */
package th.go.rd.wht.rdform.report.dto;

import java.util.Arrays;

/**
 * One attachment page of 8 rows. Each row field is kept per slot, 1 to 8, as the report fills it.
 */
public class Pnd1AttachRepDTO {
	/**
	 * Page-level values, one per page. No method derives totalPaidAmt or totalTaxAmt from the row
	 * slots, so the caller must set them to agree with the rows.
	 */
	private String branchNo = "";
	private String nid = "";
	private String totalPaidAmt = "";
	private String totalTaxAmt = "";
	/**
	 * Every row array comes from slots(), so each has nine entries. final keeps each array fixed
	 * while its entries change through the numbered setters.
	 */
	private final String[] accNo = slots();
	private final String[] addNo = slots();
	private final String[] amphorName = slots();
	private final String[] buildingName = slots();
	private final String[] floorNo = slots();
	private final String[] fnameWhld = slots();
	private final String[] incTypePnd = slots();
	private final String[] mooNo = slots();
	private final String[] nidWhld = slots();
	private final String[] paidAmt = slots();
	private final String[] paidDate = slots();
	private final String[] payCon = slots();
	private final String[] postalCode = slots();
	private final String[] provinceName = slots();
	private final String[] roomNo = slots();
	private final String[] seqNo = slots();
	private final String[] snameWhld = slots();
	private final String[] soi = slots();
	private final String[] streetName = slots();
	private final String[] tambonName = slots();
	private final String[] taxAmt = slots();
	private final String[] taxRate = slots();
	private final String[] titleDescWhld = slots();
	private final String[] villageName = slots();
	private final String[] yaek = slots();

	/**
	 * Builds one row array of length 9 with every entry set to "". Indexes 1 to 8 then match the
	 * accessor digits directly, and a slot nobody set reads back as "" rather than null.
	 */
	private static String[] slots() {
		String[] slot = new String[9];
		Arrays.fill(slot, "");
		return slot;
	}

	/**
	 * Takes parts as alternating label and value. For example, (labelA, " 12 ", labelB, null)
	 * yields labelA followed by "12". A pair whose value is null or whitespace is dropped whole,
	 * label included, so no label appears without its value.
	 */
	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		// Steps two at a time. The i + 1 bound stops before reading past the end, so an odd
		// trailing label with no value is ignored.
		for (int i = 0; i + 1 < parts.length; i += 2) {
			// The blank test uses trim, so a value of spaces only counts as missing, just like
			// null.
			if (parts[i + 1] != null && !parts[i + 1].trim().equals("")) {
				// A single space goes between kept pairs but not before the first, so the result
				// never starts with a space. The label itself is not trimmed and carries its own
				// trailing space.
				if (sb.length() > 0) sb.append(" ");
				// Only the value is trimmed. With building " Tower A " and floor "3", the result
				// is the building label, "Tower A", a space, the floor label and "3".
				sb.append(parts[i]).append(parts[i + 1].trim());
			}
		}
		return sb.toString();
	}

	/** The whole address of the row in slot 1 to 8, on one line. */
	public String getAddress(int slot) {
		// Pairs run building, room, floor, village, addNo, mooNo, soi, yaek, street, tambon,
		// amphor and province, then postalCode under an empty label so it is appended bare. For
		// example, only addNo "99" and postalCode "10200" set gives the addNo label, "99", a space
		// and "10200". slot must be 0 to 8; anything else throws ArrayIndexOutOfBoundsException.
		// Slot 0 gives "" because no setter writes index 0.
		return join("อาคาร ", buildingName[slot], "ห้อง ", roomNo[slot], "ชั้น ", floorNo[slot], "หมู่บ้าน ", villageName[slot], "เลขที่ ", addNo[slot], "หมู่ ", mooNo[slot], "ซอย ", soi[slot], "แยก ", yaek[slot], "ถนน ", streetName[slot], "ตำบล/แขวง ", tambonName[slot], "อำเภอ/เขต ", amphorName[slot], "จังหวัด ", provinceName[slot], "", postalCode[slot]);
	}

	/**
	 * branchNo is one value for the whole page, unlike the row arrays, and is returned exactly as
	 * set, null included.
	 */
	public String getBranchNo() {
		return branchNo;
	}

	public void setBranchNo(String branchNo) {
		this.branchNo = branchNo;
	}

	/**
	 * nid is the page-level value and is separate from the per-slot nidWhld entries.
	 */
	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	/**
	 * totalPaidAmt is a caller-supplied string. Changing any paidAmt slot leaves it untouched.
	 */
	public String getTotalPaidAmt() {
		return totalPaidAmt;
	}

	public void setTotalPaidAmt(String totalPaidAmt) {
		this.totalPaidAmt = totalPaidAmt;
	}

	/**
	 * totalTaxAmt is likewise set only here and is never recomputed from the taxAmt slots.
	 */
	public String getTotalTaxAmt() {
		return totalTaxAmt;
	}

	public void setTotalTaxAmt(String totalTaxAmt) {
		this.totalTaxAmt = totalTaxAmt;
	}

	/**
	 * Each numbered pair reads or writes one fixed index, so getAccNo3 is accNo[3]. Values are
	 * stored as given, null included, and no other method here reads accNo.
	 */
	public String getAccNo1() { return accNo[1]; }
	public void setAccNo1(String value) { accNo[1] = value; }
	public String getAccNo2() { return accNo[2]; }
	public void setAccNo2(String value) { accNo[2] = value; }
	public String getAccNo3() { return accNo[3]; }
	public void setAccNo3(String value) { accNo[3] = value; }
	public String getAccNo4() { return accNo[4]; }
	public void setAccNo4(String value) { accNo[4] = value; }
	public String getAccNo5() { return accNo[5]; }
	public void setAccNo5(String value) { accNo[5] = value; }
	public String getAccNo6() { return accNo[6]; }
	public void setAccNo6(String value) { accNo[6] = value; }
	public String getAccNo7() { return accNo[7]; }
	public void setAccNo7(String value) { accNo[7] = value; }
	public String getAccNo8() { return accNo[8]; }
	public void setAccNo8(String value) { accNo[8] = value; }

	/**
	 * addNo rows are the fifth getAddress pair, after villageName. A blank addNo is left out
	 * together with its label rather than printed empty.
	 */
	public String getAddNo1() { return addNo[1]; }
	public void setAddNo1(String value) { addNo[1] = value; }
	public String getAddNo2() { return addNo[2]; }
	public void setAddNo2(String value) { addNo[2] = value; }
	public String getAddNo3() { return addNo[3]; }
	public void setAddNo3(String value) { addNo[3] = value; }
	public String getAddNo4() { return addNo[4]; }
	public void setAddNo4(String value) { addNo[4] = value; }
	public String getAddNo5() { return addNo[5]; }
	public void setAddNo5(String value) { addNo[5] = value; }
	public String getAddNo6() { return addNo[6]; }
	public void setAddNo6(String value) { addNo[6] = value; }
	public String getAddNo7() { return addNo[7]; }
	public void setAddNo7(String value) { addNo[7] = value; }
	public String getAddNo8() { return addNo[8]; }
	public void setAddNo8(String value) { addNo[8] = value; }

	/**
	 * amphorName rows are the eleventh getAddress pair, between tambonName and provinceName.
	 * Setting amphorName5 changes only the address of slot 5.
	 */
	public String getAmphorName1() { return amphorName[1]; }
	public void setAmphorName1(String value) { amphorName[1] = value; }
	public String getAmphorName2() { return amphorName[2]; }
	public void setAmphorName2(String value) { amphorName[2] = value; }
	public String getAmphorName3() { return amphorName[3]; }
	public void setAmphorName3(String value) { amphorName[3] = value; }
	public String getAmphorName4() { return amphorName[4]; }
	public void setAmphorName4(String value) { amphorName[4] = value; }
	public String getAmphorName5() { return amphorName[5]; }
	public void setAmphorName5(String value) { amphorName[5] = value; }
	public String getAmphorName6() { return amphorName[6]; }
	public void setAmphorName6(String value) { amphorName[6] = value; }
	public String getAmphorName7() { return amphorName[7]; }
	public void setAmphorName7(String value) { amphorName[7] = value; }
	public String getAmphorName8() { return amphorName[8]; }
	public void setAmphorName8(String value) { amphorName[8] = value; }

	/**
	 * buildingName rows lead the getAddress line, so when set, the address begins with their
	 * label. When blank, the line starts at the next non-blank pair, roomNo or later.
	 */
	public String getBuildingName1() { return buildingName[1]; }
	public void setBuildingName1(String value) { buildingName[1] = value; }
	public String getBuildingName2() { return buildingName[2]; }
	public void setBuildingName2(String value) { buildingName[2] = value; }
	public String getBuildingName3() { return buildingName[3]; }
	public void setBuildingName3(String value) { buildingName[3] = value; }
	public String getBuildingName4() { return buildingName[4]; }
	public void setBuildingName4(String value) { buildingName[4] = value; }
	public String getBuildingName5() { return buildingName[5]; }
	public void setBuildingName5(String value) { buildingName[5] = value; }
	public String getBuildingName6() { return buildingName[6]; }
	public void setBuildingName6(String value) { buildingName[6] = value; }
	public String getBuildingName7() { return buildingName[7]; }
	public void setBuildingName7(String value) { buildingName[7] = value; }
	public String getBuildingName8() { return buildingName[8]; }
	public void setBuildingName8(String value) { buildingName[8] = value; }

	/**
	 * floorNo rows are the third getAddress pair, after roomNo. A value like " 12 " is trimmed to
	 * "12" in the address, but getFloorNo returns it untrimmed.
	 */
	public String getFloorNo1() { return floorNo[1]; }
	public void setFloorNo1(String value) { floorNo[1] = value; }
	public String getFloorNo2() { return floorNo[2]; }
	public void setFloorNo2(String value) { floorNo[2] = value; }
	public String getFloorNo3() { return floorNo[3]; }
	public void setFloorNo3(String value) { floorNo[3] = value; }
	public String getFloorNo4() { return floorNo[4]; }
	public void setFloorNo4(String value) { floorNo[4] = value; }
	public String getFloorNo5() { return floorNo[5]; }
	public void setFloorNo5(String value) { floorNo[5] = value; }
	public String getFloorNo6() { return floorNo[6]; }
	public void setFloorNo6(String value) { floorNo[6] = value; }
	public String getFloorNo7() { return floorNo[7]; }
	public void setFloorNo7(String value) { floorNo[7] = value; }
	public String getFloorNo8() { return floorNo[8]; }
	public void setFloorNo8(String value) { floorNo[8] = value; }

	/**
	 * fnameWhld rows are stored and returned as set. getAddress does not read them, so each slot's
	 * getter must be bound on its own wherever the name is shown.
	 */
	public String getFnameWhld1() { return fnameWhld[1]; }
	public void setFnameWhld1(String value) { fnameWhld[1] = value; }
	public String getFnameWhld2() { return fnameWhld[2]; }
	public void setFnameWhld2(String value) { fnameWhld[2] = value; }
	public String getFnameWhld3() { return fnameWhld[3]; }
	public void setFnameWhld3(String value) { fnameWhld[3] = value; }
	public String getFnameWhld4() { return fnameWhld[4]; }
	public void setFnameWhld4(String value) { fnameWhld[4] = value; }
	public String getFnameWhld5() { return fnameWhld[5]; }
	public void setFnameWhld5(String value) { fnameWhld[5] = value; }
	public String getFnameWhld6() { return fnameWhld[6]; }
	public void setFnameWhld6(String value) { fnameWhld[6] = value; }
	public String getFnameWhld7() { return fnameWhld[7]; }
	public void setFnameWhld7(String value) { fnameWhld[7] = value; }
	public String getFnameWhld8() { return fnameWhld[8]; }
	public void setFnameWhld8(String value) { fnameWhld[8] = value; }

	/**
	 * The digit ending each accessor is the slot: getIncTypePnd1 reads incTypePnd[1]. This differs
	 * from the single incTypePnd1 field of Pnd1DetTaxRepDTO.
	 */
	public String getIncTypePnd1() { return incTypePnd[1]; }
	public void setIncTypePnd1(String value) { incTypePnd[1] = value; }
	public String getIncTypePnd2() { return incTypePnd[2]; }
	public void setIncTypePnd2(String value) { incTypePnd[2] = value; }
	public String getIncTypePnd3() { return incTypePnd[3]; }
	public void setIncTypePnd3(String value) { incTypePnd[3] = value; }
	public String getIncTypePnd4() { return incTypePnd[4]; }
	public void setIncTypePnd4(String value) { incTypePnd[4] = value; }
	public String getIncTypePnd5() { return incTypePnd[5]; }
	public void setIncTypePnd5(String value) { incTypePnd[5] = value; }
	public String getIncTypePnd6() { return incTypePnd[6]; }
	public void setIncTypePnd6(String value) { incTypePnd[6] = value; }
	public String getIncTypePnd7() { return incTypePnd[7]; }
	public void setIncTypePnd7(String value) { incTypePnd[7] = value; }
	public String getIncTypePnd8() { return incTypePnd[8]; }
	public void setIncTypePnd8(String value) { incTypePnd[8] = value; }

	/**
	 * mooNo rows are the sixth getAddress pair, just after addNo. A row with both set reads: addNo
	 * label, number, a space, mooNo label, value.
	 */
	public String getMooNo1() { return mooNo[1]; }
	public void setMooNo1(String value) { mooNo[1] = value; }
	public String getMooNo2() { return mooNo[2]; }
	public void setMooNo2(String value) { mooNo[2] = value; }
	public String getMooNo3() { return mooNo[3]; }
	public void setMooNo3(String value) { mooNo[3] = value; }
	public String getMooNo4() { return mooNo[4]; }
	public void setMooNo4(String value) { mooNo[4] = value; }
	public String getMooNo5() { return mooNo[5]; }
	public void setMooNo5(String value) { mooNo[5] = value; }
	public String getMooNo6() { return mooNo[6]; }
	public void setMooNo6(String value) { mooNo[6] = value; }
	public String getMooNo7() { return mooNo[7]; }
	public void setMooNo7(String value) { mooNo[7] = value; }
	public String getMooNo8() { return mooNo[8]; }
	public void setMooNo8(String value) { mooNo[8] = value; }

	/**
	 * nidWhld rows hold one value per payee slot, separate from the page-level nid. Nothing here
	 * checks length or digits, so any string set is returned.
	 */
	public String getNidWhld1() { return nidWhld[1]; }
	public void setNidWhld1(String value) { nidWhld[1] = value; }
	public String getNidWhld2() { return nidWhld[2]; }
	public void setNidWhld2(String value) { nidWhld[2] = value; }
	public String getNidWhld3() { return nidWhld[3]; }
	public void setNidWhld3(String value) { nidWhld[3] = value; }
	public String getNidWhld4() { return nidWhld[4]; }
	public void setNidWhld4(String value) { nidWhld[4] = value; }
	public String getNidWhld5() { return nidWhld[5]; }
	public void setNidWhld5(String value) { nidWhld[5] = value; }
	public String getNidWhld6() { return nidWhld[6]; }
	public void setNidWhld6(String value) { nidWhld[6] = value; }
	public String getNidWhld7() { return nidWhld[7]; }
	public void setNidWhld7(String value) { nidWhld[7] = value; }
	public String getNidWhld8() { return nidWhld[8]; }
	public void setNidWhld8(String value) { nidWhld[8] = value; }

	/**
	 * paidAmt rows are strings formatted by whoever sets them. totalPaidAmt is not recomputed when
	 * a slot changes, so the caller keeps both in step.
	 */
	public String getPaidAmt1() { return paidAmt[1]; }
	public void setPaidAmt1(String value) { paidAmt[1] = value; }
	public String getPaidAmt2() { return paidAmt[2]; }
	public void setPaidAmt2(String value) { paidAmt[2] = value; }
	public String getPaidAmt3() { return paidAmt[3]; }
	public void setPaidAmt3(String value) { paidAmt[3] = value; }
	public String getPaidAmt4() { return paidAmt[4]; }
	public void setPaidAmt4(String value) { paidAmt[4] = value; }
	public String getPaidAmt5() { return paidAmt[5]; }
	public void setPaidAmt5(String value) { paidAmt[5] = value; }
	public String getPaidAmt6() { return paidAmt[6]; }
	public void setPaidAmt6(String value) { paidAmt[6] = value; }
	public String getPaidAmt7() { return paidAmt[7]; }
	public void setPaidAmt7(String value) { paidAmt[7] = value; }
	public String getPaidAmt8() { return paidAmt[8]; }
	public void setPaidAmt8(String value) { paidAmt[8] = value; }

	/**
	 * paidDate rows keep the caller's text unchanged. No parsing or date check happens, so the
	 * format is decided entirely by the setter's argument.
	 */
	public String getPaidDate1() { return paidDate[1]; }
	public void setPaidDate1(String value) { paidDate[1] = value; }
	public String getPaidDate2() { return paidDate[2]; }
	public void setPaidDate2(String value) { paidDate[2] = value; }
	public String getPaidDate3() { return paidDate[3]; }
	public void setPaidDate3(String value) { paidDate[3] = value; }
	public String getPaidDate4() { return paidDate[4]; }
	public void setPaidDate4(String value) { paidDate[4] = value; }
	public String getPaidDate5() { return paidDate[5]; }
	public void setPaidDate5(String value) { paidDate[5] = value; }
	public String getPaidDate6() { return paidDate[6]; }
	public void setPaidDate6(String value) { paidDate[6] = value; }
	public String getPaidDate7() { return paidDate[7]; }
	public void setPaidDate7(String value) { paidDate[7] = value; }
	public String getPaidDate8() { return paidDate[8]; }
	public void setPaidDate8(String value) { paidDate[8] = value; }

	/**
	 * payCon rows are plain strings read back per slot. A slot never set returns the "" placed
	 * there by slots().
	 */
	public String getPayCon1() { return payCon[1]; }
	public void setPayCon1(String value) { payCon[1] = value; }
	public String getPayCon2() { return payCon[2]; }
	public void setPayCon2(String value) { payCon[2] = value; }
	public String getPayCon3() { return payCon[3]; }
	public void setPayCon3(String value) { payCon[3] = value; }
	public String getPayCon4() { return payCon[4]; }
	public void setPayCon4(String value) { payCon[4] = value; }
	public String getPayCon5() { return payCon[5]; }
	public void setPayCon5(String value) { payCon[5] = value; }
	public String getPayCon6() { return payCon[6]; }
	public void setPayCon6(String value) { payCon[6] = value; }
	public String getPayCon7() { return payCon[7]; }
	public void setPayCon7(String value) { payCon[7] = value; }
	public String getPayCon8() { return payCon[8]; }
	public void setPayCon8(String value) { payCon[8] = value; }

	/**
	 * postalCode rows close the getAddress line with an empty label. With provinceName set, the
	 * line ends with the province value, a space and the code.
	 */
	public String getPostalCode1() { return postalCode[1]; }
	public void setPostalCode1(String value) { postalCode[1] = value; }
	public String getPostalCode2() { return postalCode[2]; }
	public void setPostalCode2(String value) { postalCode[2] = value; }
	public String getPostalCode3() { return postalCode[3]; }
	public void setPostalCode3(String value) { postalCode[3] = value; }
	public String getPostalCode4() { return postalCode[4]; }
	public void setPostalCode4(String value) { postalCode[4] = value; }
	public String getPostalCode5() { return postalCode[5]; }
	public void setPostalCode5(String value) { postalCode[5] = value; }
	public String getPostalCode6() { return postalCode[6]; }
	public void setPostalCode6(String value) { postalCode[6] = value; }
	public String getPostalCode7() { return postalCode[7]; }
	public void setPostalCode7(String value) { postalCode[7] = value; }
	public String getPostalCode8() { return postalCode[8]; }
	public void setPostalCode8(String value) { postalCode[8] = value; }

	/**
	 * provinceName rows are the twelfth getAddress pair, the last one with a label, right before
	 * postalCode.
	 */
	public String getProvinceName1() { return provinceName[1]; }
	public void setProvinceName1(String value) { provinceName[1] = value; }
	public String getProvinceName2() { return provinceName[2]; }
	public void setProvinceName2(String value) { provinceName[2] = value; }
	public String getProvinceName3() { return provinceName[3]; }
	public void setProvinceName3(String value) { provinceName[3] = value; }
	public String getProvinceName4() { return provinceName[4]; }
	public void setProvinceName4(String value) { provinceName[4] = value; }
	public String getProvinceName5() { return provinceName[5]; }
	public void setProvinceName5(String value) { provinceName[5] = value; }
	public String getProvinceName6() { return provinceName[6]; }
	public void setProvinceName6(String value) { provinceName[6] = value; }
	public String getProvinceName7() { return provinceName[7]; }
	public void setProvinceName7(String value) { provinceName[7] = value; }
	public String getProvinceName8() { return provinceName[8]; }
	public void setProvinceName8(String value) { provinceName[8] = value; }

	/**
	 * roomNo rows are the second getAddress pair, so with no building set, the address starts at
	 * the room label.
	 */
	public String getRoomNo1() { return roomNo[1]; }
	public void setRoomNo1(String value) { roomNo[1] = value; }
	public String getRoomNo2() { return roomNo[2]; }
	public void setRoomNo2(String value) { roomNo[2] = value; }
	public String getRoomNo3() { return roomNo[3]; }
	public void setRoomNo3(String value) { roomNo[3] = value; }
	public String getRoomNo4() { return roomNo[4]; }
	public void setRoomNo4(String value) { roomNo[4] = value; }
	public String getRoomNo5() { return roomNo[5]; }
	public void setRoomNo5(String value) { roomNo[5] = value; }
	public String getRoomNo6() { return roomNo[6]; }
	public void setRoomNo6(String value) { roomNo[6] = value; }
	public String getRoomNo7() { return roomNo[7]; }
	public void setRoomNo7(String value) { roomNo[7] = value; }
	public String getRoomNo8() { return roomNo[8]; }
	public void setRoomNo8(String value) { roomNo[8] = value; }

	/**
	 * seqNo rows hold whatever text the caller sets. The slot index, not this value, decides which
	 * numbered accessor carries the row, and the two are not checked to agree.
	 */
	public String getSeqNo1() { return seqNo[1]; }
	public void setSeqNo1(String value) { seqNo[1] = value; }
	public String getSeqNo2() { return seqNo[2]; }
	public void setSeqNo2(String value) { seqNo[2] = value; }
	public String getSeqNo3() { return seqNo[3]; }
	public void setSeqNo3(String value) { seqNo[3] = value; }
	public String getSeqNo4() { return seqNo[4]; }
	public void setSeqNo4(String value) { seqNo[4] = value; }
	public String getSeqNo5() { return seqNo[5]; }
	public void setSeqNo5(String value) { seqNo[5] = value; }
	public String getSeqNo6() { return seqNo[6]; }
	public void setSeqNo6(String value) { seqNo[6] = value; }
	public String getSeqNo7() { return seqNo[7]; }
	public void setSeqNo7(String value) { seqNo[7] = value; }
	public String getSeqNo8() { return seqNo[8]; }
	public void setSeqNo8(String value) { seqNo[8] = value; }

	/**
	 * snameWhld rows sit beside fnameWhld and titleDescWhld of the same slot. Nothing links the
	 * arrays, so a row's name parts must all be set with the same digit.
	 */
	public String getSnameWhld1() { return snameWhld[1]; }
	public void setSnameWhld1(String value) { snameWhld[1] = value; }
	public String getSnameWhld2() { return snameWhld[2]; }
	public void setSnameWhld2(String value) { snameWhld[2] = value; }
	public String getSnameWhld3() { return snameWhld[3]; }
	public void setSnameWhld3(String value) { snameWhld[3] = value; }
	public String getSnameWhld4() { return snameWhld[4]; }
	public void setSnameWhld4(String value) { snameWhld[4] = value; }
	public String getSnameWhld5() { return snameWhld[5]; }
	public void setSnameWhld5(String value) { snameWhld[5] = value; }
	public String getSnameWhld6() { return snameWhld[6]; }
	public void setSnameWhld6(String value) { snameWhld[6] = value; }
	public String getSnameWhld7() { return snameWhld[7]; }
	public void setSnameWhld7(String value) { snameWhld[7] = value; }
	public String getSnameWhld8() { return snameWhld[8]; }
	public void setSnameWhld8(String value) { snameWhld[8] = value; }

	/**
	 * soi rows are the seventh getAddress pair, between mooNo and yaek. Whitespace-only values
	 * count as empty and are dropped.
	 */
	public String getSoi1() { return soi[1]; }
	public void setSoi1(String value) { soi[1] = value; }
	public String getSoi2() { return soi[2]; }
	public void setSoi2(String value) { soi[2] = value; }
	public String getSoi3() { return soi[3]; }
	public void setSoi3(String value) { soi[3] = value; }
	public String getSoi4() { return soi[4]; }
	public void setSoi4(String value) { soi[4] = value; }
	public String getSoi5() { return soi[5]; }
	public void setSoi5(String value) { soi[5] = value; }
	public String getSoi6() { return soi[6]; }
	public void setSoi6(String value) { soi[6] = value; }
	public String getSoi7() { return soi[7]; }
	public void setSoi7(String value) { soi[7] = value; }
	public String getSoi8() { return soi[8]; }
	public void setSoi8(String value) { soi[8] = value; }

	/**
	 * streetName rows are the ninth getAddress pair, after yaek and before tambonName.
	 */
	public String getStreetName1() { return streetName[1]; }
	public void setStreetName1(String value) { streetName[1] = value; }
	public String getStreetName2() { return streetName[2]; }
	public void setStreetName2(String value) { streetName[2] = value; }
	public String getStreetName3() { return streetName[3]; }
	public void setStreetName3(String value) { streetName[3] = value; }
	public String getStreetName4() { return streetName[4]; }
	public void setStreetName4(String value) { streetName[4] = value; }
	public String getStreetName5() { return streetName[5]; }
	public void setStreetName5(String value) { streetName[5] = value; }
	public String getStreetName6() { return streetName[6]; }
	public void setStreetName6(String value) { streetName[6] = value; }
	public String getStreetName7() { return streetName[7]; }
	public void setStreetName7(String value) { streetName[7] = value; }
	public String getStreetName8() { return streetName[8]; }
	public void setStreetName8(String value) { streetName[8] = value; }

	/**
	 * tambonName rows are the tenth getAddress pair, after streetName and before amphorName.
	 */
	public String getTambonName1() { return tambonName[1]; }
	public void setTambonName1(String value) { tambonName[1] = value; }
	public String getTambonName2() { return tambonName[2]; }
	public void setTambonName2(String value) { tambonName[2] = value; }
	public String getTambonName3() { return tambonName[3]; }
	public void setTambonName3(String value) { tambonName[3] = value; }
	public String getTambonName4() { return tambonName[4]; }
	public void setTambonName4(String value) { tambonName[4] = value; }
	public String getTambonName5() { return tambonName[5]; }
	public void setTambonName5(String value) { tambonName[5] = value; }
	public String getTambonName6() { return tambonName[6]; }
	public void setTambonName6(String value) { tambonName[6] = value; }
	public String getTambonName7() { return tambonName[7]; }
	public void setTambonName7(String value) { tambonName[7] = value; }
	public String getTambonName8() { return tambonName[8]; }
	public void setTambonName8(String value) { tambonName[8] = value; }

	/**
	 * taxAmt rows are kept as strings and never summed here. totalTaxAmt stays whatever was last
	 * passed to setTotalTaxAmt.
	 */
	public String getTaxAmt1() { return taxAmt[1]; }
	public void setTaxAmt1(String value) { taxAmt[1] = value; }
	public String getTaxAmt2() { return taxAmt[2]; }
	public void setTaxAmt2(String value) { taxAmt[2] = value; }
	public String getTaxAmt3() { return taxAmt[3]; }
	public void setTaxAmt3(String value) { taxAmt[3] = value; }
	public String getTaxAmt4() { return taxAmt[4]; }
	public void setTaxAmt4(String value) { taxAmt[4] = value; }
	public String getTaxAmt5() { return taxAmt[5]; }
	public void setTaxAmt5(String value) { taxAmt[5] = value; }
	public String getTaxAmt6() { return taxAmt[6]; }
	public void setTaxAmt6(String value) { taxAmt[6] = value; }
	public String getTaxAmt7() { return taxAmt[7]; }
	public void setTaxAmt7(String value) { taxAmt[7] = value; }
	public String getTaxAmt8() { return taxAmt[8]; }
	public void setTaxAmt8(String value) { taxAmt[8] = value; }

	/**
	 * taxRate rows are stored as given. No method relates a rate to the paidAmt or taxAmt of the
	 * same slot.
	 */
	public String getTaxRate1() { return taxRate[1]; }
	public void setTaxRate1(String value) { taxRate[1] = value; }
	public String getTaxRate2() { return taxRate[2]; }
	public void setTaxRate2(String value) { taxRate[2] = value; }
	public String getTaxRate3() { return taxRate[3]; }
	public void setTaxRate3(String value) { taxRate[3] = value; }
	public String getTaxRate4() { return taxRate[4]; }
	public void setTaxRate4(String value) { taxRate[4] = value; }
	public String getTaxRate5() { return taxRate[5]; }
	public void setTaxRate5(String value) { taxRate[5] = value; }
	public String getTaxRate6() { return taxRate[6]; }
	public void setTaxRate6(String value) { taxRate[6] = value; }
	public String getTaxRate7() { return taxRate[7]; }
	public void setTaxRate7(String value) { taxRate[7] = value; }
	public String getTaxRate8() { return taxRate[8]; }
	public void setTaxRate8(String value) { taxRate[8] = value; }

	/**
	 * titleDescWhld rows are per-slot strings not used by getAddress. A slot left unset reads back
	 * as "".
	 */
	public String getTitleDescWhld1() { return titleDescWhld[1]; }
	public void setTitleDescWhld1(String value) { titleDescWhld[1] = value; }
	public String getTitleDescWhld2() { return titleDescWhld[2]; }
	public void setTitleDescWhld2(String value) { titleDescWhld[2] = value; }
	public String getTitleDescWhld3() { return titleDescWhld[3]; }
	public void setTitleDescWhld3(String value) { titleDescWhld[3] = value; }
	public String getTitleDescWhld4() { return titleDescWhld[4]; }
	public void setTitleDescWhld4(String value) { titleDescWhld[4] = value; }
	public String getTitleDescWhld5() { return titleDescWhld[5]; }
	public void setTitleDescWhld5(String value) { titleDescWhld[5] = value; }
	public String getTitleDescWhld6() { return titleDescWhld[6]; }
	public void setTitleDescWhld6(String value) { titleDescWhld[6] = value; }
	public String getTitleDescWhld7() { return titleDescWhld[7]; }
	public void setTitleDescWhld7(String value) { titleDescWhld[7] = value; }
	public String getTitleDescWhld8() { return titleDescWhld[8]; }
	public void setTitleDescWhld8(String value) { titleDescWhld[8] = value; }

	/**
	 * villageName rows are the fourth getAddress pair, after floorNo and before addNo.
	 */
	public String getVillageName1() { return villageName[1]; }
	public void setVillageName1(String value) { villageName[1] = value; }
	public String getVillageName2() { return villageName[2]; }
	public void setVillageName2(String value) { villageName[2] = value; }
	public String getVillageName3() { return villageName[3]; }
	public void setVillageName3(String value) { villageName[3] = value; }
	public String getVillageName4() { return villageName[4]; }
	public void setVillageName4(String value) { villageName[4] = value; }
	public String getVillageName5() { return villageName[5]; }
	public void setVillageName5(String value) { villageName[5] = value; }
	public String getVillageName6() { return villageName[6]; }
	public void setVillageName6(String value) { villageName[6] = value; }
	public String getVillageName7() { return villageName[7]; }
	public void setVillageName7(String value) { villageName[7] = value; }
	public String getVillageName8() { return villageName[8]; }
	public void setVillageName8(String value) { villageName[8] = value; }

	/**
	 * yaek rows are the eighth getAddress pair, between soi and streetName. They share the same 1
	 * to 8 index scheme as every other row group.
	 */
	public String getYaek1() { return yaek[1]; }
	public void setYaek1(String value) { yaek[1] = value; }
	public String getYaek2() { return yaek[2]; }
	public void setYaek2(String value) { yaek[2] = value; }
	public String getYaek3() { return yaek[3]; }
	public void setYaek3(String value) { yaek[3] = value; }
	public String getYaek4() { return yaek[4]; }
	public void setYaek4(String value) { yaek[4] = value; }
	public String getYaek5() { return yaek[5]; }
	public void setYaek5(String value) { yaek[5] = value; }
	public String getYaek6() { return yaek[6]; }
	public void setYaek6(String value) { yaek[6] = value; }
	public String getYaek7() { return yaek[7]; }
	public void setYaek7(String value) { yaek[7] = value; }
	public String getYaek8() { return yaek[8]; }
	public void setYaek8(String value) { yaek[8] = value; }
}
