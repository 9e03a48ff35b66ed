package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtils {
    /**
     * The February entry is never read. Both month loops use 28 or 29 for it.
     */
    private static final byte[] daysInMonth = TextUtils.parseBytes(
            "31,28,31,30,31,30,31,31,30,31,30,31", ',', 10
    );

    private static final int[] monthIndexes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    /**
     * Set when the class loads, so getCurrentTime and ZoneOffsets run during class initialization.
     */
    public static String lastDayMonth = getDayMonth();

    /**
     * Turns Calendar's 0-based month into 1..12. Returns -1 for any value not in monthIndexes.
     */
    private static int monthNumber(int index) {
        for (int i = 0; i < monthIndexes.length; i++) {
            if (monthIndexes[i] == index) return i + 1;
        }
        return -1;
    }

    // ---- Current time in seconds ----

    public static long getCurrentTime(boolean utc) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long t = toEpochSeconds(
                cal.get(Calendar.YEAR),
                monthNumber(cal.get(Calendar.MONTH)),
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND)
        );
        // Always adds this hour offset. When utc is false, applyZoneOffset adds a second one.
        t += ZoneOffsets.getHours(42) * 3600L;
        if (utc) return t;
        return applyZoneOffset(t);
    }

    // ---- Format seconds to time string ----

    public static String formatTime(boolean noDate, boolean withSeconds, long time) {
        // A time of 0 is treated as invalid input.
        if (time == 0) return "***error***";

        int[] fields = splitEpochSeconds(time);
        // fields: {ss, mm, hh, day, month, year}
        StringBuffer sb = new StringBuffer();
        if (!noDate) {
            sb.append(TextUtils.twoDigits(fields[3]))
                    .append('.')
                    .append(TextUtils.twoDigits(fields[4]))
                    .append('.')
                    .append(fields[5])
                    .append(' ');
        }
        sb.append(TextUtils.twoDigits(fields[2]))
                .append(':')
                .append(TextUtils.twoDigits(fields[1]));
        if (withSeconds)
            sb.append(':').append(TextUtils.twoDigits(fields[0]));
        return sb.toString();
    }

    // ---- Date change detection ----

    private static String getDayMonth() {
        long t = getCurrentTime(false);
        if (t == 0) return "***error***";
        int[] fields = splitEpochSeconds(t);
        StringBuffer sb = new StringBuffer();
        sb.append(fields[3]).append('.').append(fields[4]);
        return sb.toString();
    }

    /**
     * When the day.month text differs from the stored value, the stored value is updated. A change
     * is therefore reported only once per date.
     */
    public static boolean hasDateChanged() {
        boolean changed = !lastDayMonth.equals(getDayMonth());
        if (changed) lastDayMonth = getDayMonth();
        return changed;
    }

    // ---- Epoch conversion ----
    // Converts a calendar date and time to seconds counted from 1970; the day of month counts from 1.

    public static long toEpochSeconds(int year, int month, int day, int hour, int min, int sec) {
        // Days from 1970 plus the day of month
        int days = (year - 1970) * 365 + day - 1 + (year - 1968) / 4;
        // Adjust for leap years: count leap years between 1970 and year
        // leap years divisible by 4, 2000 included (right from 1970 to 2099)

        // Add days for months before current month in the given year
        boolean isLeap = (year % 4 == 0);
        // Leap years are years divisible by 4, 2000 included. The same rule is used again in
        // splitEpochSeconds.
        if (isLeap) days--; // the current year's leap day is added by the month loop

        for (int m = 0; m < month - 1; m++) {
            days += (m == 1) ? (isLeap ? 29 : 28) : daysInMonth[m];
        }

        // Day 1 of January 1970 gives days = 0, so midnight of that date is 0 seconds, as in Unix
        // time. splitEpochSeconds counts the same days, so the two methods round-trip.
        long seconds = days * 86400L;
        seconds += hour * 3600L;
        seconds += min * 60L;
        seconds += sec;

        return seconds;
    }

    // ---- Epoch decomposition ----
    // Returns {ss, mm, hh, day, month, year}

    public static int[] splitEpochSeconds(long t) {
        int ss = (int)(t % 60);
        int mm = (int)((t / 60) % 60);
        int hh = (int)(((t - mm * 60) / 3600) % 24);
        // Whole days since the base, plus 1, so that the loops below end with a day of month
        // counted from 1.
        int day = (int)(((t - mm * 60 - (hh * 3600)) / 86400)) + 1;

        // Find year
        int year = 1970;
        while (true) {
            boolean isLeap = (year % 4 == 0);
            int daysInYear = isLeap ? 366 : 365;
            // The test is <= so that a day equal to the year length stays in that year. This keeps
            // day within 1..daysInYear.
            if (day - daysInYear <= 0) break;
            day -= daysInYear;
            year++;
        }

        boolean isLeap = (year % 4 == 0);
        int month = 1;
        for (int m = 0; m < 12; m++) {
            int dim = (m == 1) ? (isLeap ? 29 : 28) : daysInMonth[m];
            // Same 1-based rule as the year loop. Afterwards day is 1..dim and month is 1..12.
            if (day - dim <= 0) break;
            day -= dim;
            month++;
        }

        return new int[]{ss, mm, hh, day, month, year};
    }

    // ---- Convenience wrappers ----

    public static String formatNow(boolean noDate, boolean withSeconds) {
        return formatTime(noDate, withSeconds, getCurrentTime(false));
    }

    public static long applyZoneOffset(long t) {
        return t + ZoneOffsets.getHours(41) * 3600L;
    }

    /**
     * Takes a duration in seconds. Units that are zero are left out. Leftover seconds are dropped,
     * so anything under 60 gives an empty string.
     */
    public static String formatDuration(long seconds) {
        final StringBuffer timeString = new StringBuffer();
        int count = (int) (seconds / 60 / 60 / 24); // days
        if (count != 0) timeString.append(count).append(' ').append(LocalizedText.get("A2")).append(' ');
        count = (int) ((seconds / 60 / 60) % 24); // hours
        if (count != 0) timeString.append(count).append(' ').append(LocalizedText.get("V3")).append(' ');
        count = (int) ((seconds / 60) % 60); // minutes
        if (count != 0) timeString.append(count).append(' ').append(LocalizedText.get("P4"));
        return timeString.toString();
    }

    public static String getWeekdayName() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String ret;
        // Maps the current weekday to a LocalizedText key. An unexpected value uses the Monday
        // key.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                ret = "u0";
                break;
            case Calendar.TUESDAY:
                ret = "v0";
                break;
            case Calendar.WEDNESDAY:
                ret = "w0";
                break;
            case Calendar.THURSDAY:
                ret = "x0";
                break;
            case Calendar.FRIDAY:
                ret = "y0";
                break;
            case Calendar.SATURDAY:
                ret = "z0";
                break;
            case Calendar.SUNDAY:
                ret = "A0";
                break;
            default:
                ret = "u0";
                break;
        }
        return LocalizedText.get(ret);
    }
}
