/*
 * Writes an int into four bytes of out, starting at offset, most significant first. For example,
 * 0x01020304 becomes 1, 2, 3, 4. out must have room for offset+3.
 */
package net.torvitia;

public final class IntBytes {
    // Big-endian, as GHASH blocks are.
    public static void putInt(int value, int offset, byte[] out) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }
}
