// Stand-in for MobileFuse MobileFuseBannerAd. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk;

public class MobileFuseBannerAd {
    public static void b(MobileFuseBannerAd ad) {
    }
}
