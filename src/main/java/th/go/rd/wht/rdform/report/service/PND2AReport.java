/*
 * Builds the printable data for the PND2A form and its attachment pages from pipe-delimited CSV
 * files and from detail lists the caller supplies. The constructor reads the master and summary
 * files. retrieveMasReport hangs the summary rows on the first master row and turns them into
 * Pnd2MasRepDTO rows, which getMas flattens into one PndDto for the form. retrieveDetReport sorts
 * the detail and tax lists, pairs each tax row with its detail row, and packs the pairs four to a
 * page as Pnd2AttachRepDTO with page totals; getDet and getDetTax then unpack every filled slot
 * into its own PndDto. preparePrintReport gets a reference document number through
 * ReportFunctionService and CallWebService, keyed on the master file name.
 */
package th.go.rd.wht.rdform.report.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.report.dto.Pnd2AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd2DetTaxRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd2MasRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.svs.bean.Pnd2ADetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2ADetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2AMasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd2ASumBean;
import th.go.rd.wht.rdform.svs.bean.comparator.DetSeqNoComparator;
import th.go.rd.wht.rdform.svs.bean.comparator.DetTaxSeqNoComparator;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

/**
 * Each instance works on one nid and submission number, and its methods share the instance lists.
 * The retrieve methods print any exception and return null instead of throwing, so callers must
 * test their results for null.
 */
public class PND2AReport {
	private static final Logger logger = Logger.getLogger(PND2AReport.class);

	/**
	 * Number of payee slots on one attachment page. prepareDetReport closes a page after this many
	 * rows, and getDet asks getDetTax for slots 1 to this value. pnd2DetTaxRepToPnd2AttachRep has
	 * cases only for slots 1 to 4, so changing this value alone leaves any extra slots unwritten.
	 */
	private static final int NUMBER_ROWS_OF_PAGE = 4;
	/**
	 * Title table loaded once per instance from ReportFunctionService. Its entries are cast to
	 * RdbTitleDTO and searched in order by title code in prepareMasReport.
	 */
	private final ArrayList titleCodeList = ReportFunctionService
			.getTitleName();
	/**
	 * Form type passed to the web service by preparePrintReport.
	 */
	private final String pndType = "PND2A";
	/**
	 * Master rows read by the constructor. retrieveMasReport, retrieveDetReport and
	 * preparePrintReport each cast element 0 to Pnd2AMasBean, so the list must hold at least one
	 * such row.
	 */
	private ArrayList masList;
	/**
	 * Summary rows from the SUM file. They are attached only to the first master row, and only
	 * inside retrieveMasReport.
	 */
	private ArrayList sumList;
	/**
	 * The constructor does not fill the detail and tax lists; they come only through the setters.
	 * retrieveDetReport sorts them in place, so the caller's lists are reordered.
	 */
	private ArrayList<Pnd2ADetBean> detList;
	private ArrayList<Pnd2ADetTaxBean> detTaxList;
	/**
	 * Full path of the MAS file, of which preparePrintReport uses only the file name. It stays
	 * null when the constructor gets any file type other than csv.
	 */
	private String masFile;

	public ArrayList getMasList() {
		return masList;
	}

	public void setMasList(ArrayList masList) {
		this.masList = masList;
	}

	public ArrayList<Pnd2ADetBean> getDetList() {
		return detList;
	}

	public void setDetList(ArrayList<Pnd2ADetBean> detList) {
		this.detList = detList;
	}

	public ArrayList<Pnd2ADetTaxBean> getDetTaxList() {
		return detTaxList;
	}

	public void setDetTaxList(ArrayList<Pnd2ADetTaxBean> detTaxList) {
		this.detTaxList = detTaxList;
	}

	/**
	 * Handles only the csv file type, matched without regard to case. Both paths follow
	 * pathImportCSV/PND2A/PND2A_MAS_nid_noOfSend.csv and the matching _SUM_ name; for example nid
	 * 123 and noOfSend 1 give PND2A_MAS_123_1.csv. For any other type no file is read, and
	 * masFile, masList and sumList stay null. There is no catch here, so failures in loading the
	 * config or reading the files reach the caller.
	 */
	public PND2AReport(String fileType, String nid, String noOfSend)
			throws Exception {
		String sumFile;

		ResourcesFactory config = new ResourcesFactory("config/config.xml");
		if (fileType.equalsIgnoreCase("csv")) {
			masFile = config.getPathImportCSV() + File.separator + "PND2A"
					+ File.separator + "PND2A" + "_MAS_" + nid + "_" + noOfSend
					+ ".csv";
			sumFile = config.getPathImportCSV() + File.separator + "PND2A"
					+ File.separator + "PND2A" + "_SUM_" + nid + "_" + noOfSend
					+ ".csv";
			// The delimiter is passed as the escaped regex form of a pipe, so a bare pipe
			// character is not treated as alternation.
			this.masList = FileUtils.readTextDelimitedtoArrayList(masFile,
					"\\|");
			this.sumList = FileUtils.readTextDelimitedtoArrayList(sumFile,
					"\\|");
		}
	}

	/**
	 * Attaches the whole summary list to the first master row, then converts all master rows. Any
	 * exception is printed and null is returned; examples are an empty or null masList (the
	 * non-csv case) and an MOI code too short for the substring calls.
	 */
	public ArrayList<Pnd2MasRepDTO> retrieveMasReport() {
		ArrayList<Pnd2MasRepDTO> pnd2MasRepList = null;
		try {
			((Pnd2AMasBean) this.masList.get(0)).setPnd2ASumList(this.sumList);
			pnd2MasRepList = prepareMasReport(this.masList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pnd2MasRepList;
	}

	/**
	 * Returns null for a null or empty input list. Otherwise it returns one Pnd2MasRepDTO for each
	 * master row whose sum list is non-empty, because the add call sits inside the sum branch.
	 * With input from retrieveMasReport, rows after the first appear only if their beans already
	 * carry a sum list.
	 */
	private ArrayList<Pnd2MasRepDTO> prepareMasReport(
			ArrayList<Pnd2AMasBean> pnd2AMasListDTO) throws Exception {
		ArrayList<Pnd2MasRepDTO> pnd2MasRepListDTO = new ArrayList();

		if ((pnd2AMasListDTO != null) && (pnd2AMasListDTO.size() > 0)) {
			Iterator<Pnd2AMasBean> itMas = pnd2AMasListDTO.iterator();
			while (itMas.hasNext()) {
				Pnd2MasRepDTO pnd2MasRepDTO = new Pnd2MasRepDTO();
				Pnd2AMasBean pnd2AMasDTO = itMas.next();
				ArrayList<Pnd2ASumBean> pnd2ASumListDTO = pnd2AMasDTO.getPnd2ASumList();

				pnd2MasRepDTO.setNid(pnd2AMasDTO.getNid());
				pnd2MasRepDTO.setBranchNo(pnd2AMasDTO.getBranchNo());

				// The search stops at the first matching title code. With no match titleDesc stays
				// empty and the name begins with a space: first name A and surname B give " A B".
				boolean notFound = true;
				String titleDesc = "";
				for (int i = 0; (i < this.titleCodeList.size()) && (notFound); i++) {
					RdbTitleDTO rdbTitleDTO = (RdbTitleDTO) this.titleCodeList
							.get(i);
					if (rdbTitleDTO.getTitleCode().equals(
							pnd2AMasDTO.getTitleCode())) {
						titleDesc = rdbTitleDTO.getDescription();
						notFound = false;
					}
				}
				// Sender role "2", compared without regard to case, appends a fixed Thai phrase
				// after the surname; any other role appends nothing. getSenderRole must not return
				// null here, or the exception empties the whole report.
				pnd2MasRepDTO.setFullName(titleDesc.trim().concat(
						" "
								+ pnd2AMasDTO.getFirstName()
								+ " "
								+ pnd2AMasDTO.getSurName()
								+ (pnd2AMasDTO.getSenderRole().equalsIgnoreCase(
										"2") ? " ในฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.2ก"
										: "")));

				pnd2MasRepDTO.setBuildingName(pnd2AMasDTO.getBuildName());
				pnd2MasRepDTO.setVillageName(pnd2AMasDTO.getVillageName());

				pnd2MasRepDTO.setFloorNo(pnd2AMasDTO.getFloorNo());
				pnd2MasRepDTO.setRoomNo(pnd2AMasDTO.getRoomNo());
				pnd2MasRepDTO.setAddNo(pnd2AMasDTO.getAddNo());
				pnd2MasRepDTO.setMooNo(pnd2AMasDTO.getMooNo());
				pnd2MasRepDTO.setSoi(pnd2AMasDTO.getSoi());
				pnd2MasRepDTO.setYaek(pnd2AMasDTO.getYaek());
				pnd2MasRepDTO.setStreetName(pnd2AMasDTO.getStreetName());
				// Three names come from one MOI code by zero-padding its prefixes. For code 103001
				// the lookups use 103001, then 103000 (first four characters plus 00), then 100000
				// (first two plus 0000). The code needs at least four characters, or substring
				// throws and retrieveMasReport returns null.
				if ((pnd2AMasDTO.getMoiCode() != null)
						&& (!pnd2AMasDTO.getMoiCode().equals(""))) {
					pnd2MasRepDTO.setTambonName(ReportFunctionService
							.getMoiName(pnd2AMasDTO.getMoiCode()));

					pnd2MasRepDTO.setAmphorName(ReportFunctionService
							.getMoiName(pnd2AMasDTO.getMoiCode().substring(0,
									4) + "00"));

					pnd2MasRepDTO.setProvinceName(ReportFunctionService
							.getMoiName(pnd2AMasDTO.getMoiCode().substring(0,
									2) + "0000"));
				} else {
					// A null or empty code blanks all three names without calling the lookup.
					pnd2MasRepDTO.setTambonName("");
					pnd2MasRepDTO.setAmphorName("");
					pnd2MasRepDTO.setProvinceName("");
				}

				// A postal code of any length other than five becomes five spaces, so the five
				// single-character postal boxes in getMas still get one character each.
				if (pnd2AMasDTO.getPostalCode().length() != 5) {
					pnd2MasRepDTO.setPostalCode("     ");
				} else {
					pnd2MasRepDTO.setPostalCode(pnd2AMasDTO.getPostalCode());
				}
				pnd2MasRepDTO.setTelephone(pnd2AMasDTO.getTelephone());

				pnd2MasRepDTO.setFormType(pnd2AMasDTO.getFormType());
				pnd2MasRepDTO.setSubmitNo(pnd2AMasDTO.getFormType());

				pnd2MasRepDTO.setTaxYear(pnd2AMasDTO.getTaxYear());

				// Everything below, including the totals and the add to the result list, runs only
				// when this master row has summary rows.
				if ((pnd2ASumListDTO != null) && (pnd2ASumListDTO.size() != 0)) {
					Iterator<Pnd2ASumBean> itSum = pnd2ASumListDTO.iterator();

					while (itSum.hasNext()) {
						Pnd2ASumBean pnd2ASumDTO = itSum.next();

						String sIncTypePnd2 = pnd2ASumDTO.getIncTypePnd2();
						// A blank count falls back to "0" and a blank amount to "0.0" before
						// formatting, so a missing value prints as zero instead of an empty field.
						String sNumItem = (pnd2ASumDTO.getNumItem() != null)
								&& (!pnd2ASumDTO.getNumItem().trim().equals("")) ? pnd2ASumDTO
								.getNumItem() : "0";
						String sPaidAmt = (pnd2ASumDTO.getIncAmt() != null)
								&& (!pnd2ASumDTO.getIncAmt().trim().equals("")) ? pnd2ASumDTO
								.getIncAmt() : "0.0";
						String sTaxAmt = (pnd2ASumDTO.getTaxAmt() != null)
								&& (!pnd2ASumDTO.getTaxAmt().trim().equals("")) ? pnd2ASumDTO
								.getTaxAmt() : "0.0";
						// Each income type code fills its own count, paid-amount and tax trio.
						// Codes other than these five are skipped, and a later row with the same
						// code overwrites the earlier one.
						if (sIncTypePnd2.equals("403N")) {
							pnd2MasRepDTO.setNum403N(NumberUtil
									.String2NumberFormat(NumberUtil
											.chkNullToZero(String
													.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid403NAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sPaidAmt))));

							pnd2MasRepDTO.setTax403NAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404A")) {
							pnd2MasRepDTO.setNum404A(NumberUtil
									.String2NumberFormat(NumberUtil
											.chkNullToZero(String
													.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404AAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sPaidAmt))));

							pnd2MasRepDTO.setTax404AAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404B")) {
							pnd2MasRepDTO.setNum404B(NumberUtil
									.String2NumberFormat(NumberUtil
											.chkNullToZero(String
													.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404BAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sPaidAmt))));

							pnd2MasRepDTO.setTax404BAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404G")) {
							pnd2MasRepDTO.setNum404G(NumberUtil
									.String2NumberFormat(NumberUtil
											.chkNullToZero(String
													.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404GAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sPaidAmt))));

							pnd2MasRepDTO.setTax404GAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sTaxAmt))));
						} else if (sIncTypePnd2.equals("404T")) {
							pnd2MasRepDTO.setNum404T(NumberUtil
									.String2NumberFormat(NumberUtil
											.chkNullToZero(String
													.valueOf(sNumItem))));
							pnd2MasRepDTO.setPaid404TAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sPaidAmt))));

							pnd2MasRepDTO.setTax404TAmt(NumberUtil
									.String2Currency(NumberUtil
											.chkNullToZero(String
													.valueOf(sTaxAmt))));
						}
					}
					// Totals come from the master row's own total fields, not from adding up the
					// summary rows. They are printed as recorded, even if they differ from the sum
					// of the per-type figures.
					pnd2MasRepDTO.setTotalNum(NumberUtil
							.String2NumberFormat(NumberUtil
									.chkNullToZero(String.valueOf(pnd2AMasDTO
											.getTotNum()))));
					pnd2MasRepDTO.setTotalpaidAmt(NumberUtil
							.String2Currency(NumberUtil
									.chkNullToZero(String.valueOf(pnd2AMasDTO
											.getTotAmt()))));

					pnd2MasRepDTO.setTotalTaxAmt(NumberUtil
							.String2Currency(NumberUtil
									.chkNullToZero(String.valueOf(pnd2AMasDTO
											.getTotTax()))));

					pnd2MasRepDTO.setSenderRole(pnd2AMasDTO.getSenderRole());
					pnd2MasRepDTO.setSenderNid(pnd2AMasDTO.getSenderNid());

					pnd2MasRepListDTO.add(pnd2MasRepDTO);
				}
			}
		} else {
			// Null, not an empty list, is what signals that there were no master rows.
			pnd2MasRepListDTO = null;
		}
		return pnd2MasRepListDTO;
	}

	/**
	 * Requires detList and detTaxList from the setters and masList from the constructor. If any is
	 * missing the exception is printed and null is returned.
	 */
	public ArrayList<Pnd2AttachRepDTO> retrieveDetReport() {
		ArrayList<Pnd2AttachRepDTO> pnd2AttachRepListDTO = null;
		ArrayList<Pnd2DetTaxRepDTO> pnd2DetTaxRepListDTO = null;
		try {
			// Both lists are sorted in place before the merge below, because the merge assumes
			// matching sequence numbers are grouped in the same order in both lists.
			Collections.sort(this.detList, new DetSeqNoComparator());

			Collections.sort(this.detTaxList, new DetTaxSeqNoComparator());

			Pnd2AMasBean mas = (Pnd2AMasBean) this.masList.get(0);

			pnd2DetTaxRepListDTO = new ArrayList();
			// detTaxIndex is a cursor into detTaxList that only moves forward, so the pairing is
			// one pass over both lists. Example: det seqNos 1, 2 and tax refSeqNos 1, 1, 2 give
			// det 1 the tax rows 0 and 1 (cursor now 2) and det 2 the tax row 2. The inner loop
			// stops at the first tax row that does not belong to the current det row, so every tax
			// row's refSeqNo must equal some det seqNo in the same order.
			int detTaxIndex = 0;

			for (int i = 0; i < this.detList.size(); i++) {
				// both lists are sorted, so the tax rows of a det row follow one another
				for (int j = detTaxIndex; j < this.detTaxList.size()
						&& this.detTaxList.get(j).getRefSeqNo().equals(
								this.detList.get(i).getSeqNo()); j++) {
					Pnd2DetTaxRepDTO pnd2DetTaxRepDTO = new Pnd2DetTaxRepDTO();
					// nid and branch come from the first master row for every output row, not from
					// the det row.
					pnd2DetTaxRepDTO.setNid(mas.getNid());
					pnd2DetTaxRepDTO.setBranchNo(mas.getBranchNo());
					pnd2DetTaxRepDTO
							.setIncTypePnd2(NumberUtil.chkNull(this.detTaxList.get(j).getIncTypePnd2()));
					// The output seqNo is the tax row's refSeqNo, which later becomes the printed
					// form sequence. Several tax rows of one det row therefore share the same
					// number.
					pnd2DetTaxRepDTO.setSeqNo(this.detTaxList.get(j).getRefSeqNo());

					pnd2DetTaxRepDTO.setNidWhld(NumberUtil.chkNull(this.detList.get(i).getNidWhld()));
					pnd2DetTaxRepDTO.setAccNo(NumberUtil.chkNull(this.detList.get(i).getAccNo()));
					String titleName = NumberUtil.chkNull(this.detList.get(i).getTitleName());

					pnd2DetTaxRepDTO.setTitleDescWhld(titleName);
					pnd2DetTaxRepDTO.setFnameWhld(NumberUtil.chkNull(this.detList.get(i).getFnameWhld()));
					pnd2DetTaxRepDTO.setSnameWhld(NumberUtil.chkNull(this.detList.get(i).getSnameWhld()));

					pnd2DetTaxRepDTO.setBuildingName(NumberUtil.chkNull(this.detList.get(i).getBuildName()));
					pnd2DetTaxRepDTO.setVillageName(NumberUtil.chkNull(this.detList.get(i).getVillageName()));
					pnd2DetTaxRepDTO.setAddNo(NumberUtil.chkNull(this.detList.get(i).getAddNo()));
					pnd2DetTaxRepDTO.setFloorNo(NumberUtil.chkNull(this.detList.get(i).getFloorNo()));
					pnd2DetTaxRepDTO.setRoomNo(NumberUtil.chkNull(this.detList.get(i).getRoomNo()));
					pnd2DetTaxRepDTO.setMooNo(NumberUtil.chkNull(this.detList.get(i).getMooNo()));
					pnd2DetTaxRepDTO.setSoi(NumberUtil.chkNull(this.detList.get(i).getSoi()));
					pnd2DetTaxRepDTO.setYaek(NumberUtil.chkNull(this.detList.get(i).getYaek()));
					pnd2DetTaxRepDTO.setStreetName(NumberUtil.chkNull(this.detList.get(i).getStreetName()));
					pnd2DetTaxRepDTO.setTambonName(NumberUtil.chkNull(this.detList.get(i).getTambon()));
					pnd2DetTaxRepDTO.setAmphorName(NumberUtil.chkNull(this.detList.get(i).getAmphur()));
					pnd2DetTaxRepDTO.setProvinceName(NumberUtil.chkNull(this.detList.get(i).getProvince()));
					pnd2DetTaxRepDTO.setPostalCode(NumberUtil.chkNull(this.detList.get(i).getPostalCode()));
					// Rate and amounts go through chkNullToZero and then String2Currency, so
					// prepareDetReport has to parse these formatted strings back with
					// String2Double.
					pnd2DetTaxRepDTO.setTaxRate(NumberUtil.String2Currency(NumberUtil
							.chkNullToZero(String.valueOf(this.detTaxList.get(j).getTaxRate()))));
					pnd2DetTaxRepDTO.setPaidAmt(NumberUtil.String2Currency(NumberUtil
							.chkNullToZero(String.valueOf(this.detTaxList.get(j).getPaidAmt()))));
					pnd2DetTaxRepDTO.setTaxAmt(NumberUtil.String2Currency(NumberUtil
							.chkNullToZero(String.valueOf(this.detTaxList.get(j).getTaxAmt()))));
					pnd2DetTaxRepDTO.setPayCon(NumberUtil.chkNull(this.detTaxList.get(j).getPayCon()));

					pnd2DetTaxRepListDTO.add(pnd2DetTaxRepDTO);

					// Counts each tax row as used, so the next det row starts looking after it.
					detTaxIndex++;
				}
			}

			// One flat row per tax entry is paged here into attachment pages.
			pnd2AttachRepListDTO = prepareDetReport(pnd2DetTaxRepListDTO);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pnd2AttachRepListDTO;
	}

	/**
	 * Fills pages of NUMBER_ROWS_OF_PAGE slots in input order and stores each page with its own
	 * paid and tax totals. Example with 9 rows: row 5 finds pageSeq at 4, so page 1 (rows 1 to 4)
	 * is totalled and stored, and row 5 goes into slot 1 of a new page. Row 9 does the same for
	 * page 2, and the block after the loop stores page 3, which holds only row 9.
	 */
	private ArrayList<Pnd2AttachRepDTO> prepareDetReport(
			ArrayList<Pnd2DetTaxRepDTO> pPnd2DetTaxRepListDTO) throws Exception {
		ArrayList<Pnd2AttachRepDTO> pnd2AttachRepListDTO = new ArrayList();

		Double totalPaidAmt = 0.0;
		Double totalTaxAmt = 0.0;

		String totalPaidAmtStr = "";
		String totalTaxAmtStr = "";
		for (Pnd2DetTaxRepDTO pnd2DetTaxRepDTO : pPnd2DetTaxRepListDTO) {
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2DetTaxRepDTO.getPaidAmt()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2DetTaxRepDTO.getTaxAmt()));
		}
		totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil
				.chkNullToZero(String.valueOf(totalPaidAmt)));

		totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil
				.chkNullToZero(String.valueOf(totalTaxAmt)));

		// formSeq holds the current row's sequence number. pageSeq counts the rows already placed
		// on the current page, from 0 up to NUMBER_ROWS_OF_PAGE.
		int formSeq = 0;
		int pageSeq = 0;

		Pnd2AttachRepDTO pnd2AttachRepDTO = new Pnd2AttachRepDTO();

		for (Pnd2DetTaxRepDTO pnd2DetTaxRepDTO : pPnd2DetTaxRepListDTO) {
			// seqNo must parse as an int. A NumberFormatException propagates to retrieveDetReport,
			// which then returns null.
			formSeq = Integer.parseInt(pnd2DetTaxRepDTO.getSeqNo());
			// A full page is stored only when the next row arrives. A page that ends with the last
			// row is therefore stored by the block after the loop, not here.
			if (pageSeq >= NUMBER_ROWS_OF_PAGE) {
				pageSeq = 0;

				// Page totals are rebuilt from the page's own slot amounts. Slots 1 to 7 are read,
				// although pnd2DetTaxRepToPnd2AttachRep writes only slots 1 to 4; the unwritten
				// slots pass through chkNullToZero like the rest.
				totalPaidAmt = NumberUtil.String2Double(NumberUtil
						.chkNullToZero(pnd2AttachRepDTO.getPaidAmt1()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt2()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt3()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt4()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt5()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt6()));

				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt7()));

				totalTaxAmt = NumberUtil.String2Double(NumberUtil
						.chkNullToZero(pnd2AttachRepDTO.getTaxAmt1()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt2()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt3()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt4()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt5()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt6()));

				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt7()));

				totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil
						.chkNullToZero(String.valueOf(totalPaidAmt)));

				totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil
						.chkNullToZero(String.valueOf(totalTaxAmt)));

				pnd2AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
				pnd2AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);

				// The full page is stored before a fresh object takes the current row. pageSeq was
				// just reset to 0, so pageSeq + 1 puts the row in slot 1.
				pnd2AttachRepListDTO.add(pnd2AttachRepDTO);
				pnd2AttachRepDTO = new Pnd2AttachRepDTO();
				pnd2AttachRepDTO = pnd2DetTaxRepToPnd2AttachRep(
						pnd2AttachRepDTO, pnd2DetTaxRepDTO, pageSeq + 1,
						formSeq);
			} else {
				pnd2AttachRepDTO = pnd2DetTaxRepToPnd2AttachRep(
						pnd2AttachRepDTO, pnd2DetTaxRepDTO, pageSeq + 1,
						formSeq);
			}
			// Moves to the next slot after every row, including the row that has just opened a new
			// page.
			pageSeq++;
		}

		// Stores the last page, with totals computed the same way. The nid check skips a page that
		// never got a row, because the helper writes the master nid onto every page it fills.
		if (!pnd2AttachRepDTO.getNid().equals("")) {
			totalPaidAmt = NumberUtil.String2Double(NumberUtil
					.chkNullToZero(pnd2AttachRepDTO.getPaidAmt1()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt2()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt3()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt4()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt5()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt6()));

			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getPaidAmt7()));

			totalTaxAmt = NumberUtil.String2Double(NumberUtil
					.chkNullToZero(pnd2AttachRepDTO.getTaxAmt1()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt2()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt3()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt4()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt5()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt6()));

			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd2AttachRepDTO.getTaxAmt7()));

			totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil
					.chkNullToZero(String.valueOf(totalPaidAmt)));

			totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil
					.chkNullToZero(String.valueOf(totalTaxAmt)));

			pnd2AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
			pnd2AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);
			pnd2AttachRepListDTO.add(pnd2AttachRepDTO);
		}

		return pnd2AttachRepListDTO;
	}

	/**
	 * Writes one row into slot seqNo (1 to 4) of the given page and returns that same object. Any
	 * other seqNo sets only nid and branch. formSeq is formatted with String2NumberFormat and
	 * stored as the slot's sequence label, and the income type goes to the setter numbered for the
	 * slot, which getDetTax reads back by slot.
	 */
	private Pnd2AttachRepDTO pnd2DetTaxRepToPnd2AttachRep(
			Pnd2AttachRepDTO pPnd2AttachRepDTO,
			Pnd2DetTaxRepDTO pnd2DetTaxRepDTO, int seqNo, int formSeq)
			throws Exception {
		Pnd2AttachRepDTO pnd2AttachRepDTO = pPnd2AttachRepDTO;
		// nid and branch belong to the whole page and every row overwrites them. All rows carry
		// the master values set in retrieveDetReport, so they agree.
		pnd2AttachRepDTO.setNid(pnd2DetTaxRepDTO.getNid());
		pnd2AttachRepDTO.setBranchNo(pnd2DetTaxRepDTO.getBranchNo());
		switch (seqNo) {
		case 1:
			pnd2AttachRepDTO.setSeqNo1(NumberUtil
					.String2NumberFormat(NumberUtil.chkNullToZero(String
							.valueOf(formSeq))));
			pnd2AttachRepDTO.setNidWhld1(pnd2DetTaxRepDTO.getNidWhld());
			pnd2AttachRepDTO.setAccNo1(pnd2DetTaxRepDTO.getAccNo());

			pnd2AttachRepDTO.setTitleDescWhld1(pnd2DetTaxRepDTO
					.getTitleDescWhld());
			pnd2AttachRepDTO.setFnameWhld1(pnd2DetTaxRepDTO.getFnameWhld());
			pnd2AttachRepDTO.setSnameWhld1(pnd2DetTaxRepDTO.getSnameWhld());

			pnd2AttachRepDTO.setBuildingName1(pnd2DetTaxRepDTO
					.getBuildingName());
			pnd2AttachRepDTO.setVillageName1(pnd2DetTaxRepDTO
					.getVillageName());
			pnd2AttachRepDTO.setFloorNo1(pnd2DetTaxRepDTO.getFloorNo());
			pnd2AttachRepDTO.setRoomNo1(pnd2DetTaxRepDTO.getRoomNo());
			pnd2AttachRepDTO.setAddNo1(pnd2DetTaxRepDTO.getAddNo());
			pnd2AttachRepDTO.setMooNo1(pnd2DetTaxRepDTO.getMooNo());
			pnd2AttachRepDTO.setSoi1(pnd2DetTaxRepDTO.getSoi());
			pnd2AttachRepDTO.setYaek1(pnd2DetTaxRepDTO.getYaek());
			pnd2AttachRepDTO.setStreetName1(pnd2DetTaxRepDTO.getStreetName());
			pnd2AttachRepDTO.setTambonName1(pnd2DetTaxRepDTO.getTambonName());
			pnd2AttachRepDTO.setAmphorName1(pnd2DetTaxRepDTO.getAmphorName());
			pnd2AttachRepDTO
					.setProvinceName1(pnd2DetTaxRepDTO.getProvinceName());
			pnd2AttachRepDTO.setPostalCode1(pnd2DetTaxRepDTO.getPostalCode());

			pnd2AttachRepDTO.setTaxRate1(pnd2DetTaxRepDTO.getTaxRate());
			pnd2AttachRepDTO.setPaidAmt1(pnd2DetTaxRepDTO.getPaidAmt());
			pnd2AttachRepDTO.setTaxAmt1(pnd2DetTaxRepDTO.getTaxAmt());
			pnd2AttachRepDTO.setPayCon1(pnd2DetTaxRepDTO.getPayCon());

			pnd2AttachRepDTO.setIncTypePnd1(pnd2DetTaxRepDTO
					.getIncTypePnd2());

			break;
		case 2:
			pnd2AttachRepDTO.setSeqNo2(NumberUtil
					.String2NumberFormat(NumberUtil.chkNullToZero(String
							.valueOf(formSeq))));
			pnd2AttachRepDTO.setNidWhld2(pnd2DetTaxRepDTO.getNidWhld());
			pnd2AttachRepDTO.setAccNo2(pnd2DetTaxRepDTO.getAccNo());

			pnd2AttachRepDTO.setTitleDescWhld2(pnd2DetTaxRepDTO
					.getTitleDescWhld());
			pnd2AttachRepDTO.setFnameWhld2(pnd2DetTaxRepDTO.getFnameWhld());
			pnd2AttachRepDTO.setSnameWhld2(pnd2DetTaxRepDTO.getSnameWhld());
			pnd2AttachRepDTO.setBuildingName2(pnd2DetTaxRepDTO
					.getBuildingName());
			pnd2AttachRepDTO.setVillageName2(pnd2DetTaxRepDTO
					.getVillageName());
			pnd2AttachRepDTO.setFloorNo2(pnd2DetTaxRepDTO.getFloorNo());
			pnd2AttachRepDTO.setRoomNo2(pnd2DetTaxRepDTO.getRoomNo());
			pnd2AttachRepDTO.setAddNo2(pnd2DetTaxRepDTO.getAddNo());
			pnd2AttachRepDTO.setMooNo2(pnd2DetTaxRepDTO.getMooNo());
			pnd2AttachRepDTO.setSoi2(pnd2DetTaxRepDTO.getSoi());
			pnd2AttachRepDTO.setYaek2(pnd2DetTaxRepDTO.getYaek());
			pnd2AttachRepDTO.setStreetName2(pnd2DetTaxRepDTO.getStreetName());
			pnd2AttachRepDTO.setTambonName2(pnd2DetTaxRepDTO.getTambonName());
			pnd2AttachRepDTO.setAmphorName2(pnd2DetTaxRepDTO.getAmphorName());
			pnd2AttachRepDTO
					.setProvinceName2(pnd2DetTaxRepDTO.getProvinceName());
			pnd2AttachRepDTO.setPostalCode2(pnd2DetTaxRepDTO.getPostalCode());

			pnd2AttachRepDTO.setTaxRate2(pnd2DetTaxRepDTO.getTaxRate());
			pnd2AttachRepDTO.setPaidAmt2(pnd2DetTaxRepDTO.getPaidAmt());
			pnd2AttachRepDTO.setTaxAmt2(pnd2DetTaxRepDTO.getTaxAmt());
			pnd2AttachRepDTO.setPayCon2(pnd2DetTaxRepDTO.getPayCon());

			pnd2AttachRepDTO.setIncTypePnd2(pnd2DetTaxRepDTO
					.getIncTypePnd2());

			break;
		case 3:
			pnd2AttachRepDTO.setSeqNo3(NumberUtil
					.String2NumberFormat(NumberUtil.chkNullToZero(String
							.valueOf(formSeq))));
			pnd2AttachRepDTO.setNidWhld3(pnd2DetTaxRepDTO.getNidWhld());
			pnd2AttachRepDTO.setAccNo3(pnd2DetTaxRepDTO.getAccNo());

			pnd2AttachRepDTO.setTitleDescWhld3(pnd2DetTaxRepDTO
					.getTitleDescWhld());
			pnd2AttachRepDTO.setFnameWhld3(pnd2DetTaxRepDTO.getFnameWhld());
			pnd2AttachRepDTO.setSnameWhld3(pnd2DetTaxRepDTO.getSnameWhld());
			pnd2AttachRepDTO.setBuildingName3(pnd2DetTaxRepDTO
					.getBuildingName());
			pnd2AttachRepDTO.setVillageName3(pnd2DetTaxRepDTO
					.getVillageName());
			pnd2AttachRepDTO.setFloorNo3(pnd2DetTaxRepDTO.getFloorNo());
			pnd2AttachRepDTO.setRoomNo3(pnd2DetTaxRepDTO.getRoomNo());
			pnd2AttachRepDTO.setAddNo3(pnd2DetTaxRepDTO.getAddNo());
			pnd2AttachRepDTO.setMooNo3(pnd2DetTaxRepDTO.getMooNo());
			pnd2AttachRepDTO.setSoi3(pnd2DetTaxRepDTO.getSoi());
			pnd2AttachRepDTO.setYaek3(pnd2DetTaxRepDTO.getYaek());
			pnd2AttachRepDTO.setStreetName3(pnd2DetTaxRepDTO.getStreetName());
			pnd2AttachRepDTO.setTambonName3(pnd2DetTaxRepDTO.getTambonName());
			pnd2AttachRepDTO.setAmphorName3(pnd2DetTaxRepDTO.getAmphorName());
			pnd2AttachRepDTO
					.setProvinceName3(pnd2DetTaxRepDTO.getProvinceName());
			pnd2AttachRepDTO.setPostalCode3(pnd2DetTaxRepDTO.getPostalCode());

			pnd2AttachRepDTO.setTaxRate3(pnd2DetTaxRepDTO.getTaxRate());
			pnd2AttachRepDTO.setPaidAmt3(pnd2DetTaxRepDTO.getPaidAmt());
			pnd2AttachRepDTO.setTaxAmt3(pnd2DetTaxRepDTO.getTaxAmt());
			pnd2AttachRepDTO.setPayCon3(pnd2DetTaxRepDTO.getPayCon());

			pnd2AttachRepDTO.setIncTypePnd3(pnd2DetTaxRepDTO
					.getIncTypePnd2());

			break;
		case 4:
			pnd2AttachRepDTO.setSeqNo4(NumberUtil
					.String2NumberFormat(NumberUtil.chkNullToZero(String
							.valueOf(formSeq))));
			pnd2AttachRepDTO.setNidWhld4(pnd2DetTaxRepDTO.getNidWhld());
			pnd2AttachRepDTO.setAccNo4(pnd2DetTaxRepDTO.getAccNo());

			pnd2AttachRepDTO.setTitleDescWhld4(pnd2DetTaxRepDTO
					.getTitleDescWhld());
			pnd2AttachRepDTO.setFnameWhld4(pnd2DetTaxRepDTO.getFnameWhld());
			pnd2AttachRepDTO.setSnameWhld4(pnd2DetTaxRepDTO.getSnameWhld());
			pnd2AttachRepDTO.setBuildingName4(pnd2DetTaxRepDTO
					.getBuildingName());
			pnd2AttachRepDTO.setVillageName4(pnd2DetTaxRepDTO
					.getVillageName());
			pnd2AttachRepDTO.setFloorNo4(pnd2DetTaxRepDTO.getFloorNo());
			pnd2AttachRepDTO.setRoomNo4(pnd2DetTaxRepDTO.getRoomNo());
			pnd2AttachRepDTO.setAddNo4(pnd2DetTaxRepDTO.getAddNo());
			pnd2AttachRepDTO.setMooNo4(pnd2DetTaxRepDTO.getMooNo());
			pnd2AttachRepDTO.setSoi4(pnd2DetTaxRepDTO.getSoi());
			pnd2AttachRepDTO.setYaek4(pnd2DetTaxRepDTO.getYaek());
			pnd2AttachRepDTO.setStreetName4(pnd2DetTaxRepDTO.getStreetName());
			pnd2AttachRepDTO.setTambonName4(pnd2DetTaxRepDTO.getTambonName());
			pnd2AttachRepDTO.setAmphorName4(pnd2DetTaxRepDTO.getAmphorName());
			pnd2AttachRepDTO
					.setProvinceName4(pnd2DetTaxRepDTO.getProvinceName());
			pnd2AttachRepDTO.setPostalCode4(pnd2DetTaxRepDTO.getPostalCode());

			pnd2AttachRepDTO.setTaxRate4(pnd2DetTaxRepDTO.getTaxRate());
			pnd2AttachRepDTO.setPaidAmt4(pnd2DetTaxRepDTO.getPaidAmt());
			pnd2AttachRepDTO.setTaxAmt4(pnd2DetTaxRepDTO.getTaxAmt());
			pnd2AttachRepDTO.setPayCon4(pnd2DetTaxRepDTO.getPayCon());

			pnd2AttachRepDTO.setIncTypePnd4(pnd2DetTaxRepDTO
					.getIncTypePnd2());

			break;
		}

		return pnd2AttachRepDTO;
	}

	/**
	 * Offline files get an empty reference number and cert status "0" without calling the service.
	 * Online files that checkSentFile reports as sent get the result of getSvsRefDocNo for the
	 * master nid, form type and tax year. Online files not yet sent get back a fresh, unfilled
	 * response. The method needs masFile and masList from a csv construction.
	 */
	public GetRefDocNoResponseDTO preparePrintReport() throws Exception {
		GetRefDocNoResponseDTO ret = new GetRefDocNoResponseDTO();
		boolean isOnline = ReportFunctionService.getOnlineFlag(new File(this.masFile)
				.getName());
		if (!isOnline) {
			ret.setRefDocNo("");
			ret.setCertErrorStatus("0");
		} else if (ReportFunctionService.checkSentFile(new File(this.masFile)
				.getName())) {
			Pnd2AMasBean mas = (Pnd2AMasBean) this.masList.get(0);
			ret = CallWebService.getSvsRefDocNo(new File(this.masFile)
					.getName(), mas.getNid(), this.pndType,
					mas.getFormType(), mas.getTaxYear(),
					"0");
		}
		return ret;
	}

	/**
	 * Flattens only the first master report row into a single PndDto for the main form page. Rows
	 * after the first are ignored, and an empty input gives an empty list.
	 */
	public ArrayList<PndDto> getMas(ArrayList<Pnd2MasRepDTO> masList) {
		ArrayList<PndDto> list = new ArrayList();
		PndDto dto = new PndDto();
		if (masList.size() > 0) {
			dto.setTaxMonth(masList.get(0).getTaxmonth());
			dto.setTaxYear(masList.get(0).getTaxYear());
			dto.setFullName(masList.get(0).getFullName());
			dto.setBuildName(masList.get(0).getBuildingName());
			dto.setRoomNo(masList.get(0).getRoomNo());
			dto.setFloorNo(masList.get(0).getFloorNo());
			dto.setVillageName(masList.get(0).getVillageName());
			dto.setAddNo(masList.get(0).getAddNo());
			dto.setMooNo(masList.get(0).getMooNo());
			dto.setSoi(masList.get(0).getSoi());
			dto.setYaek(masList.get(0).getYaek());
			dto.setStreetName(masList.get(0).getStreetName());
			dto.setTumbon(masList.get(0).getTambonName());
			dto.setUmphor(masList.get(0).getAmphorName());
			dto.setProvince(masList.get(0).getProvinceName());
			dto.setTelephone(masList.get(0).getTelephone());
			String postalCode = masList.get(0).getPostalCode();
			// Splits a five-character postal code into one character per box. Rows built by
			// prepareMasReport already have any bad code replaced by five spaces, so those boxes
			// get blanks.
			if (postalCode.length() == 5) {
				dto.setPostalCode1(postalCode.substring(0, 1));
				dto.setPostalCode2(postalCode.substring(1, 2));
				dto.setPostalCode3(postalCode.substring(2, 3));
				dto.setPostalCode4(postalCode.substring(3, 4));
				dto.setPostalCode5(postalCode.substring(4, 5));
			}

			String incdForm = masList.get(0).getFormType();

			String submitNo = masList.get(0).getSubmitNo();
			// A form type of one to four zeros becomes "0", and a form type of "0" or empty clears
			// the submission number. Example: "00" gives incdForm "0" and an empty submitNo, while
			// "1" keeps both as read.
			if ((incdForm.equals("0")) || (incdForm.equals("00"))
					|| (incdForm.equals("000")) || (incdForm.equals("0000"))) {
				incdForm = "0";
			}
			if ((incdForm.equals("0")) || (incdForm.equals(""))) {
				submitNo = "";
			}

			dto.setIncdForm(incdForm);
			dto.setSubmitNo(submitNo);

			// Form detail is fixed at "2", and the four case and attachment counts are left empty.
			String formDetail = "2";

			String noOfCaseElec = "";
			String noOfAttchElec = "";

			String noOfCase = "";
			String noOfAttch = "";

			dto.setFormDetail(formDetail);
			dto.setNoOfCaseElec(noOfCaseElec);
			dto.setNoOfAttchElec(noOfAttchElec);

			dto.setNoOfCase(noOfCase);
			dto.setNoOfAttch(noOfAttch);

			// Row 1 of the summary table is left blank. Rows 2 to 5 take the 404A, 404B, 404G and
			// 404T figures, and row 6 takes the totals.
			String numItem1 = "";

			String paidAmt1 = "";

			String taxAmt1 = "";

			// Values from prepareMasReport are already formatted, so commas are stripped before
			// formatting again. These getters must return non-null strings; otherwise the
			// exception leaves getMas, which has no catch.
			String numItem2 = NumberUtil.String2NumberFormat(masList
					.get(0).getNum404A().replaceAll(",", ""));
			String paidAmt2 = NumberUtil.String2Currency(masList
					.get(0).getPaid404AAmt().replaceAll(",", ""));
			String taxAmt2 = NumberUtil.String2Currency(masList
					.get(0).getTax404AAmt().replaceAll(",", ""));

			String numItem3 = NumberUtil.String2NumberFormat(masList
					.get(0).getNum404B().replaceAll(",", ""));
			String paidAmt3 = NumberUtil.String2Currency(masList
					.get(0).getPaid404BAmt().replaceAll(",", ""));
			String taxAmt3 = NumberUtil.String2Currency(masList
					.get(0).getTax404BAmt().replaceAll(",", ""));

			String numItem4 = NumberUtil.String2NumberFormat(masList
					.get(0).getNum404G().replaceAll(",", ""));
			String paidAmt4 = NumberUtil.String2Currency(masList
					.get(0).getPaid404GAmt().replaceAll(",", ""));
			String taxAmt4 = NumberUtil.String2Currency(masList
					.get(0).getTax404GAmt().replaceAll(",", ""));

			String numItem5 = NumberUtil.String2NumberFormat(masList
					.get(0).getNum404T().replaceAll(",", ""));
			String paidAmt5 = NumberUtil.String2Currency(masList
					.get(0).getPaid404TAmt().replaceAll(",", ""));
			String taxAmt5 = NumberUtil.String2Currency(masList
					.get(0).getTax404TAmt().replaceAll(",", ""));

			String numItem6 = NumberUtil.String2NumberFormat(masList
					.get(0).getTotalNum().replaceAll(",", ""));
			String paidAmt6 = NumberUtil.String2Currency(masList
					.get(0).getTotalpaidAmt().replaceAll(",", ""));
			String taxAmt6 = NumberUtil.String2Currency(masList
					.get(0).getTotalTaxAmt().replaceAll(",", ""));

			dto.setNumItem1(numItem1);
			dto.setNumItem2(numItem2);
			dto.setNumItem3(numItem3);
			dto.setNumItem4(numItem4);
			dto.setNumItem5(numItem5);
			dto.setNumItem6(numItem6);

			dto.setPaidAmt1(paidAmt1);
			dto.setPaidAmt2(paidAmt2);
			dto.setPaidAmt3(paidAmt3);
			dto.setPaidAmt4(paidAmt4);
			dto.setPaidAmt5(paidAmt5);
			dto.setPaidAmt6(paidAmt6);

			dto.setTaxAmt1(taxAmt1);
			dto.setTaxAmt2(taxAmt2);
			dto.setTaxAmt3(taxAmt3);
			dto.setTaxAmt4(taxAmt4);
			dto.setTaxAmt5(taxAmt5);
			dto.setTaxAmt6(taxAmt6);

			list.add(dto);
		}
		return list;
	}

	/**
	 * Walks every page and every slot from 1 to NUMBER_ROWS_OF_PAGE and keeps only non-null
	 * results, so the empty slots of a partial last page drop out. Example: pages with 4 and 1
	 * rows give 5 entries. An exception is printed to standard output, and the entries gathered so
	 * far are returned.
	 */
	public ArrayList<PndDto> getDet(ArrayList<Pnd2AttachRepDTO> detList) {
		ArrayList<PndDto> list = new ArrayList();
		PndDto dto = null;
		try {
			if (detList.size() > 0) {
				for (int i = 0; i < detList.size(); i++) {
					for (int k = 1; k <= NUMBER_ROWS_OF_PAGE; k++) {
						dto = getDetTax(i, k, detList);
						if (dto != null)
							list.add(dto);
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("PND2Report getDet :  Exception Error : " + ex);
		}

		return list;
	}

	/**
	 * Turns slot k of page i into one PndDto, or returns null when that slot's nidWhld is empty,
	 * meaning no row was placed there. pageNo is i + 1, so pages count from 1. An exception is
	 * printed and dto is returned as it stands, which may be null.
	 */
	public PndDto getDetTax(int i, int k, ArrayList<Pnd2AttachRepDTO> detList) {
		PndDto dto = null;
		try {
			String fullName = "";
			String titleDesc = "";
			String firstName = "";
			String surName = "";
			String address = "";
			String address2 = "";
			String pageNo = "";
			String seqNo = "";
			String formSeq = "";
			String refSeqNo = "";
			String paidDate = "";
			String incType = "";
			String incTypeDesc = "";
			String taxRate = "";
			String paidAmt = "";
			String taxAmt = "";
			String paycon = "";
			String nidWhld = "";
			String nid1 = "";
			String nid2 = "";
			String nid3 = "";
			String nid4 = "";
			String nid5 = "";
			String nid6 = "";
			String nid7 = "";
			String nid8 = "";
			String nid9 = "";
			String nid10 = "";
			String nid11 = "";
			String nid12 = "";
			String nid13 = "";

			String branchNo = "";
			String branchNo1 = "";
			String branchNo2 = "";
			String branchNo3 = "";
			String branchNo4 = "";
			String branchNo5 = "";
			String branchNo6 = "";
			String accountNo = "";

			String accountNo1 = "";
			String accountNo2 = "";
			String accountNo3 = "";
			String accountNo4 = "";
			String accountNo5 = "";
			String accountNo6 = "";
			String accountNo7 = "";
			String accountNo8 = "";
			String accountNo9 = "";
			String accountNo10 = "";
			String accountNo11 = "";
			String accountNo12 = "";
			String accountNo13 = "";
			String accountNo14 = "";
			String accountNo15 = "";
			String slotNidWhld = "";

			pageNo = (i + 1) + "";

			// k selects the slot. A value outside 1 to 4 leaves slotNidWhld empty, so the method
			// returns null.
			if (k == 1)
				slotNidWhld = detList.get(i).getNidWhld1();
			else if (k == 2)
				slotNidWhld = detList.get(i).getNidWhld2();
			else if (k == 3)
				slotNidWhld = detList.get(i).getNidWhld3();
			else if (k == 4) {
				slotNidWhld = detList.get(i).getNidWhld4();
			}

			if (!slotNidWhld.equals("")) {
				if (k == 1) {
					formSeq = detList.get(i).getSeqNo1();

					// titleDesc receives the title description, which also goes to setTitleCode, so
					// fullName is the description, first name and surname joined by single spaces.
					titleDesc = detList.get(i).getTitleDescWhld1();
					firstName = detList.get(i)
							.getFnameWhld1();
					surName = detList.get(i)
							.getSnameWhld1();

					nidWhld = detList.get(i).getNidWhld1();

					accountNo = detList.get(i)
							.getAccNo1();
					paidDate = detList.get(i)
							.getPaidDate1();

					address = detList.get(i)
							.getAddress(k);

					address2 = detList.get(i)
							.getAddress2(k);

					incType = detList.get(i)
							.getIncTypePnd1();

					taxRate = detList.get(i).getTaxRate1();
					paidAmt = detList.get(i).getPaidAmt1();
					taxAmt = detList.get(i).getTaxAmt1();
					paycon = detList.get(i).getPayCon1();
				} else if (k == 2) {
					formSeq = detList.get(i).getSeqNo2();

					titleDesc = detList.get(i).getTitleDescWhld2();
					firstName = detList.get(i)
							.getFnameWhld2();
					surName = detList.get(i)
							.getSnameWhld2();

					nidWhld = detList.get(i).getNidWhld2();

					accountNo = detList.get(i)
							.getAccNo2();
					paidDate = detList.get(i)
							.getPaidDate2();

					address = detList.get(i)
							.getAddress(k);

					address2 = detList.get(i)
							.getAddress2(k);

					incType = detList.get(i)
							.getIncTypePnd2();

					taxRate = detList.get(i).getTaxRate2();
					paidAmt = detList.get(i).getPaidAmt2();
					taxAmt = detList.get(i).getTaxAmt2();
					paycon = detList.get(i).getPayCon2();
				} else if (k == 3) {
					formSeq = detList.get(i).getSeqNo3();

					titleDesc = detList.get(i).getTitleDescWhld3();
					firstName = detList.get(i)
							.getFnameWhld3();
					surName = detList.get(i)
							.getSnameWhld3();

					nidWhld = detList.get(i).getNidWhld3();

					accountNo = detList.get(i)
							.getAccNo3();
					paidDate = detList.get(i)
							.getPaidDate3();

					address = detList.get(i)
							.getAddress(k);

					address2 = detList.get(i)
							.getAddress2(k);

					incType = detList.get(i)
							.getIncTypePnd3();

					taxRate = detList.get(i).getTaxRate3();
					paidAmt = detList.get(i).getPaidAmt3();
					taxAmt = detList.get(i).getTaxAmt3();
					paycon = detList.get(i).getPayCon3();
				} else if (k == 4) {
					formSeq = detList.get(i).getSeqNo4();

					titleDesc = detList.get(i).getTitleDescWhld4();
					firstName = detList.get(i)
							.getFnameWhld4();
					surName = detList.get(i)
							.getSnameWhld4();

					nidWhld = detList.get(i).getNidWhld4();

					accountNo = detList.get(i)
							.getAccNo4();

					address = detList.get(i)
							.getAddress(k);

					address2 = detList.get(i)
							.getAddress2(k);

					incType = detList.get(i)
							.getIncTypePnd4();

					paidDate = detList.get(i)
							.getPaidDate4();

					taxRate = detList.get(i).getTaxRate4();
					paidAmt = detList.get(i).getPaidAmt4();
					taxAmt = detList.get(i).getTaxAmt4();
					paycon = detList.get(i).getPayCon4();
				}

				// nidWhld is split into 13 single-character boxes only when it is exactly 13
				// characters long. Any other length leaves all 13 boxes empty.
				if (nidWhld.length() == 13) {
					nid1 = nidWhld.substring(0, 1);
					nid2 = nidWhld.substring(1, 2);
					nid3 = nidWhld.substring(2, 3);
					nid4 = nidWhld.substring(3, 4);
					nid5 = nidWhld.substring(4, 5);
					nid6 = nidWhld.substring(5, 6);
					nid7 = nidWhld.substring(6, 7);
					nid8 = nidWhld.substring(7, 8);
					nid9 = nidWhld.substring(8, 9);
					nid10 = nidWhld.substring(9, 10);
					nid11 = nidWhld.substring(10, 11);
					nid12 = nidWhld.substring(11, 12);
					nid13 = nidWhld.substring(12, 13);
				}

				// Each of the first 15 characters of the account number goes into its own box. A
				// shorter number leaves the remaining boxes empty (12345 fills boxes 1 to 5), and
				// characters past the fifteenth are dropped.
				if (!accountNo.equals("")) {
					int len = accountNo.length();
					for (int ii = 1; ii <= len; ii++) {
						if (ii == 1)
							accountNo1 = accountNo.substring(0, 1);
						else if (ii == 2)
							accountNo2 = accountNo.substring(1, 2);
						else if (ii == 3)
							accountNo3 = accountNo.substring(2, 3);
						else if (ii == 4)
							accountNo4 = accountNo.substring(3, 4);
						else if (ii == 5)
							accountNo5 = accountNo.substring(4, 5);
						else if (ii == 6)
							accountNo6 = accountNo.substring(5, 6);
						else if (ii == 7)
							accountNo7 = accountNo.substring(6, 7);
						else if (ii == 8)
							accountNo8 = accountNo.substring(7, 8);
						else if (ii == 9)
							accountNo9 = accountNo.substring(8, 9);
						else if (ii == 10)
							accountNo10 = accountNo.substring(9, 10);
						else if (ii == 11)
							accountNo11 = accountNo.substring(10, 11);
						else if (ii == 12)
							accountNo12 = accountNo.substring(11, 12);
						else if (ii == 13)
							accountNo13 = accountNo.substring(12, 13);
						else if (ii == 14)
							accountNo14 = accountNo.substring(13, 14);
						else if (ii == 15) {
							accountNo15 = accountNo.substring(14, 15);
						}
					}

				}

				// Title, first name and surname are joined with single spaces, even when some of
				// them are empty.
				fullName = titleDesc + " " + firstName + " " + surName;
				dto = new PndDto();
				dto.setFormSeq(formSeq);
				// refSeqNo, seqNo, the branch boxes and incTypeDesc are never assigned above, so
				// they are passed on as empty strings.
				dto.setRefSeqNo(refSeqNo);
				dto.setSeqNo(seqNo);
				dto.setPageNo(pageNo);

				dto.setNid1(nid1);
				dto.setNid2(nid2);
				dto.setNid3(nid3);
				dto.setNid4(nid4);
				dto.setNid5(nid5);
				dto.setNid6(nid6);
				dto.setNid7(nid7);
				dto.setNid8(nid8);
				dto.setNid9(nid9);
				dto.setNid10(nid10);
				dto.setNid11(nid11);
				dto.setNid12(nid12);
				dto.setNid13(nid13);

				dto.setBranchNo1(branchNo1);
				dto.setBranchNo2(branchNo2);
				dto.setBranchNo3(branchNo3);
				dto.setBranchNo4(branchNo4);
				dto.setBranchNo5(branchNo5);
				dto.setBranchNo6(branchNo6);

				dto.setBranchNo(branchNo);
				dto.setTitleCode(titleDesc);
				dto.setFullName(fullName);
				dto.setFirstName(firstName);
				dto.setSurName(surName);

				dto.setAccountNo1(accountNo1);
				dto.setAccountNo2(accountNo2);
				dto.setAccountNo3(accountNo3);
				dto.setAccountNo4(accountNo4);
				dto.setAccountNo5(accountNo5);
				dto.setAccountNo6(accountNo6);
				dto.setAccountNo7(accountNo7);
				dto.setAccountNo8(accountNo8);
				dto.setAccountNo9(accountNo9);
				dto.setAccountNo10(accountNo10);
				dto.setAccountNo11(accountNo11);
				dto.setAccountNo12(accountNo12);
				dto.setAccountNo13(accountNo13);
				dto.setAccountNo14(accountNo14);
				dto.setAccountNo15(accountNo15);

				dto.setAddress(address);
				dto.setAddress2(address2);
				// paidDate comes from the page's paid-date slot, which
				// pnd2DetTaxRepToPnd2AttachRep does not set.
				dto.setPaidDate(paidDate);
				dto.setIncType(incType);
				dto.setIncTypeDesc(incTypeDesc);
				dto.setTaxRate(taxRate);
				// Commas are removed from the formatted amounts, so the output holds plain numeric
				// text.
				dto.setPaidAmt(paidAmt.replaceAll(",", ""));
				dto.setTaxAmt(taxAmt.replaceAll(",", ""));
				dto.setPaycon(paycon);
			}
		} catch (Exception ex) {
			System.out.println("PND2Report getDetTax :  Exception Error : "
					+ ex);
		}
		return dto;
	}
}
