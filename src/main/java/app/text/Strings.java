/*
 * Null-safe emptiness test: null and zero-length text both count as empty.
 */
package app.text;

public final class Strings {
    private Strings() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
