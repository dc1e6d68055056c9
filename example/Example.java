/*
 * Runs sample calls against the library: a Shamsi date to Miladi and back, a day of week, today's
 * Shamsi date and time, one bill and payment id pair checked with its correct payment id and with
 * a changed one, and a config file written and read back.
 */
import com.dorvitra.BankUtil;
import com.dorvitra.DateUtil;
import java.io.IOException;

// A caller of the library; run from the project's root after the build:
//   java -cp target/classes example/Example.java
public class Example {
    public static void main(String[] args) throws IOException {
        String shamsi = "1403/12/30";
        System.out.println("Shamsi " + shamsi + " is Miladi " + DateUtil.Sh2Mil(shamsi, "YMD"));
        String miladi = "3/21/25";
        System.out.println("Miladi " + miladi + " is Shamsi " + DateUtil.fnMil2Sha(miladi, "/"));
        System.out.println("Day of week of 14040101 (sun=1 ... sat=7): " + DateUtil.getDayOfShamsi("14040101"));
        System.out.println("Today (Shamsi): " + DateUtil.today("/") + ", now: " + DateUtil.nowTime("HH:mm:ss"));

        String billId = "1234567892";
        String payId = "123438";
        System.out.println("Bill " + billId + " with payment " + payId + " valid: " + BankUtil.isValidBillId(billId, payId));
        // Only the payment id's last digit changes, from 8 to 9, so this line is meant to print
        // false.
        System.out.println("Bill " + billId + " with payment 123439 valid: " + BankUtil.isValidBillId(billId, "123439"));

        // Port number 1 selects conf/port1.cfg under the working directory, which is the path read
        // on the next line, so the example must run from the project root.
        BankUtil.writeconfig(1, "port=8080");
        System.out.println("conf/port1.cfg port: " + BankUtil.readconfig("conf/port1.cfg").getProperty("port"));
    }
}
