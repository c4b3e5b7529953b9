/*
 * Reads a filer's PND1 master and summary rows from pipe-delimited CSV files and turns them into
 * printable report data. retrieveMasReport maps each master bean, with its summary rows, to a
 * master-report DTO holding the looked-up title, the address names from MOI codes and
 * per-income-type counts and amounts. getMas then flattens the first such DTO into a PndDto. For
 * the attachment, detList and detTaxList must be set through their setters; retrieveDetReport
 * merges them and packs the rows into pages of eight slots, and getDet yields one PndDto per
 * filled slot. preparePrintReport asks a web service for a reference document number when the MAS
 * file is flagged online and sent.
 */
package th.go.rd.wht.rdform.report.service;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import th.go.rd.wht.rdform.report.dto.Pnd1AttachRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1DetTaxRepDTO;
import th.go.rd.wht.rdform.report.dto.Pnd1MasRepDTO;
import th.go.rd.wht.rdform.report.dto.PndDto;
import th.go.rd.wht.rdform.report.dto.RdbTitleDTO;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1DetTaxBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1MasBean;
import th.go.rd.wht.rdform.svs.bean.Pnd1SumBean;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.NumberUtil;
import th.go.rd.wht.rdform.utils.ResourcesFactory;
import th.go.rd.wht.rdform.webservice.dto.GetRefDocNoResponseDTO;

public class PND1Report {
	private static final Logger logger = Logger.getLogger(PND1Report.class);
	/**
	 * Rows per attachment page, matching the eight numbered slot fields (1 to 8) of
	 * Pnd1AttachRepDTO and the k loop in getDet.
	 */
	private final static int NUMBER_ROWS_OF_PAGE = 8;
	/**
	 * Loaded once per instance from ReportFunctionService; holds RdbTitleDTO entries that
	 * prepareMasReport searches linearly to turn a master's title code into its description.
	 */
	private final ArrayList titleCodeList = ReportFunctionService.getTitleName();
	
	/**
	 * Form type used both as the import sub-folder and as the file name prefix, and sent to the
	 * web service as the literal "PND1".
	 */
	private final String pndType = "PND1";
	
	/**
	 * Raw list of master rows from the MAS file; element 0 is the filer header used by
	 * retrieveMasReport, retrieveDetReport and preparePrintReport. It stays null unless the
	 * constructor was given fileType "csv".
	 */
	private ArrayList masList;
	/**
	 * Summary rows from the SUM file; retrieveMasReport attaches them to the first master bean
	 * only.
	 */
	private ArrayList sumList;
	/**
	 * Detail rows, one per payee, in seqNo order; each must be followed in detTaxList by its own
	 * tax rows in the same order.
	 */
	private ArrayList<Pnd1DetBean> detList;
	private ArrayList<Pnd1DetTaxBean> detTaxList;
	/**
	 * Full path of the MAS file. Only its bare file name is used later, as the key for the online
	 * and sent checks and for the web service call.
	 */
	private String masFile;
	
	public ArrayList getMasList() {
		return masList;
	}

	public void setMasList(ArrayList masList) {
		this.masList = masList;
	}

	public ArrayList<Pnd1DetBean> getDetList() {
		return detList;
	}

	public void setDetList(ArrayList<Pnd1DetBean> detList) {
		this.detList = detList;
	}

	public ArrayList<Pnd1DetTaxBean> getDetTaxList() {
		return detTaxList;
	}

	public void setDetTaxList(ArrayList<Pnd1DetTaxBean> detTaxList) {
		this.detTaxList = detTaxList;
	}
	
	/**
	 * Builds both import paths from the configured CSV folder. For example, nid "N" and noOfSend
	 * "2" give PND1/PND1_MAS_N_2.csv and PND1/PND1_SUM_N_2.csv. A fileType other than "csv" leaves
	 * masList, sumList and masFile null, and a null fileType throws NullPointerException. Read
	 * errors propagate to the caller.
	 */
	public PND1Report(String fileType, String nid, String noOfSend) throws Exception {
		ResourcesFactory config = new ResourcesFactory("config/config.xml");

		if (fileType.equalsIgnoreCase("csv")) {
	    	masFile = config.getPathImportCSV() + "/" + this.pndType + "/" + this.pndType + "_MAS_" + nid + "_" + noOfSend +".csv";
	    	String sumFile = config.getPathImportCSV() + "/" + this.pndType + "/" + this.pndType + "_SUM_" + nid + "_" + noOfSend + ".csv";

	    	// The separator is a regular expression, so the pipe is escaped; a bare "|" would be
	    	// an empty alternation and split between every character. The elements are later cast
	    	// to Pnd1MasBean and Pnd1SumBean, so the reader must return those types.
	    	this.masList = FileUtils.readTextDelimitedtoArrayList(masFile, "\\|");
	    	this.sumList = FileUtils.readTextDelimitedtoArrayList(sumFile, "\\|");
	    }
	}
	
	/**
	 * Attaches the summary rows to the first master bean and then maps all masters. Any exception
	 * is printed and null is returned. That includes a null or empty masList, a bad cast, or a
	 * short MOI code or null field inside prepareMasReport. Callers must check for null before
	 * handing the result to getMas.
	 */
	public ArrayList<Pnd1MasRepDTO> retrieveMasReport() {

		ArrayList<Pnd1MasRepDTO> pnd1MasRepList = null;

		try {
			Pnd1MasBean pnd1MasDTO = (Pnd1MasBean) masList.get(0);

			pnd1MasDTO.setPnd1SumList(sumList);
			pnd1MasRepList = prepareMasReport(this.masList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pnd1MasRepList;
	}
	
	/**
	 * Returns null for a null or empty input, otherwise one DTO per master that has summary rows.
	 * Runtime exceptions from the field mapping (nulls, short MOI codes) propagate to
	 * retrieveMasReport. The raw masList arrives here through an unchecked conversion.
	 */
	private ArrayList<Pnd1MasRepDTO> prepareMasReport(ArrayList<Pnd1MasBean> pnd1MasListDTO) throws Exception {

		ArrayList<Pnd1MasRepDTO> pnd1MasRepListDTO = new ArrayList<Pnd1MasRepDTO>();
		ArrayList<Pnd1SumBean> pnd1SumListDTO = new ArrayList<Pnd1SumBean>();

		if (pnd1MasListDTO == null || pnd1MasListDTO.size() <= 0) {
			pnd1MasRepListDTO = null;
			return pnd1MasRepListDTO;
		} else {
			Iterator<Pnd1MasBean> itMas = pnd1MasListDTO.iterator();
			while (itMas.hasNext()) {

				Pnd1MasRepDTO pnd1MasRepDTO = new Pnd1MasRepDTO();

				Pnd1MasBean pnd1MasDTO = itMas.next();

				pnd1SumListDTO = pnd1MasDTO.getPnd1SumList();

				pnd1MasRepDTO.setNid(pnd1MasDTO.getNid());
				pnd1MasRepDTO.setBranchNo(pnd1MasDTO.getBranchNo());

				// The search stops at the first matching code through the notFound condition in
				// the loop header. An unmatched code leaves titleDesc empty.
				boolean notFound = true;
				String titleDesc = "";
				for (int i = 0; i < this.titleCodeList.size() && notFound; i++) {
					RdbTitleDTO rdbTitleDTO = (RdbTitleDTO) this.titleCodeList.get(i);
					if (rdbTitleDTO.getTitleCode().equals(pnd1MasDTO.getTitleCode())) {
						titleDesc = rdbTitleDTO.getDescription();
						notFound = false;
					}
				}
				// Joins title, first name and surname with single spaces. Title "T", first "A" and
				// surname "B" give "T A B"; an unmatched title gives " A B" with a leading space.
				// When senderRole is "2", a fixed Thai phrase is appended saying the filer acts
				// for the payer in the PND1 attachment. A null senderRole throws
				// NullPointerException.
				pnd1MasRepDTO.setFullName(titleDesc.trim().concat(" " + pnd1MasDTO.getFirstName()) + " " + pnd1MasDTO.getSurName() + ((pnd1MasDTO.getSenderRole().equalsIgnoreCase("2")) ? " ในฐานะผู้กระทำการแทนผู้จ่ายเงินในใบแนบ ภ.ง.ด.1" : ""));
				pnd1MasRepDTO.setBuildingName(pnd1MasDTO.getBuildName());
				pnd1MasRepDTO.setVillageName(pnd1MasDTO.getVillageName());
				pnd1MasRepDTO.setFloorNo(pnd1MasDTO.getFloorNo());
				pnd1MasRepDTO.setRoomNo(pnd1MasDTO.getRoomNo());
				pnd1MasRepDTO.setAddNo(pnd1MasDTO.getAddNo());
				pnd1MasRepDTO.setMooNo(pnd1MasDTO.getMooNo());
				pnd1MasRepDTO.setSoi(pnd1MasDTO.getSoi());
				pnd1MasRepDTO.setYaek(pnd1MasDTO.getYaek());
				pnd1MasRepDTO.setStreetName(pnd1MasDTO.getStreetName());
				// Derives the three address levels from one MOI code by zero-filling its tail. For
				// example, "123456" looks up "123456" for tambon, "123400" for amphor and "120000"
				// for province. A code shorter than four characters throws
				// StringIndexOutOfBoundsException.
				if (pnd1MasDTO.getMoiCode() != null && !pnd1MasDTO.getMoiCode().equals("")) {
					pnd1MasRepDTO.setTambonName(ReportFunctionService.getMoiName(pnd1MasDTO.getMoiCode()));
					pnd1MasRepDTO.setAmphorName(ReportFunctionService.getMoiName(pnd1MasDTO.getMoiCode().substring(0, 4) + "00"));
					pnd1MasRepDTO.setProvinceName(ReportFunctionService.getMoiName(pnd1MasDTO.getMoiCode().substring(0, 2) + "0000"));
				} else {
					pnd1MasRepDTO.setTambonName("");
					pnd1MasRepDTO.setAmphorName("");
					pnd1MasRepDTO.setProvinceName("");
				}
				// Any postal code that is not exactly five characters is blanked. getMas depends
				// on this when it splits the code into five digit fields.
				if (pnd1MasDTO.getPostalCode().length() != 5) {
					pnd1MasRepDTO.setPostalCode("");
				} else {
					pnd1MasRepDTO.setPostalCode(pnd1MasDTO.getPostalCode());
				}
				pnd1MasRepDTO.setTelephone(pnd1MasDTO.getTelephone());
				pnd1MasRepDTO.setFormType(pnd1MasDTO.getFormType());
				// submitNo is filled from formType as well; getMas blanks it when formType
				// normalizes to "0" or is empty.
				pnd1MasRepDTO.setSubmitNo(pnd1MasDTO.getFormType());

				pnd1MasRepDTO.setTaxYear(pnd1MasDTO.getTaxYear());
				pnd1MasRepDTO.setTaxmonth(pnd1MasDTO.getTaxMonth());

				// A master with no summary rows skips the add at the end of the loop, so it
				// contributes no DTO at all to the result.
				if (pnd1SumListDTO == null || pnd1SumListDTO.size() == 0) {
					continue;
				} else {
					Iterator<Pnd1SumBean> itSum = pnd1SumListDTO.iterator();

					while (itSum.hasNext()) {
						Pnd1SumBean pnd1SumDTO = itSum.next();

						String sIncTypePnd1 = pnd1SumDTO.getIncTypePnd1();
						// Blank or null counts default to "0" and blank or null amounts to "0.0"
						// before formatting, so every recognized income type ends up with a
						// formatted value.
						String sNumItem = (pnd1SumDTO.getNumItem() != null && !pnd1SumDTO.getNumItem().trim().equals("")) ? pnd1SumDTO.getNumItem() : "0";
						String sIncAmt = (pnd1SumDTO.getIncAmt() != null && !pnd1SumDTO.getIncAmt().trim().equals("")) ? pnd1SumDTO.getIncAmt() : "0.0";
						String sTaxAmt = (pnd1SumDTO.getTaxAmt() != null && !pnd1SumDTO.getTaxAmt().trim().equals("")) ? pnd1SumDTO.getTaxAmt() : "0.0";

						// Dispatches on the income-type code. Unrecognized codes are ignored, and
						// a code that appears twice overwrites the earlier values. Only 401S also
						// carries the reference document number and date. A null code throws
						// NullPointerException.
						if (sIncTypePnd1.equals("401N")) {
							pnd1MasRepDTO.setNum401N(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1MasRepDTO.setPaid401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1MasRepDTO.setTax401NAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));

						} else if (sIncTypePnd1.equals("401S")) {
							pnd1MasRepDTO.setNum401S(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1MasRepDTO.setPaid401SAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1MasRepDTO.setTax401SAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));
							pnd1MasRepDTO.setRefDoc401(pnd1SumDTO.getRefDoc401());
							pnd1MasRepDTO.setRefDocDate(pnd1SumDTO.getRefDocDate());

						} else if (sIncTypePnd1.equals("4012")) {
							pnd1MasRepDTO.setNum4012(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1MasRepDTO.setPaid4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1MasRepDTO.setTax4012Amt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));

						} else if (sIncTypePnd1.equals("402I")) {
							pnd1MasRepDTO.setNum402I(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1MasRepDTO.setPaid402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1MasRepDTO.setTax402IAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));

						} else if (sIncTypePnd1.equals("402E")) {
							pnd1MasRepDTO.setNum402E(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(sNumItem))));
							pnd1MasRepDTO.setPaid402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sIncAmt))));
							pnd1MasRepDTO.setTax402EAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(sTaxAmt))));

						}

					}

					// Grand totals, surcharge and gross tax come from the master bean's own
					// fields, not from summing the summary rows. They are set only when the master
					// has at least one summary row.
					pnd1MasRepDTO.setTotalNum(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(pnd1MasDTO.getTotNum()))));
					pnd1MasRepDTO.setTotalpaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1MasDTO.getTotAmt()))));
					pnd1MasRepDTO.setTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1MasDTO.getTotTax()))));
					pnd1MasRepDTO.setSurAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1MasDTO.getSurAmt()))));
					pnd1MasRepDTO.setGrossTotalTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(pnd1MasDTO.getGtotTax()))));
				}
				pnd1MasRepListDTO.add(pnd1MasRepDTO);
			}
		}
		return pnd1MasRepListDTO;
	}

	/**
	 * detList and detTaxList must be set through their setters first. Any failure, including a
	 * null list, is printed and thrown on to the caller.
	 */
	public ArrayList<Pnd1AttachRepDTO> retrieveDetReport() throws Exception {

		// Result stays null only if an exception is thrown, and in that case it is rethrown, so a
		// normal return is never null.
		ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = null;
		ArrayList<Pnd1DetTaxRepDTO> pnd1DetTaxRepListDTO = null;

		try {
			// The first master supplies the nid and branch stamped on every attachment row. The
			// constructor must therefore have loaded masList, or this throws and the exception is
			// rethrown.
			Pnd1MasBean mas = (Pnd1MasBean) masList.get(0);

			pnd1DetTaxRepListDTO = new ArrayList<Pnd1DetTaxRepDTO>();

			// Cursor into detTaxList shared across all detail rows, so each tax row is visited
			// once. It works only when both lists share seqNo order.
			int detTaxIndex = 0;

			for (int i = 0; i < detList.size(); i++) {

				// Consumes consecutive tax rows whose refSeqNo equals the current detail's seqNo
				// and stops at the first mismatch. With detail seqNos [1,2] and tax refSeqNos
				// [1,1,2], detail 1 takes indexes 0 and 1, and detail 2 starts at index 2 and
				// takes it. With [1,2,1], the last tax row is never reached.
				for (int j = detTaxIndex; j < detTaxList.size(); j++) {

					// The comparison is on strings, so "1" and "01" do not match. A null refSeqNo
					// throws NullPointerException.
					if (!detTaxList.get(j).getRefSeqNo().equals(detList.get(i).getSeqNo())) {
						break;
					}

					Pnd1DetTaxRepDTO pnd1DetTaxRepDTO = new Pnd1DetTaxRepDTO();

					pnd1DetTaxRepDTO.setNid(mas.getNid());
					pnd1DetTaxRepDTO.setBranchNo(mas.getBranchNo());
					pnd1DetTaxRepDTO.setIncTypePnd1(NumberUtil.chkNull(detTaxList.get(j).getIncTypePnd1()));
					pnd1DetTaxRepDTO.setSeqNo(detTaxList.get(j).getRefSeqNo());

					pnd1DetTaxRepDTO.setNidWhld(detList.get(i).getNidWhld());

					// The payee title is copied as text from the detail bean; unlike the master,
					// it is not looked up in titleCodeList.
					String titleDescWhld = NumberUtil.chkNull(detList.get(i).getTitleName());

					pnd1DetTaxRepDTO.setTitleDescWhld(titleDescWhld);
					pnd1DetTaxRepDTO.setFnameWhld(NumberUtil.chkNull(detList.get(i).getFnameWhld()));
					pnd1DetTaxRepDTO.setSnameWhld(NumberUtil.chkNull(detList.get(i).getSnameWhld()));

					// Dates go through Day.thaiBriefDateFormat, and amounts are formatted as
					// currency strings here. prepareDetReport later reads these formatted strings
					// back through String2Double, so the two formats must stay compatible.
					pnd1DetTaxRepDTO.setPaidDate(Day.thaiBriefDateFormat(NumberUtil.chkNull(detTaxList.get(j).getPaidDate())));
					pnd1DetTaxRepDTO.setPaidAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getPaidAmt()))));
					pnd1DetTaxRepDTO.setTaxAmt(NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(detTaxList.get(j).getTaxAmt()))));
					pnd1DetTaxRepDTO.setPayCon(NumberUtil.chkNull(detTaxList.get(j).getPayCon()));

					pnd1DetTaxRepListDTO.add(pnd1DetTaxRepDTO);

					detTaxIndex++;
				}
			}

			pnd1AttachRepListDTO = prepareDetReport(pnd1DetTaxRepListDTO);

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return pnd1AttachRepListDTO;
	}

	/**
	 * Packs rows into Pnd1AttachRepDTO pages of NUMBER_ROWS_OF_PAGE slots each and sets a total
	 * paid and total tax on every page from its own slot amounts. Pages come out in input order,
	 * and an empty input yields an empty list unless the fresh page's nid check passes.
	 */
	private ArrayList<Pnd1AttachRepDTO> prepareDetReport(List<Pnd1DetTaxRepDTO> pPnd1DetTaxRepListDTO) throws Exception {

		ArrayList<Pnd1AttachRepDTO> pnd1AttachRepListDTO = new ArrayList<Pnd1AttachRepDTO>();

		Pnd1AttachRepDTO pnd1AttachRepDTO = new Pnd1AttachRepDTO();
		
		Double totalPaidAmt = 0.00;
		Double totalTaxAmt = 0.00;
		String totalPaidAmtStr = "";
		String totalTaxAmtStr = "";
		
		// Counts all rows; the slot-filling guard in the second loop compares pageSeq against it.
		int countInFo = 0;

		for (Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pPnd1DetTaxRepListDTO) {

			countInFo++;
			
			totalPaidAmt = totalPaidAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getPaidAmt()));
			totalTaxAmt = totalTaxAmt + NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1DetTaxRepDTO.getTaxAmt()));
		}
		
		totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
		totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));
		
		String nidBefore = "";
		int formSeq = 0;
		int pageSeq = 0;
		int pageNo = 1;
		int pageCount = 0;

		pnd1AttachRepDTO = new Pnd1AttachRepDTO();

		// pageSeq is the 0-based slot index within the open page, and each row goes into slot
		// pageSeq + 1.
		for (Pnd1DetTaxRepDTO pnd1DetTaxRepDTO : pPnd1DetTaxRepListDTO) {
			// seqNo must be a decimal integer string. A NumberFormatException propagates to
			// retrieveDetReport, which throws it on, so the attachment is never left out silently.
			formSeq = Integer.parseInt(pnd1DetTaxRepDTO.getSeqNo());
			// A ninth row finds the page full, closes it and starts a new one. With 19 rows, rows
			// 1 to 8 fill page 1; row 9 closes page 1 and takes slot 1 of page 2; rows 10 to 16
			// fill slots 2 to 8; row 17 closes page 2 and opens page 3; rows 17 to 19 are left for
			// the closing step after the loop. That gives three pages.
			if (pageSeq >= NUMBER_ROWS_OF_PAGE) {
				pageSeq = 0;
				pageNo += 1;

				// Page totals are recomputed from the closing page's eight slot strings, replacing
				// the earlier running values. Unfilled slots pass through chkNullToZero before
				// String2Double.
				totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
				totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));

				totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
				totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt8()));

				totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
				totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));

				pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
				pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);

				// The page is added only now that it is full; a new DTO is created so later rows
				// do not write into the stored page.
				pnd1AttachRepListDTO.add(pnd1AttachRepDTO);

				pnd1AttachRepDTO = new Pnd1AttachRepDTO();

				// Here pageSeq is 0, so the row that triggered the break becomes slot 1 of the new
				// page. pageSeq is then incremented to 1 below.
				pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, (pageSeq + 1), formSeq, nidBefore);
			} else if (pageSeq <= countInFo) {
				// For a page that is not yet full, the row fills slot pageSeq + 1, that is 1 to 8.
				pnd1AttachRepDTO = pnd1DetTaxRepToPnd1AttachRep(pnd1AttachRepDTO, pnd1DetTaxRepDTO, (pageSeq + 1), formSeq, nidBefore);
			}
			nidBefore = pnd1DetTaxRepDTO.getNidWhld();

			pageSeq++;
		}

		// After the loop, the open page holds the last one to eight rows and is closed the same
		// way. The nid check passes once a row has copied the master's nid into the page; if that
		// nid is empty, the last page is dropped.
		if (!pnd1AttachRepDTO.getNid().equals("")) {
			totalPaidAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt1()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt2()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt3()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt4()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt5()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt6()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt7()));
			totalPaidAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getPaidAmt8()));

			totalTaxAmt = NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt1()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt2()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt3()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt4()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt5()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt6()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt7()));
			totalTaxAmt += NumberUtil.String2Double(NumberUtil.chkNullToZero(pnd1AttachRepDTO.getTaxAmt8()));

			totalPaidAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalPaidAmt)));
			totalTaxAmtStr = NumberUtil.String2Currency(NumberUtil.chkNullToZero(String.valueOf(totalTaxAmt)));

			pnd1AttachRepDTO.setTotalTaxAmt(totalTaxAmtStr);
			pnd1AttachRepDTO.setTotalPaidAmt(totalPaidAmtStr);

			pnd1AttachRepListDTO.add(pnd1AttachRepDTO);
		}

		return pnd1AttachRepListDTO;
	}
	
	/**
	 * Copies one attachment row into slot seqNo (1 to 8) of the given page and returns the same
	 * object, mutated. The page nid and branch are overwritten on every call. A seqNo outside 1 to
	 * 8 changes only nid and branch. formSeq is written as the slot's printed sequence number.
	 */
	private Pnd1AttachRepDTO pnd1DetTaxRepToPnd1AttachRep(Pnd1AttachRepDTO pPnd1AttachRepDTO, Pnd1DetTaxRepDTO pnd1DetTaxRepDTO, int seqNo, int formSeq, String nidBefore) throws Exception {

		Pnd1AttachRepDTO pnd1AttachRepDTO = pPnd1AttachRepDTO;
		
		pnd1AttachRepDTO.setNid(pnd1DetTaxRepDTO.getNid());
		pnd1AttachRepDTO.setBranchNo(pnd1DetTaxRepDTO.getBranchNo());

		switch (seqNo) {
		case 1:

			pnd1AttachRepDTO.setSeqNo1(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld1(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld1(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld1(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld1(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate1(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt1(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt1(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon1(pnd1DetTaxRepDTO.getPayCon());
			// Slot 1's income type uses setIncTypePnd1, the field getDetTax reads back for k == 1.
			pnd1AttachRepDTO.setIncTypePnd1(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 2:

			pnd1AttachRepDTO.setSeqNo2(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld2(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld2(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld2(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld2(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate2(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt2(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt2(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon2(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd2(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 3:

			pnd1AttachRepDTO.setSeqNo3(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld3(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld3(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld3(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld3(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate3(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt3(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt3(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon3(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd3(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 4:

			pnd1AttachRepDTO.setSeqNo4(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld4(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld4(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld4(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld4(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate4(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt4(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt4(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon4(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd4(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 5:

			pnd1AttachRepDTO.setSeqNo5(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld5(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld5(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld5(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld5(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate5(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt5(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt5(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon5(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd5(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 6:

			pnd1AttachRepDTO.setSeqNo6(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld6(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld6(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld6(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld6(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate6(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt6(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt6(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon6(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd6(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 7:

			pnd1AttachRepDTO.setSeqNo7(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld7(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld7(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld7(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld7(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate7(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt7(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt7(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon7(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd7(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		case 8:

			pnd1AttachRepDTO.setSeqNo8(NumberUtil.String2NumberFormat(NumberUtil.chkNullToZero(String.valueOf(formSeq))));
			pnd1AttachRepDTO.setNidWhld8(pnd1DetTaxRepDTO.getNidWhld());
			pnd1AttachRepDTO.setTitleDescWhld8(pnd1DetTaxRepDTO.getTitleDescWhld());
			pnd1AttachRepDTO.setFnameWhld8(pnd1DetTaxRepDTO.getFnameWhld());
			pnd1AttachRepDTO.setSnameWhld8(pnd1DetTaxRepDTO.getSnameWhld());

			pnd1AttachRepDTO.setPaidDate8(pnd1DetTaxRepDTO.getPaidDate());
			pnd1AttachRepDTO.setPaidAmt8(pnd1DetTaxRepDTO.getPaidAmt());
			pnd1AttachRepDTO.setTaxAmt8(pnd1DetTaxRepDTO.getTaxAmt());
			pnd1AttachRepDTO.setPayCon8(pnd1DetTaxRepDTO.getPayCon());
			pnd1AttachRepDTO.setIncTypePnd8(pnd1DetTaxRepDTO.getIncTypePnd1());

			break;

		default:
			break;
		}

		return pnd1AttachRepDTO;

	}

	/**
	 * Returns an empty reference number with certificate status "0" when the MAS file is not
	 * flagged online. When it is online and marked as sent, the web service result for the filer's
	 * nid, form type, tax year and month is returned. Online but not sent returns a fresh response
	 * object with its defaults. Exceptions from the checks or the call propagate. A null masFile,
	 * when the fileType was not csv, makes new File throw NullPointerException.
	 */
	public GetRefDocNoResponseDTO preparePrintReport() throws Exception {

		GetRefDocNoResponseDTO ret = new GetRefDocNoResponseDTO();

		if (!ReportFunctionService.getOnlineFlag(new File(this.masFile).getName())) {
			ret.setRefDocNo("");
			ret.setCertErrorStatus("0");
			return ret;
		}

		if (ReportFunctionService.checkSentFile(new File(this.masFile).getName())) {
			Pnd1MasBean mas = (Pnd1MasBean) masList.get(0);

			ret = CallWebService.getSvsRefDocNo(new File(this.masFile).getName(), mas.getNid(), "PND1", mas.getFormType(), mas.getTaxYear(), mas.getTaxMonth());
		}

		return ret;
	}
		
	/**
	 * Only the first master DTO is printed, and an empty input returns an empty list. A null
	 * input, or a null field read below, throws NullPointerException out of this method, since it
	 * has no catch.
	 */
	public ArrayList<PndDto> getMas(ArrayList<Pnd1MasRepDTO> masList) {
		ArrayList<PndDto> list = new ArrayList<PndDto>();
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

			// The postal code is split into five one-digit fields. prepareMasReport has already
			// blanked codes of any other length, which leaves these fields unset.
			if (postalCode.length() == 5) {
				dto.setPostalCode1(postalCode.substring(0, 1));
				dto.setPostalCode2(postalCode.substring(1, 2));
				dto.setPostalCode3(postalCode.substring(2, 3));
				dto.setPostalCode4(postalCode.substring(3, 4));
				dto.setPostalCode5(postalCode.substring(4, 5));
			}

			String incdForm = masList.get(0).getFormType();
			String submitNo = masList.get(0).getSubmitNo();

			// An all-zero form type of one to four digits is normalized to "0", and then "0" or
			// empty blanks submitNo. For example, "00" becomes "0" with submitNo "", while "1"
			// keeps submitNo, which prepareMasReport copied from the form type.
			if (incdForm.equals("0") || incdForm.equals("00") || incdForm.equals("000") || incdForm.equals("0000")) {
				incdForm = "0";
			}
			if (incdForm.equals("0") || incdForm.equals("")) {
				submitNo = "";
			}
			dto.setIncdForm(incdForm);
			dto.setSubmitNo(submitNo);

			dto.setRefDoc401(masList.get(0).getRefDoc401());
			dto.setRefDocDate(masList.get(0).getRefDocDate());

			
			// Form detail is fixed at "2", and the electronic and paper case and attachment counts
			// are printed blank.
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

			// Thousands separators from the earlier formatting are stripped so each value is
			// reformatted from a plain number. Items 1 to 5 follow the income types 401N, 401S,
			// 4012, 402I and 402E.
			String numItem1 = NumberUtil.String2NumberFormat(masList.get(0).getNum401N().replaceAll(",", ""));
			String paidAmt1 = NumberUtil.String2Currency(masList.get(0).getPaid401NAmt().replaceAll(",", ""));
			String taxAmt1 = NumberUtil.String2Currency(masList.get(0).getTax401NAmt().replaceAll(",", ""));

			String numItem2 = NumberUtil.String2NumberFormat(masList.get(0).getNum401S().replaceAll(",", ""));
			String paidAmt2 = NumberUtil.String2Currency(masList.get(0).getPaid401SAmt().replaceAll(",", ""));
			String taxAmt2 = NumberUtil.String2Currency(masList.get(0).getTax401SAmt().replaceAll(",", ""));

			String numItem3 = NumberUtil.String2NumberFormat(masList.get(0).getNum4012().replaceAll(",", ""));
			String paidAmt3 = NumberUtil.String2Currency(masList.get(0).getPaid4012Amt().replaceAll(",", ""));
			String taxAmt3 = NumberUtil.String2Currency(masList.get(0).getTax4012Amt().replaceAll(",", ""));

			String numItem4 = NumberUtil.String2NumberFormat(masList.get(0).getNum402I().replaceAll(",", ""));
			String paidAmt4 = NumberUtil.String2Currency(masList.get(0).getPaid402IAmt().replaceAll(",", ""));
			String taxAmt4 = NumberUtil.String2Currency(masList.get(0).getTax402IAmt().replaceAll(",", ""));

			String numItem5 = NumberUtil.String2NumberFormat(masList.get(0).getNum402E().replaceAll(",", ""));
			String paidAmt5 = NumberUtil.String2Currency(masList.get(0).getPaid402EAmt().replaceAll(",", ""));
			String taxAmt5 = NumberUtil.String2Currency(masList.get(0).getTax402EAmt().replaceAll(",", ""));

			// Slot 6 holds the grand totals. Tax slots 7 and 8 carry the surcharge and gross total
			// tax and have no count or paid-amount counterparts.
			String numItem6 = NumberUtil.String2NumberFormat(masList.get(0).getTotalNum().replaceAll(",", ""));
			String paidAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalpaidAmt().replaceAll(",", ""));
			String taxAmt6 = NumberUtil.String2Currency(masList.get(0).getTotalTaxAmt().replaceAll(",", ""));
			String taxAmt7 = NumberUtil.String2Currency(masList.get(0).getSurAmt().replaceAll(",", ""));
			String taxAmt8 = NumberUtil.String2Currency(masList.get(0).getGrossTotalTaxAmt().replaceAll(",", ""));
		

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
			dto.setTaxAmt7(taxAmt7);
			dto.setTaxAmt8(taxAmt8);
			
			list.add(dto);
		}
		return list;
	}

	/**
	 * Walks every page and slot 1 to 8 in order and keeps one PndDto per filled slot, skipping the
	 * nulls getDetTax returns for empty slots. Any exception, including a null detList, is printed
	 * and the list built so far is returned.
	 */
	public ArrayList<PndDto> getDet(ArrayList<Pnd1AttachRepDTO> detList) {
		ArrayList<PndDto> list = new ArrayList<PndDto>();
		PndDto dto = null;
		try {
			if (detList.size() > 0) {
				for (int i = 0; i < detList.size(); i++) {
					for (int k = 1; k <= NUMBER_ROWS_OF_PAGE; k++) {
						dto = getDetTax(i, k, detList);
						if (dto != null) {
							list.add(dto);
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("PND1Report getDet :  Exception Error : " + e);
		}
		return list;
	}
	
	/**
	 * i is the 0-based page index and k the slot number from 1 to 8. The method returns null when
	 * the slot's payee ID is empty, when k is out of range, or on any exception, which is printed.
	 * A slot whose ID getter returns null throws NullPointerException at the equals check, which
	 * the catch turns into null.
	 */
	public PndDto getDetTax(int i, int k, ArrayList<Pnd1AttachRepDTO> detList) {
		PndDto dto = null;
		try {
			String fullName = "";

			String titleDesc = "";
			String firstName = "";
			String surName = "";
			String address = "";
			String pageNo = "";
			
			String seqNo = "";
			String formSeq = "";
			String refSeqNo = "";
			String paidDate = "";
			String incType = "";
			String incTypeDesc = "";
			String paidAmt = "";
			String taxAmt = "";
			String paycon = "";
			String nidWhld = "";
			
			String nid = "";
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
			
			String slotNidWhld = "";

			// Page numbers are 1-based strings, so page index 0 prints as "1".
			pageNo = String.valueOf((i + 1));
			
			if (k == 1) {
				slotNidWhld = detList.get(i).getNidWhld1();
			} else if (k == 2) {
				slotNidWhld = detList.get(i).getNidWhld2();
			} else if (k == 3) {
				slotNidWhld = detList.get(i).getNidWhld3();
			} else if (k == 4) {
				slotNidWhld = detList.get(i).getNidWhld4();
			} else if (k == 5) {
				slotNidWhld = detList.get(i).getNidWhld5();
			} else if (k == 6) {
				slotNidWhld = detList.get(i).getNidWhld6();
			} else if (k == 7) {
				slotNidWhld = detList.get(i).getNidWhld7();
			} else if (k == 8) {
				slotNidWhld = detList.get(i).getNidWhld8();
			}
			
			// An empty payee ID marks an unused slot. Only slots filled by prepareDetReport
			// produce a row.
			if (!slotNidWhld.equals("")) {
				if (k == 1) {
					formSeq = detList.get(i).getSeqNo1();

					titleDesc = detList.get(i).getTitleDescWhld1();
					firstName = detList.get(i).getFnameWhld1();
					surName = detList.get(i).getSnameWhld1();
					nidWhld = detList.get(i).getNidWhld1();
					
					paidDate = detList.get(i).getPaidDate1();
					incType = detList.get(i).getIncTypePnd1();
					paidAmt = detList.get(i).getPaidAmt1();
					taxAmt = detList.get(i).getTaxAmt1();
					paycon = detList.get(i).getPayCon1();

				} else if (k == 2) {
					formSeq = detList.get(i).getSeqNo2();

					titleDesc = detList.get(i).getTitleDescWhld2();
					firstName = detList.get(i).getFnameWhld2();
					surName = detList.get(i).getSnameWhld2();
					nidWhld = detList.get(i).getNidWhld2();
					
					paidDate = detList.get(i).getPaidDate2();
					incType = detList.get(i).getIncTypePnd2();
					paidAmt = detList.get(i).getPaidAmt2();
					taxAmt = detList.get(i).getTaxAmt2();
					paycon = detList.get(i).getPayCon2();
				} else if (k == 3) {
					formSeq = detList.get(i).getSeqNo3();

					titleDesc = detList.get(i).getTitleDescWhld3();
					firstName = detList.get(i).getFnameWhld3();
					surName = detList.get(i).getSnameWhld3();
					nidWhld = detList.get(i).getNidWhld3();
					
					paidDate = detList.get(i).getPaidDate3();
					incType = detList.get(i).getIncTypePnd3();
					paidAmt = detList.get(i).getPaidAmt3();
					taxAmt = detList.get(i).getTaxAmt3();
					paycon = detList.get(i).getPayCon3();
				} else if (k == 4) {
					formSeq = detList.get(i).getSeqNo4();

					titleDesc = detList.get(i).getTitleDescWhld4();
					firstName = detList.get(i).getFnameWhld4();
					surName = detList.get(i).getSnameWhld4();
					nidWhld = detList.get(i).getNidWhld4();
					
					paidDate = detList.get(i).getPaidDate4();
					incType = detList.get(i).getIncTypePnd4();
					paidAmt = detList.get(i).getPaidAmt4();
					taxAmt = detList.get(i).getTaxAmt4();
					paycon = detList.get(i).getPayCon4();
				} else if (k == 5) {
					formSeq = detList.get(i).getSeqNo5();

					titleDesc = detList.get(i).getTitleDescWhld5();
					firstName = detList.get(i).getFnameWhld5();
					surName = detList.get(i).getSnameWhld5();
					nidWhld = detList.get(i).getNidWhld5();
					
					paidDate = detList.get(i).getPaidDate5();
					incType = detList.get(i).getIncTypePnd5();
					paidAmt = detList.get(i).getPaidAmt5();
					taxAmt = detList.get(i).getTaxAmt5();
					paycon = detList.get(i).getPayCon5();
				} else if (k == 6) {
					formSeq = detList.get(i).getSeqNo6();

					titleDesc = detList.get(i).getTitleDescWhld6();
					firstName = detList.get(i).getFnameWhld6();
					surName = detList.get(i).getSnameWhld6();
					nidWhld = detList.get(i).getNidWhld6();
					
					paidDate = detList.get(i).getPaidDate6();
					incType = detList.get(i).getIncTypePnd6();
					paidAmt = detList.get(i).getPaidAmt6();
					taxAmt = detList.get(i).getTaxAmt6();
					paycon = detList.get(i).getPayCon6();
				} else if (k == 7) {
					formSeq = detList.get(i).getSeqNo7();

					titleDesc = detList.get(i).getTitleDescWhld7();
					firstName = detList.get(i).getFnameWhld7();
					surName = detList.get(i).getSnameWhld7();
					nidWhld = detList.get(i).getNidWhld7();
					
					paidDate = detList.get(i).getPaidDate7();
					incType = detList.get(i).getIncTypePnd7();
					paidAmt = detList.get(i).getPaidAmt7();
					taxAmt = detList.get(i).getTaxAmt7();
					paycon = detList.get(i).getPayCon7();
				} else if (k == 8) {
					formSeq = detList.get(i).getSeqNo8();

					titleDesc = detList.get(i).getTitleDescWhld8();
					firstName = detList.get(i).getFnameWhld8();
					surName = detList.get(i).getSnameWhld8();
					nidWhld = detList.get(i).getNidWhld8();
					
					paidDate = detList.get(i).getPaidDate8();
					incType = detList.get(i).getIncTypePnd8();
					paidAmt = detList.get(i).getPaidAmt8();
					taxAmt = detList.get(i).getTaxAmt8();
					paycon = detList.get(i).getPayCon8();
				}

				// A 13-character payee ID is split into one field per character. Any other length
				// leaves all thirteen blank, but the row is still produced.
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

				// Parts are joined with single spaces, so an empty title gives a leading space.
				fullName = titleDesc + " " + firstName + " " + surName;

				dto = new PndDto();

				dto.setFormSeq(formSeq);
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
				
				// The title code field is filled with the title description text held by the page.
				dto.setTitleCode(titleDesc);
				dto.setFullName(fullName);
				dto.setFirstName(firstName);
				dto.setSurName(surName);
				
				dto.setPaidDate(paidDate);
				dto.setIncType(incType);
				dto.setIncTypeDesc(incTypeDesc);
				// Commas are removed from the currency-formatted amounts so the printed values are
				// plain numbers.
				dto.setPaidAmt(paidAmt.replaceAll(",", ""));
				dto.setTaxAmt(taxAmt.replaceAll(",", ""));
				dto.setPaycon(paycon);
			}
		} catch (Exception e) {
			System.out.println("PND1Report getDetTax :  Exception Error : " + e);
		}
		return dto;
	}
}
