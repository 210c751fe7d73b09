/*
 * Static helpers copy a slice of one object array into another through System.arraycopy, taking
 * the arguments in the order Kotlin's copyInto uses.
 */
package collections;

/** Array range copies, as Kotlin's copyInto makes them. */
public final class ArrayCopies {

    private ArrayCopies() {
    }

    // The elements before end, copied to the start of destination.
    public static void copyRangeDefault(Object[] source, int destinationOffset, Object[] destination, int end, int unused) {
        // Elements 0 to end-1 of source land at destinationOffset onward; end 3 with offset 2
        // fills destination[2..4].
        System.arraycopy(source, 0, destination, destinationOffset, end);
    }

    public static void copyRange(Object[] source, int destinationOffset, Object[] destination, int start, int end) {
        // Copies end minus start elements; start 2, end 5 copies source[2..4].
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
