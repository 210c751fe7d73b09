// Stand-in for AppLovin MAX MaxNativeAdView: a plain view that shows nothing.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    // An SDK-internal lambda that merged app code calls; nothing to do here.
    public static void c(MaxNativeAdView view) {
    }
}
