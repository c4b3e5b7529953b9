/*
 * Prints 0, then 3563.00, then 3563.03, since BigDecimal addition keeps the larger scale of its
 * two operands.
 */
import java.math.BigDecimal;

public class Test {

	public static void main(String[] args) {
		try{
			BigDecimal _a = new BigDecimal("3563.00");
			BigDecimal _b = new BigDecimal("0.03");
			
			BigDecimal test = new BigDecimal(0);
			System.out.println(test);
			test = test.add(_a);
			System.out.println(test);
			test = test.add(_b);
			System.out.println(test);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

}
