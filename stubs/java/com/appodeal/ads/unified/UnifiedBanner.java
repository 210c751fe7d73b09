// Stand-in for Appodeal UnifiedBanner, the base of network banner adapters.
package com.appodeal.ads.unified;

import com.appodeal.ads.modules.common.internal.context.ContextProvider;

public abstract class UnifiedBanner<NetworkRequestParams> {
    public abstract void load(ContextProvider contextProvider, UnifiedBannerParams params,
                              NetworkRequestParams networkParams, UnifiedBannerCallback callback);

    public abstract void onDestroy();
}
