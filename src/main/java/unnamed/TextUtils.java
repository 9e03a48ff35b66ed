package unnamed;

import java.util.StringTokenizer;

public final class TextUtils {
    /**
     * Reads the numbers in text, split at separator and written in the given radix.
     */
    public static byte[] parseBytes(String text, char separator, int radix) {
        StringTokenizer st = new StringTokenizer(text, String.valueOf(separator));
        // Empty tokens are skipped, so repeated separators add no entries.
        byte[] values = new byte[st.countTokens()];
        for (int i = 0; i < values.length; i++) {
            // Each value must fit -128..127. In radix 16, "ff" throws NumberFormatException.
            values[i] = Byte.parseByte(st.nextToken().trim(), radix);
        }
        return values;
    }

    /**
     * The number as text, with a leading zero below 10.
     */
    public static String twoDigits(int n) {
        // 7 gives "07". Values of 100 and up come out with three digits.
        return (n < 10 ? "0" : "") + n;
    }
}
