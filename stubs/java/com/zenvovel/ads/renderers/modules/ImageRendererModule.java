// Stand-in for the zenvovel ad SDK's image renderer. It declares no canParse, so the SDK never
// picks it for a response.
package com.zenvovel.ads.renderers.modules;

import android.view.View;
import android.widget.ImageView;

import com.zenvovel.ads.AdResponse;

public final class ImageRendererModule extends BaseRendererModule<ImageView> {
    public ImageRendererModule(View adView, AdResponse response, Listener listener) {
        super(adView, response, listener);
    }
}
