// Stand-in for the zenvovel ad SDK's renderer module base, which the SDK builds by reflection.
package com.zenvovel.ads.renderers.modules;

import android.view.View;

import com.zenvovel.ads.AdResponse;

public abstract class BaseRendererModule<T extends View> {
    public BaseRendererModule(View adView, AdResponse response, Listener listener) {
    }

    public interface Listener {
    }
}
