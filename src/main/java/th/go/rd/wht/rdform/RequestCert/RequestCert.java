/*
 * Requests a new certificate from a web service as a command-line program. main takes three
 * arguments and opens a log file for the given reference. It loads config/config.xml and the
 * client certificate, and it stops unless each argument matches the configured reference number,
 * the certificate serial and the passphrase. It then maps the certificate status to a cause flag,
 * fills a RequestDto and sends it through CallWebService.requestNewCert. The returned code is
 * translated by getMessage and recorded through LoggerSQLite.
 */
package th.go.rd.wht.rdform.RequestCert;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.SimpleLayout;

import th.go.rd.wht.rdform.log.LoggerSQLite;
import th.go.rd.wht.rdform.utils.CallWebService;
import th.go.rd.wht.rdform.utils.CertUtil;
import th.go.rd.wht.rdform.utils.Day;
import th.go.rd.wht.rdform.utils.FileUtils;
import th.go.rd.wht.rdform.utils.ProductInfo;
import th.go.rd.wht.rdform.utils.ResourcesFactory;

public class RequestCert {
	private static final Logger logger = Logger.getRootLogger();

	public static void main(String[] args) {
		try {
			if (args.length == 3) {
				String certRegRefNo = args[0];
				String certSerialNumber = args[1];
				String certPassphase = args[2];

				SimpleLayout layout = new SimpleLayout();
				// The appender is in append mode, so repeated runs for the same reference add to
				// one file. The PatternLayout set next replaces the SimpleLayout given here, so
				// only the message text is written. The appender is attached to the root logger.
				FileAppender appender = new FileAppender(layout, "log/requestCert_" + certRegRefNo + ".log", true);
				appender.setLayout(new PatternLayout("%m%n"));
				logger.addAppender(appender);

				logger.info("----------- [" + ProductInfo.getProductVersion() + "] Start Process Request Certificate -----------");
				logger.info("# Start Time : " + Day.getDateTimeNow());
				logger.info("---------- RequestCert ----------");
				ResourcesFactory config = new ResourcesFactory("config/config.xml");
				// The path is plain string concatenation, so the home and key directory values
				// must end with their own separators.
				String pathClientPublicKey = config.getPathHomeDir() + config.getPathClientKey() + config.getClientPubKeyName();
				X509Certificate cert = CertUtil.getCert(pathClientPublicKey);
				
				String regRefNo = config.getRegRefNo();
				String caSerial = CertUtil.getCertSerialNumber(cert);
				String passphase = config.getPassphase();
				
				// Each check ignores case. A mismatch logs the reason and returns before any
				// request is sent, but the finally block still writes the end banner.
				if(!certRegRefNo.equalsIgnoreCase(regRefNo)){
					logger.info("RegRefNo isn't match config");
					return;
				}
				if(!certSerialNumber.equalsIgnoreCase(caSerial)){
					logger.info("SerialNumber isn't match config");
					return;
				}
				if(!certPassphase.equalsIgnoreCase(passphase)){
					logger.info("Passphase isn't match config");
					return;
				}
				
				// The origin is fixed as "SWC" and the email is sent empty. The cause fields are
				// filled from the certificate status below.
				String comeFrom = "SWC";
				String causeFlag = "";
				String cause = "";
				String email = "";
				String[] msgDetail = new String[0];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				

		        String userName = config.getUsername();
		        logger.info("Username : " + userName);
		        String password = config.getPassword();
		        // The password and passphrase are masked in the log, while the username, NID and
		        // serial are written in clear.
		        logger.info("Password : ********");
		        logger.info("Registration reference number : " + regRefNo);
		        String nid = config.getSenderNid();
		        logger.info("National Identifier : " + nid);
		        logger.info("Passphase : ********");
		        logger.info("Serial Number : " + caSerial);
		        
		        Date startDate = CertUtil.getCertStartDate(cert);
		        logger.info("Start Date : " + sdf.format(startDate));
		        
		        Date expireDate = CertUtil.getCertExpiryDate(cert);
				logger.info("Expiry Date : " + sdf.format(expireDate));
				
				String certStatusEN = CertUtil.getCertStatusEng(cert);
				logger.info("Certificate Status : " + certStatusEN);
				// Termination ends the run without a request. Active and Renew send flag "1" with
				// an empty cause, and Expired sends "2" with a text cause. Any other status leaves
				// both fields empty and still sends the request.
				if (certStatusEN.equalsIgnoreCase("Termination")) {
					logger.info("Certificate is Termination, Please contact admin.");
					return;
				} else if (certStatusEN.equalsIgnoreCase("Active")) {
					causeFlag = "1";
					cause = ""; 
        		} else if (certStatusEN.equalsIgnoreCase("Renew")) {
        			causeFlag = "1";
        			cause = "";  
        		}else if (certStatusEN.equalsIgnoreCase("Expired")) {
        			causeFlag = "2";
        			cause = "Certificate is expiry";  
        		}
				
				RequestDto requestDto = new RequestDto();
				requestDto.setUsername(userName);
				requestDto.setPassword(password);
				requestDto.setRegRefNo(regRefNo);
				requestDto.setNid(nid);
				requestDto.setSerialNo(caSerial);
				requestDto.setCauseFlag(causeFlag);
				requestDto.setCause(cause);
				requestDto.setPassphase(passphase);
				requestDto.setEmail(email);
				requestDto.setComeFrom(comeFrom);
				
				String msgCode = CallWebService.requestNewCert(requestDto);
				// getMessage always returns two elements, so index 1 exists even for an unknown
				// code, where it is an empty string.
				msgDetail = getMessage(msgCode);

				logger.info("WS request << " + msgCode + ":" + msgDetail[1]);
				// This SQLite entry is written even when the code is empty. The process entry,
				// tagged for example "ReqCert|I9001", is written only for a non-empty code. That
				// entry uses the argument reference number, which matched the configured one only
				// when case is ignored.
				LoggerSQLite.log(msgCode, regRefNo);
				if(!"".equals(msgCode)){
					LoggerSQLite.InsertProcess(certRegRefNo,"ReqCert|" + msgCode);
				}
				
			} else {
				logger.info("Parameters argument [cert RegRefNo] [cert SerialNumber] [cert Passphase]");
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// This handler must come before the IndexOutOfBoundsException handler, because Java
			// rejects a catch for a subclass placed after its superclass.
			logger.error(FileUtils.getMsgIncorrectParam());
		} catch (IOException e) {
			logger.error("File Not Found:" + args[0]);
		} catch (IndexOutOfBoundsException ex) {
			logger.error(FileUtils.getMsgIncorrectFileName(args[0]));
		} catch (Exception e) {
			logger.error("Exception while request certificate: " + e);
		} finally {
			logger.info("# End Time : " + Day.getDateTimeNow());
			logger.info("----------------- [" + ProductInfo.getProductVersion() + "] End Process Request Certificate --------------------");
		}
	}
	
	/**
	 * Matches the code against a fixed set, ignoring case, and returns the Thai text at index 0
	 * and the English text at index 1. An unmatched code yields two empty strings, and a null code
	 * throws NullPointerException.
	 */
	public static String[] getMessage(String msgCode) {
		String message = "";
		String messageEN = "";
		if (msgCode.equalsIgnoreCase("I9001")) {
			message = "บันทึกข้อมูลสำเร็จ";
			messageEN = "Success";
		} else if (msgCode.equalsIgnoreCase("E0075")) {
			message = "ไม่สามารถทำรายการได้";
			messageEN = "Can not save data.";
		} else if (msgCode.equalsIgnoreCase("E9021")) {
			message = "ไม่สามารถออกใบรับรองอิเล็กทรอนิกส์ได้ เนื่องจากระบุข้อมูลใบรับรองอิเล็กทรอนิกส์เดิมไม่ถูกต้อง";
			messageEN = "Data of certificate incorrect.";
		} else if (msgCode.equalsIgnoreCase("E9022")) {
			message = "ไม่สามารถออกใบรับรองอิเล็กทรอนิกส์ได้ เนื่องจากใบรับรองอิเล็กทรอนิกส์เดิมยังมีอายุเหลือเกิน 3 เดือน";
			messageEN = "Certificate does not expire";
		} else if (msgCode.equalsIgnoreCase("E9058")) {
			message = "ไม่สามารถออกใบรับรองอิเล็กทรอนิกส์ได้ เนื่องจากใบรับรองอิเล็กทรอนิกส์เดิมหมดอายุเกินกว่า 6 เดือน";
			messageEN = "Certificate expired more six month, please contact admin";
		} else if (msgCode.equalsIgnoreCase("E9075")) {
			message = "ไม่สามารถออกใบรับรองอิเล็กทรอนิกส์ซ้ำกันได้ภายใน 1 วัน";
			messageEN = "You can request new certificate one time per day.";
		}  else if (msgCode.equalsIgnoreCase("I0006")) {
			message = "ท่านไม่มีสิทธิเข้าใช้ระบบงาน เนื่องจากชื่อผู้ใช้งานหรือรหัสผู้ใช้งานของท่านไม่ตรงกับใน config.xml";
			messageEN = "Username or password in config.xml file mismatch";
		} else if (msgCode.equalsIgnoreCase("E0036")) {
			message = "ไม่สามารถเชื่อมต่อ Webservice SVS ได้ กรุณาติดต่อผู้ดูแลระบบ";
			messageEN = "Unable to connect SVS request certificate service";
		}
		return new String[] {message, messageEN};
	}
}
