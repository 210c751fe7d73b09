// Stand-in for the zenvovel ad SDK's html renderer. It declares no canParse, so the SDK never
// picks it for a response.
package com.zenvovel.ads.renderers.modules;

import android.view.View;
import android.webkit.WebView;

import com.zenvovel.ads.AdResponse;

public final class HtmlRendererModule extends BaseRendererModule<WebView> {
    public HtmlRendererModule(View adView, AdResponse response, Listener listener) {
        super(adView, response, listener);
    }
}
