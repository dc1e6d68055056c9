/*
 * Checks DateUtil's conversions between Shamsi and Miladi strings in both directions, part
 * ordering by the kind argument, day-of-week numbers, malformed input, and the helpers based on
 * the current date and time. Clock-dependent expectations come from java.time, and Shamsi results
 * are turned back into LocalDate through Sh2Mil, so these tests hold on any day they run.
 */
package com.dorvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import org.junit.Test;

public class DateUtilTest {

    /**
     * Matches the output of Sh2Mil with YMD, so that output parses directly.
     */
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    // Miladi date of a Shamsi yyyy/mm/dd, through the code under test, as java.time writes it
    private static LocalDate miladi(String shamsi) {
        return LocalDate.parse(DateUtil.Sh2Mil(shamsi, "YMD"), YMD);
    }

    // Sun=1 ... Sat=7, as Calendar counts
    private static int calendarDay(LocalDate d) {
        // getValue gives Mon=1 through Sun=7. Taking % 7 + 1 maps Sun 7 to 1 and Sat 6 to 7, so
        // Fri 5 becomes 6.
        return d.getDayOfWeek().getValue() % 7 + 1;
    }

    @Test
    public void sh2MilConverts() {
        // Azar 1, 1404 is 2025-11-22
        assertEquals("2025/12/16", DateUtil.Sh2Mil("1404/09/25", "YMD"));
    }

    @Test
    public void sh2MilOrdersPartsByMkind() {
        assertEquals("21/03/2025", DateUtil.Sh2Mil("1404/01/01", "DMY"));
        assertEquals("03/21/2025", DateUtil.Sh2Mil("1404/01/01", "MDY"));
    }

    @Test
    public void fnMil2ShaConvertsWithSeparator() {
        // The Miladi input is month/day/two-digit year, with single-digit months allowed, as the
        // other tests show. The second argument is the separator between the Shamsi parts.
        assertEquals("1404-09-25", DateUtil.fnMil2Sha("12/16/25", "-"));
    }

    @Test
    public void leapYearEndAndNewYearBothWays() {
        // Day 30 of month 12 exists in 1403 and the next day starts 1404, so both directions must
        // cross the year boundary.
        assertEquals("2025/03/20", DateUtil.Sh2Mil("1403/12/30", "YMD"));
        assertEquals("2025/03/21", DateUtil.Sh2Mil("1404/01/01", "YMD"));
        assertEquals("1403/12/30", DateUtil.fnMil2Sha("3/20/25", "/"));
        assertEquals("1404/01/01", DateUtil.fnMil2Sha("3/21/25", "/"));
    }

    @Test
    public void dayOfWeek() {
        assertEquals(calendarDay(LocalDate.of(2025, 3, 21)), DateUtil.getDayOfShamsi("14040101"));
        assertEquals(calendarDay(LocalDate.of(2025, 12, 16)), DateUtil.getDayOfMilady("20251216"));
    }

    @Test
    public void dayOfWeekOfMalformedDateIsZero() {
        // Non-digit characters, or a string too short for yyyymmdd, give 0 instead of throwing.
        assertEquals(0, DateUtil.getDayOfShamsi("14xx0101"));
        assertEquals(0, DateUtil.getDayOfShamsi("1404"));
        assertEquals(0, DateUtil.getDayOfMilady("2025ab01"));
    }

    @Test
    public void todayAndNow() {
        LocalDate now = LocalDate.now();
        String t = DateUtil.today();
        // today() with no separator returns yyyymmdd, so the test slices it into yyyy/mm/dd before
        // converting it back.
        assertEquals(now, miladi(t.substring(0, 4) + "/" + t.substring(4, 6) + "/" + t.substring(6)));
        assertEquals(now, miladi(DateUtil.today("-").replace('-', '/')));
        assertEquals(now.toString(), DateUtil.nowTime("yyyy-MM-dd"));
        // Two clock reads may fall a second or two apart, or straddle midnight and differ by
        // almost 86400 seconds. Both cases are accepted.
        long off = Duration.between(LocalTime.parse(DateUtil.nowTime(), DateTimeFormatter.ofPattern("HHmmss")),
                LocalTime.now()).abs().getSeconds();
        assertTrue(off <= 2 || off >= 86398);
        // The minute is read both before and after getDateTime, so the pattern still matches if
        // the minute changes between the calls. The result ends in seconds followed by two spaces.
        String before = DateUtil.nowTime("HH:mm");
        String dateTime = DateUtil.getDateTime();
        assertTrue(dateTime.matches(DateUtil.today("/") + " (" + before + "|" + DateUtil.nowTime("HH:mm") + "):\\d\\d  "));
        // The value is today's yyyymmdd followed by six digits.
        assertTrue(DateUtil.msgDateTime().matches(DateUtil.today() + "\\d{6}"));
    }

    @Test
    public void rollsMoveTodayAcrossYears() {
        LocalDate now = LocalDate.now();
        // Offsets larger than a year check that rolling carries across both month and year ends.
        assertEquals(now.plusDays(400), miladi(DateUtil.rollDay(400)));
        assertEquals(now.plusMonths(-13), miladi(DateUtil.rollMonth(-13)));
        assertEquals(now.withYear(now.getYear() - 3), miladi(DateUtil.rollYear(-3)));
    }

    @Test
    public void subTractGivesYearDifference() {
        // These two dates are just under four years apart and give 3, so partial years are
        // dropped.
        assertEquals(3, DateUtil.subTract("14000101", "14031230"));
    }
}
