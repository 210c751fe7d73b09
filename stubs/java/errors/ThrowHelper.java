// Stand-in for Compose UI geometry's internal error helper: an unspecified Size has no center.
package errors;

public final class ThrowHelper {
    public static void fail() {
        throw new IllegalStateException("Size is unspecified");
    }
}
