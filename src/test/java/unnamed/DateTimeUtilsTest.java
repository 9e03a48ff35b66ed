/*
 * Checks DateTimeUtils against the system clock, java.time and fixed strings: UTC field-to-seconds
 * conversion, time and duration formatting, the weekday name and the once-only date-change flag.
 * Tests that depend on the clock bracket each call between two readings. reportsDateChangeOnce
 * reads and writes the static lastDayMonth field directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;

public class DateTimeUtilsTest {

    @Test
    public void currentTimeFollowsSystemClock() {
        long before = System.currentTimeMillis() / 1000;
        long utc = DateTimeUtils.getCurrentTime(true);
        long local = DateTimeUtils.getCurrentTime(false);
        long after = System.currentTimeMillis() / 1000;
        // Integer division floors both bounds, so a result taken between the readings must fall in
        // [before, after], whichever flag is passed.
        assertTrue(before <= utc && utc <= after);
        assertTrue(before <= local && local <= after);
    }

    @Test
    public void formatsTimeWithAndWithoutDateAndSeconds() {
        // 1709251198 is 2024-02-29 23:59:58 UTC, two seconds before 1 March. A false first flag
        // keeps the date, and a true second flag keeps the seconds.
        assertEquals("29.02.2024 23:59:58", DateTimeUtils.formatTime(false, true, 1709251198L));
        assertEquals("01.03.2024 00:00", DateTimeUtils.formatTime(false, false, 1709251200L));
        assertEquals("23:59:58", DateTimeUtils.formatTime(true, true, 1709251198L));
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        String before = format.format(new Date());
        String now = DateTimeUtils.formatNow(false, false);
        String after = format.format(new Date());
        assertTrue(now.equals(before) || now.equals(after));
    }

    @Test
    public void zeroTimeIsAnError() {
        assertEquals("***error***", DateTimeUtils.formatTime(false, true, 0));
    }

    @Test
    public void reportsDateChangeOnce() {
        LocalDate today = LocalDate.now();
        // lastDayMonth is expected to hold today as day.month without zero padding, for example
        // 5.3.
        assertEquals(today.getDayOfMonth() + "." + today.getMonthValue(), DateTimeUtils.lastDayMonth);
        assertFalse(DateTimeUtils.hasDateChanged());
        DateTimeUtils.lastDayMonth = "0.0";
        // No real date matches 0.0, so this call reports a change and the next call does not.
        assertTrue(DateTimeUtils.hasDateChanged());
        assertFalse(DateTimeUtils.hasDateChanged());
    }

    @Test
    public void convertsToSecondsAndBack() {
        assertEquals(1709251198L, DateTimeUtils.toEpochSeconds(2024, 2, 29, 23, 59, 58));
        assertArrayEquals(new int[]{58, 59, 23, 29, 2, 2024}, DateTimeUtils.splitEpochSeconds(1709251198L));
    }

    @Test
    public void monthAndYearEndsMatchUnixSeconds() {
        LocalDateTime[] times = {
                LocalDateTime.of(2000, 2, 29, 12, 0, 0),
                LocalDateTime.of(2000, 3, 1, 0, 0, 0),
                LocalDateTime.of(2023, 2, 28, 23, 59, 59),
                LocalDateTime.of(2023, 3, 1, 0, 0, 0),
                LocalDateTime.of(2024, 12, 31, 23, 59, 59),
                LocalDateTime.of(2025, 1, 1, 0, 0, 0),
        };
        for (LocalDateTime d : times) {
            // Expected values come from java.time at UTC. The dates straddle the end of February
            // in 2000 and 2023, and a year end.
            long t = d.toEpochSecond(ZoneOffset.UTC);
            assertEquals(d.toString(), t, DateTimeUtils.toEpochSeconds(d.getYear(), d.getMonthValue(),
                    d.getDayOfMonth(), d.getHour(), d.getMinute(), d.getSecond()));
            assertArrayEquals(d.toString(), new int[]{d.getSecond(), d.getMinute(), d.getHour(),
                    d.getDayOfMonth(), d.getMonthValue(), d.getYear()}, DateTimeUtils.splitEpochSeconds(t));
        }
    }

    @Test
    public void formatsDuration() {
        assertEquals("1 d 2 h 3 min", DateTimeUtils.formatDuration(93784));
    }

    @Test
    public void durationLeavesOutZeroUnitsAndSeconds() {
        // 86519 keeps the day and the minute but drops the zero hours. 7200 gives 2 h with a
        // trailing space.
        assertEquals("", DateTimeUtils.formatDuration(59));
        assertEquals("1 d 1 min", DateTimeUtils.formatDuration(86400 + 60 + 59));
        assertEquals("2 h ", DateTimeUtils.formatDuration(7200));
    }

    @Test
    public void namesToday() {
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                DateTimeUtils.getWeekdayName());
    }
}
