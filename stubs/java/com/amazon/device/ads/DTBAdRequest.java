// Stand-in for Amazon APS DTBAdRequest. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

public class DTBAdRequest {
    public static void a(DTBAdRequest request) {
    }

    public static void c(DTBAdRequest request) {
    }
}
