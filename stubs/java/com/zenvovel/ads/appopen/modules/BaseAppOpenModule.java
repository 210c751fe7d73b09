// Stand-in for the zenvovel ad SDK's app open module base, which the SDK builds by reflection.
package com.zenvovel.ads.appopen.modules;

import android.content.Context;

import com.zenvovel.ads.AdResponse;

public abstract class BaseAppOpenModule {
    public BaseAppOpenModule(Context context, AdResponse response, Listener listener) {
    }

    public interface Listener {
    }
}
