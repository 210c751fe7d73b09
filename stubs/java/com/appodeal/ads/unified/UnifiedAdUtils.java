// Stand-in for Appodeal UnifiedAdUtils.
package com.appodeal.ads.unified;

import android.content.Context;

public final class UnifiedAdUtils {
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
