/*
 * updateState sets state to stateMark + 31, then stateMark to state + 37, each reduced by % 128.
 * From the starting stateMark of 1, state becomes 32 and stateMark becomes 69.
 */
package net.torvitia;

public final class StateHolder {
	public static StateHolder instance;
	public static int state;
	public static int stateMark = 1;
	
	public int count;
	
	public static void updateState(){
		int mark = stateMark;
		int doubled = (mark | 0x1f) << 1;
		int negated = -(mark ^ 0x1f);
		int next = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
		state = next;
		stateMark = ((next & 0x25) + (next | 0x25)) % 128;
	}
}
