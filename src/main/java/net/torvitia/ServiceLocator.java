/*
 * Lazily creates one shared ServiceLocator together with a PrefsStore. init then attaches an
 * AppConfig, built from a Context and a debug flag, to that store. getInstance is synchronized, so
 * only one instance is created even when threads race. init reads the static prefs, so getInstance
 * must run first or prefs is null. Both methods also advance static counters with bitwise forms of
 * addition.
 */
package net.torvitia;

import android.content.Context;

public final class ServiceLocator {
	public static PrefsStore prefs;
	public static ServiceLocator instance;
	public static int stateCode;
	public static int stateMark = 1;

	public ServiceLocator() {
	}

	public static synchronized ServiceLocator getInstance(){
		stateMark = (-2 - ~(stateCode + 80)) % 128;
		if(instance == null){
			instance = new ServiceLocator(0);
			prefs = new PrefsStore();
			int mark = stateMark;
			stateCode = androidx.datastore.preferences.protobuf.s0_2.b(mark & 0x3a, mark | 0x3a, 1, 128);
		}
		ServiceLocator current = instance;
		int code = stateCode;
		int mixed = code & ~0x35 | ~code & 0x35;
		int carry = -(-((code & 0x35) << 1));
		stateMark = ((mixed ^ carry) + ((carry & mixed) << 1)) % 128;
		return current;
	}

	public final void init(Context context, boolean isDebug){
		AppConfig cfg = new AppConfig(context, isDebug);
		PrefsStore store = ServiceLocator.prefs;
		int mark = PrefsStore.stateMark;
		store.config = cfg;
		PrefsStore.stateCode = (((mark | 0x5f) << 1) - (mark ^ 0x5f)) % 128;
		int code = stateCode;
		int common = code & 0x7d;
		int merged = -(-(code ^ 0x7d | common));
		stateMark = (((common | merged) << 1) - (merged ^ common)) % 128;
	}

	public ServiceLocator(int i) {
	}

}
