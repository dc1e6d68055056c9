/*
 * Static helpers for bank-payment strings: a mod-11 check-digit test that validates a bill id and
 * payment id, zero or blank left-padding, stripping of zeros, a weighted character sum, a numeric
 * format check, config file read and write, and number grouping. Only isValidBillId calls another
 * method here, ECD, and no state is shared between calls.
 */
package com.dorvitra;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankUtil {

    /*
     * For controlling digit of input code The value of key is between 2 and 7.
     * for calculate controlling digit, 1-multiply code from right to
     * left 2-add from their multiplies 3-divide by 11 4-substract from 11 5-if
     * result of substract is equal 10 or 11, then the controlling digit=0
     */
    private static boolean ECD(String id) // id is the input code
    {
        int pubCD;
        String strDigit;
        String strCode;
        int intCD = 0;
        int intSum = 0;
        int intRest = 0;
        // Weights run 2,3,...,7 from the rightmost code digit and then restart at 2. For example,
        // with "1234" the check digit is 4 and the code is "123": 3*2+2*3+1*4=16, 16%11=5, 11-5=6,
        // and 6 is not 4, so the result is false.
        int i = 2;
        // The last character must be a digit or parseInt throws; an empty id throws on substring.
        pubCD = Integer.parseInt(id.substring(id.length() - 1));
        strCode = id.substring(0, id.length() - 1);
        while (strCode.length() > 0) {
            strDigit = strCode.substring(strCode.length() - 1);
            strCode = strCode.substring(0, strCode.length() - 1);
            if (i < 8) {
                intSum = intSum + Integer.parseInt(strDigit) * i;
                i += 1;
            } else {
                i = 2;
                intSum = intSum + Integer.parseInt(strDigit) * i;
                i += 1;
            }
        }
        intRest = intSum % 11;
        if (intRest < 2) {
            intCD = 0;
        } else {
            intCD = 11 - intRest;
        }
        if (intCD == pubCD) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isValidBillId(String billId, String payId) {
        // The last character of payId is left out of its own check, so the digit before it is the
        // check digit for the rest of payId. In the concatenated check, the last digit of payId
        // checks everything. The && operator stops at the first check that fails.
        return ECD(billId) && ECD(payId.substring(0, payId.length() - 1)) && ECD(billId + payId);
    }

    public static Properties readconfig(String PropertyFile) throws IOException {
        Properties prop = new Properties();
        // Try-with-resources closes the stream even if load fails; a missing file surfaces as an
        // IOException.
        try (FileInputStream in = new FileInputStream(new File(PropertyFile))) {
            prop.load(in);
        }
        return prop;
    }

    public static String funHashPass(String strPass) {
        int i = 0;
        int intChar = 0;
        int intSum = 0;
        for (i = 0; i < strPass.length(); i++) {
            char chrOne = strPass.charAt(i);
            intChar = chrOne;
            // Each char code is weighted by its position plus 2, so "ab" gives 97*2+98*3=488; the
            // int sum wraps silently on very long input.
            intSum = intSum + (intChar * (2 + i));
        }
        return String.valueOf(intSum);
    }

    public static String remove0FromLeft(String val) {
        if (val == null || val.equals("")) {
            return "";
        }
        // Defaults to the last index, so an all-zero input such as "000" keeps a single "0".
        int indexOfFirstNonZero = val.length() - 1;
        String resVal = "";
        for (int i = 0; i < val.length(); i++) {
            if (!String.valueOf(val.charAt(i)).equals("0")) {
                indexOfFirstNonZero = i;
                break;
            }
        }
        for (int i = indexOfFirstNonZero; i < val.length(); i++) {
            resVal += String.valueOf(val.charAt(i));
        }
        return resVal;
    }

    public static String remove0FromRight(String val) {
        if (val == null || val.equals("")) {
            return "";
        }
        int indexOfFirstNonZero = 0;
        String resVal = "";
        // The loop stops before index 0, so the first character is always kept: "000" becomes "0"
        // and "100" becomes "1".
        for (int i = val.length() - 1; i > 0; i--) {
            if (!String.valueOf(val.charAt(i)).equals("0")) {
                indexOfFirstNonZero = i;
                break;
            }
        }
        for (int i = 0; i <= indexOfFirstNonZero; i++) {
            resVal += String.valueOf(val.charAt(i));
        }
        return resVal;
    }

    public static String fixLength(String s, int len) {
        char ch = '0';
        String r = "";
        if (s == null) {
            for (int k = 0; k < len; k++) {
                r += String.valueOf(ch);
            }
        } else if (s.length() == len) {
            r = s;
        } else if (s.length() > len) {
            // Keeps the rightmost len characters, so fixLength("12345",3) gives "345"; a shorter
            // input is left-padded with zeros.
            r = s.substring(s.length() - len, s.length());
        } else {
            for (int k = 0; k < (len - s.length()); k++) {
                r += String.valueOf(ch);
            }
            r += s;
        }
        return r;
    }

    public static String fixLengthWithBlank(String s, int len) {
        char ch = ' ';
        String r = "";
        if (s == null) {
            for (int k = 0; k < len; k++) {
                r += String.valueOf(ch);
            }
        } else if (s.length() == len) {
            r = s;
        } else if (s.length() > len) {
            // Same truncation as fixLength; a shorter input is padded on the left with spaces, not
            // zeros.
            r = s.substring(s.length() - len, s.length());
        } else {
            for (int k = 0; k < (len - s.length()); k++) {
                r += String.valueOf(ch);
            }
            r += s;
        }
        return r;
    }

    /**
     * Returns a value from from up to till-1; when till equals from, len is 0 and the result is
     * from.
     */
    public static int random(int from, int till) {
        int len = till - from; // get the length of integers to choose
        // from
        // get the next random, between 0 and len - 1
        int rnd = (int) (Math.random() * len);
        // adjust the next by adding from
        return from + rnd;
    }

    //0-9, one dot and exactly two digits after it
    public static boolean isInAccountNumberFormat(String s) {

        if (s == null || s.equals("")) {
            return false;
        }

        // Matching uses the trimmed input, so "123.45" passes while "123.4" and ".45" fail.
        Pattern p = Pattern.compile("^([0-9])+[.]([0-9]){2}$");
        Matcher m = p.matcher(s.trim());
        if (!m.matches()) {
            return false;
        } else {
            return true;
        }

    }

    public static void writeconfig(int ch_type, String value) throws IOException {
        // The path is relative to the working directory, and FileWriter replaces any existing file
        // content.
        try (BufferedWriter brout = new BufferedWriter(new FileWriter("conf/port" + ch_type + ".cfg"))) {
            brout.write(value);
        }

    }

    public static boolean hasValue(String s) {
        if (s != null && !s.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatCurrency(long amount) {
        // Uses the default locale's grouping symbol, so 1234567 becomes "1,234,567" where that
        // symbol is a comma.
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(amount);
    }
}
