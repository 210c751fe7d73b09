// Stand-in for Amazon APS ApsMraidHandler. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.aps.ads.util;

public class ApsMraidHandler {
    public static void e(ApsMraidHandler handler) {
    }
}
