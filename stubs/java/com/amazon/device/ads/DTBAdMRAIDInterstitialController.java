// Stand-in for Amazon APS DTBAdMRAIDInterstitialController. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController {
    public static void e(DTBAdMRAIDInterstitialController controller) {
    }

    public static void f(DTBAdMRAIDInterstitialController controller) {
    }

    public static void g(DTBAdMRAIDInterstitialController controller) {
    }
}
