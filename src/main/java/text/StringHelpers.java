/*
 * Joins a prefix and a long in that order, though the value comes first in the arguments:
 * appendLong(42, "page ") gives "page 42".
 */
package text;

// R8 outline of a string concatenation: the prefix, then the number.
public final class StringHelpers {
    public static String appendLong(long value, String prefix) {
        return prefix + value;
    }
}
