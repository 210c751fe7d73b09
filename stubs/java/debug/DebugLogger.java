// Stand-in for Compose UI's internal error helper (throwIllegalStateException).
package debug;

public final class DebugLogger {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
