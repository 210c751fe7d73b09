/*
 * Provides the fallback count of downloads allowed to run at once.
 */
package defaults;

public final class DefaultValues {

    /** Downloads that may run at once when the preference is unset. */
    public static final int MAX_ACTIVE_DOWNLOADS = 3;

    private DefaultValues() {
    }

    public static int getDefaultInt() {
        return MAX_ACTIVE_DOWNLOADS;
    }
}
