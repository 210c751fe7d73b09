// Stand-in for Appodeal UnifiedBannerParams.
package com.appodeal.ads.unified;

import android.content.Context;

public interface UnifiedBannerParams {
    boolean needLeaderBoard(Context context);
}
