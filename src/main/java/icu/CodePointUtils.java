/*
 * Deprecated helpers that convert between Java strings and Unicode code points, merging surrogate
 * pairs into single values.
 */
package icu;

@Deprecated
public final class CodePointUtils {
    @Deprecated
    public static int singleCodePoint(String s) {
        int count = s.length();
        boolean zero = true;
        if (count < 1 || count > 2) {
            return Integer.MAX_VALUE;
        }
        int c = Character.codePointAt(s, 0);
        // A BMP code point must fill a one-char string and a supplementary one must take both
        // chars. For example, "ab" gives 97, which is below 65536 while count is 2, so the method
        // returns Integer.MAX_VALUE.
        if ((c < 65536 ? true : false) != (count != 1 ? false : zero)) {
            return Integer.MAX_VALUE;
        }
        return c;
    }

    @Deprecated
    public static int[] toCodePoints(CharSequence cs) {
        int length = cs.length();
        // Sized to the char count, the largest possible result, since merging pairs only shortens
        // it.
        int[] tmp = new int[length];
        int i = 0;
        int count = 0;
        while (i < cs.length()) {
            char ch = cs.charAt(i);
            // The i != 0 test keeps tmp[count - 1] in bounds for a low surrogate at the start.
            if (ch >= '\udc00' && ch <= '\udfff' && i != 0) {
                char last = (char) tmp[count - 1];
                if (last >= '\ud800' && last <= '\udbff') {
                    // a low surrogate completes the preceding high surrogate
                    tmp[count - 1] = Character.toCodePoint(last, ch);
                    i++;
                    continue;
                }
            }
            tmp[count] = ch;
            i++;
            count++;
        }
        // With no merged pairs the work array is returned as it is. Otherwise it is trimmed, so a
        // letter followed by one surrogate pair (three chars) gives two code points.
        if (count == length) {
            return tmp;
        }
        int[] result = new int[count];
        System.arraycopy(tmp, 0, result, 0, count);
        return result;
    }
}
