// Stand-in for Amazon APS ApsInterstitialActivity. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.aps.ads.activity;

public class ApsInterstitialActivity {
    public static void c(ApsInterstitialActivity activity) {
    }
}
