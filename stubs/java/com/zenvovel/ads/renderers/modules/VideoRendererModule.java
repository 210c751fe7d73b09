// Stand-in for the zenvovel ad SDK's video renderer. It declares no canParse, so the SDK never
// picks it for a response.
package com.zenvovel.ads.renderers.modules;

import android.view.View;
import android.widget.VideoView;

import com.zenvovel.ads.AdResponse;

public final class VideoRendererModule extends BaseRendererModule<VideoView> {
    public VideoRendererModule(View adView, AdResponse response, Listener listener) {
        super(adView, response, listener);
    }
}
