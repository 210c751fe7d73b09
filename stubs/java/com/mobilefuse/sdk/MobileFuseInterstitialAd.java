// Stand-in for MobileFuse MobileFuseInterstitialAd. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk;

public class MobileFuseInterstitialAd {
    public static void e(MobileFuseInterstitialAd ad, String value) {
    }
}
