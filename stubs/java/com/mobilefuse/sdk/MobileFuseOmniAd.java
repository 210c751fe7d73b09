// Stand-in for MobileFuse MobileFuseOmniAd. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    public static void e(MobileFuseOmniAd ad, AdState state) {
    }

    public static void i(MobileFuseOmniAd ad, String value) {
    }

    public enum AdState {
    }
}
