// Stand-in for IronSource LevelPlayNativeAd, named by a merged lambda only: no work here.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void d(LevelPlayNativeAd ad, AdInfo adInfo) {
    }
}
