/*
 * Multiplies a value by a multiplier in int arithmetic, so a product too large for an int wraps
 * around.
 */
package util;

/**
 * Arithmetic outline of com.google.android.exoplayer2.analytics.u_2.b (R8 hash-code outline:
 * the running sum times the multiplier).
 */
public final class RoundingMath {
    public static int combine(int value, int multiplier) {
        return value * multiplier;
    }
}
