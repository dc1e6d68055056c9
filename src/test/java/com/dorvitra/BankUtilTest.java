/*
 * Unit tests that fix the expected behaviour of BankUtil's static helpers: check digits of bill
 * and payment ids, config file reading and writing, string padding and zero trimming, a bounded
 * random, input format checks, and currency grouping. Files for readconfig are made in a JUnit
 * temporary folder. writeconfig always writes under the working directory, so its test removes its
 * own file. The currency test changes the JVM's default locale and puts it back.
 */
package com.dorvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BankUtilTest {

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so the readconfig
     * tests leave no files behind.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Check digits worked out by hand: weights 2..7 from the right, sum % 11, 11 - rest (0 when the rest is 0 or 1).
    // bill 123456789 -> sum 174, rest 9, digit 2; payment 1234 -> 30, rest 8, digit 3;
    // 123456789212343 -> digit 8 over bill id plus payment id.
    @Test
    public void isValidBillIdAcceptsAPairWithAllThreeCheckDigits() {
        assertTrue(BankUtil.isValidBillId("1234567892", "123438"));
    }

    /**
     * Each payment id ends in its own check digit and then the digit over bill id plus payment id.
     * For example, 50027 is payment 500 (sum 20, rest 9, digit 2) followed by 7, because
     * 100001305002 sums to 59, rest 4.
     */
    @Test
    public void checkDigitRules() {
        // 1000013 -> sum 11, rest 0; 1000005 -> sum 12, rest 1: both take digit 0
        assertTrue(BankUtil.isValidBillId("10000130", "50027"));
        // Here the joined 100000505002 sums to 71, rest 5, which gives the last digit 6.
        assertTrue(BankUtil.isValidBillId("10000050", "50026"));
        // wrong last digit of the bill id
        assertFalse(BankUtil.isValidBillId("1234567893", "123438"));
        // payment id's own digit wrong (4, not 3), last digit right over bill id plus payment id
        assertFalse(BankUtil.isValidBillId("1234567892", "123446"));
        // payment id's own digit right, last digit wrong over bill id plus payment id
        assertFalse(BankUtil.isValidBillId("1234567892", "123439"));
    }

    @Test
    public void readconfigLoadsProperties() throws IOException {
        // The file name follows the port<n>.cfg pattern that writeconfig produces.
        File f = tmp.newFile("port1.cfg");
        Files.writeString(f.toPath(), "port=8080\nhost=localhost\n");
        assertEquals("8080", BankUtil.readconfig(f.getPath()).getProperty("port"));
    }

    @Test(expected = IOException.class)
    public void readconfigOfMissingFileThrows() throws IOException {
        // The file is never created, so this test passes only if readconfig lets an IOException
        // escape.
        BankUtil.readconfig(new File(tmp.getRoot(), "none.cfg").getPath());
    }

    @Test
    public void writeconfigWritesConfPortFile() throws IOException {
        // writeconfig takes only a number, so the file can't go into the temporary folder. The
        // expected path is relative to the working directory, and the finally block deletes it
        // even when the assertion fails.
        File f = new File("conf/port97.cfg");
        try {
            BankUtil.writeconfig(97, "port=9097");
            // The whole file is compared with no trailing newline, so the text must be written
            // exactly as given.
            assertEquals("port=9097", Files.readString(f.toPath()));
        } finally {
            f.delete();
        }
    }

    @Test
    public void funHashPassSumsCharsTimesPosition() {
        // 'a' 97 * 2 + 'b' 98 * 3
        assertEquals("488", BankUtil.funHashPass("ab"));
    }

    @Test
    public void remove0FromLeftAndRight() {
        assertEquals("1020", BankUtil.remove0FromLeft("001020"));
        // Only the trailing zero goes, and the leading ones stay.
        assertEquals("00102", BankUtil.remove0FromRight("001020"));
    }

    @Test
    public void zeroTrimmingOfAllZeroAndEmpty() {
        // An all-zero input keeps a single 0 from either side, while empty and null inputs give an
        // empty string.
        assertEquals("0", BankUtil.remove0FromLeft("000"));
        assertEquals("0", BankUtil.remove0FromRight("000"));
        assertEquals("", BankUtil.remove0FromLeft(""));
        assertEquals("", BankUtil.remove0FromRight(null));
    }

    @Test
    public void fixLengthPadsOnTheLeft() {
        assertEquals("00042", BankUtil.fixLength("42", 5));
        assertEquals("   42", BankUtil.fixLengthWithBlank("42", 5));
    }

    @Test
    public void fixLengthOfNullAndOverLongInput() {
        // A null input becomes all fill characters. An input longer than the length keeps its
        // rightmost characters, so 123456 cut to 4 gives 3456.
        assertEquals("000", BankUtil.fixLength(null, 3));
        assertEquals("   ", BankUtil.fixLengthWithBlank(null, 3));
        assertEquals("3456", BankUtil.fixLength("123456", 4));
        assertEquals("3456", BankUtil.fixLengthWithBlank("123456", 4));
    }

    @Test
    public void randomStaysFromFromToBelowTill() {
        Set<Integer> seen = new HashSet<>();
        for (int k = 0; k < 1000; k++) {
            int r = BankUtil.random(5, 8);
            assertTrue(r >= 5 && r < 8);
            seen.add(r);
        }
        // Over 1000 draws all three values 5, 6 and 7 turn up, which shows the lower bound is
        // included and 8 never is.
        assertEquals(3, seen.size());
    }

    @Test
    public void isInAccountNumberFormat() {
        // Only exactly two digits after the dot pass. One or three decimals, no dot, or null all
        // fail.
        assertTrue(BankUtil.isInAccountNumberFormat("1234.50"));
        assertFalse(BankUtil.isInAccountNumberFormat("1234.5"));
        assertFalse(BankUtil.isInAccountNumberFormat("1234"));
        assertFalse(BankUtil.isInAccountNumberFormat("1234.500"));
        assertFalse(BankUtil.isInAccountNumberFormat(null));
    }

    @Test
    public void hasValue() {
        assertTrue(BankUtil.hasValue("x"));
        assertFalse(BankUtil.hasValue(""));
        assertFalse(BankUtil.hasValue(null));
    }

    @Test
    public void formatCurrencyGroupsThousands() {
        // The expected commas hold for Locale.US, so the test sets that default and restores the
        // previous one in finally to keep other tests in the same JVM unaffected.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234,567", BankUtil.formatCurrency(1234567L));
        } finally {
            Locale.setDefault(before);
        }
    }
}
