// Stand-in for Unity Ads' banner view: a plain view that shows nothing; load does nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Loads nothing, unlike Unity Ads, which requests a banner ad.
     */
    public void load() {
    }
}
