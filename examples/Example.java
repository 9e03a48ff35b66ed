/*
 * Reads a date, a time and a duration from the command line. It converts the date and time to Unix
 * seconds and back, then prints the output of each DateTimeUtils formatting and current-time
 * helper.
 */
import unnamed.DateTimeUtils;

/**
 * Run on the built classes: java -cp target/classes examples/Example.java 2024 2 29 23 59 58 93784
 * (year month day hour minute second, then a duration in seconds).
 */
public class Example {
    public static void main(String[] args) {
        int[] a = new int[6];
        for (int i = 0; i < 6; i++) a[i] = Integer.parseInt(args[i]);
        long t = DateTimeUtils.toEpochSeconds(a[0], a[1], a[2], a[3], a[4], a[5]);
        // The fields come back in reverse order, seconds first and year last, so the printed label
        // lists ss first.
        int[] f = DateTimeUtils.splitEpochSeconds(t);
        System.out.println("seconds: " + t);
        System.out.println("back {ss, mm, hh, day, month, year}: "
                + f[0] + ", " + f[1] + ", " + f[2] + ", " + f[3] + ", " + f[4] + ", " + f[5]);
        System.out.println("with date and seconds: " + DateTimeUtils.formatTime(false, true, t));
        System.out.println("time only: " + DateTimeUtils.formatTime(true, false, t));
        // For the sample 93784 this prints 1 d 2 h 3 min; the remaining 4 seconds are not shown.
        System.out.println("duration: " + DateTimeUtils.formatDuration(Long.parseLong(args[6])));
        System.out.println("now, UTC: " + DateTimeUtils.getCurrentTime(true));
        System.out.println("now, local: " + DateTimeUtils.getCurrentTime(false));
        System.out.println("formatNow: " + DateTimeUtils.formatNow(false, true));
        System.out.println("weekday: " + DateTimeUtils.getWeekdayName());
        System.out.println("date changed: " + DateTimeUtils.hasDateChanged());
    }
}
