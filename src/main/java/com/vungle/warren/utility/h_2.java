/*
 * Combines the raw bit patterns of two floats into one long.
 */
package com.vungle.warren.utility;

/** Packs two floats into one long, the first in the high 32 bits (the form callers unpack). */
public final class h_2 {
    public static long a(float first, float second) {
        // Without the mask, a negative second value would sign-extend and overwrite the first
        // value's bits.
        return (((long) Float.floatToRawIntBits(first)) << 32) | (((long) Float.floatToRawIntBits(second)) & 4294967295L);
    }
}
