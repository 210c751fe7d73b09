// Stand-in for the zenvovel ad SDK's banner module base, which the SDK builds by reflection.
package com.zenvovel.ads.banner.modules;

import android.content.Context;

import com.zenvovel.ads.AdResponse;

public abstract class BaseBannerModule {
    public BaseBannerModule(Context context, AdResponse response, Listener listener) {
    }

    public interface Listener {
    }
}
