// Stand-in for MobileFuse MobileFuseRewardedAd. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk;

public class MobileFuseRewardedAd {
    public static void c(MobileFuseRewardedAd ad, String value) {
    }

    public static void f(MobileFuseRewardedAd ad) {
    }

    public static void g(MobileFuseRewardedAd ad) {
    }
}
