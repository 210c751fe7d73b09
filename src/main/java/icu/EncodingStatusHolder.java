/*
 * Lists encoding statuses in a fixed order; defaultStatus is NOT_ENCODED's ordinal, 0.
 */
package icu;

public final class EncodingStatusHolder {
    public static final int defaultStatus = EncodingStatus.NOT_ENCODED.ordinal();

    public enum EncodingStatus {
        NOT_ENCODED,
        UNKNOWN,
        EXCLUDED,
        LIMITED_USE,
        ASPIRATIONAL,
        RECOMMENDED
    }
}
