/*
 * Transforms a 16-byte block in place using table, which must be set first and is indexed by byte
 * value to give two longs. It starts from byte 15 and works back to byte 0. Each step shifts the
 * 128-bit accumulator right by eight bits, folds the bits shifted out back in with shifts of 0, 1,
 * 2 and 7, and XORs in the entry for the next byte. The result is written back as four ints.
 */
package net.torvitia;

public final class GhashMultiplier {
	public long[][] table;
	public byte[] block;

	public GhashMultiplier() {
	}
	
	public final void multiply(byte[] out) {
		byte[] data = out;
		long[] aByteTable = table[data[15] & 255];
		long z0 = aByteTable[0];
		long z1 = aByteTable[1];
		
		for (int pos = 14; pos >= 0; --pos) {
			aByteTable = table[data[pos] & 255];
			long e = z1 << 56;
			z1 = (z1 >>> 8 | z0 << 56) ^ aByteTable[1];
			z0 = z0 >>> 8 ^ aByteTable[0] ^ e ^ e >>> 1 ^ e >>> 2 ^ e >>> 7;
		}
		
		IntBytes.putInt((int)(z0 >>> 32), 0, out);
		IntBytes.putInt((int)z0, 4, out);
		IntBytes.putInt((int)(z1 >>> 32), 8, out);
		IntBytes.putInt((int)z1, 12, out);
	}

	public GhashMultiplier(int i) {
	}
}
