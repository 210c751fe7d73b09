// Stand-in for the zenvovel ad SDK ConsentManager: no consent has been collected here.
package com.zenvovel.ads.consent;

import android.content.Context;

public final class ConsentManager {
    public static Object get(Context context) {
        return null;
    }
}
