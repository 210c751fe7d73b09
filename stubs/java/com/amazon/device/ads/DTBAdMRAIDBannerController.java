// Stand-in for Amazon APS DTBAdMRAIDBannerController. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

import java.util.Map;

public class DTBAdMRAIDBannerController {
    public static void g(DTBAdMRAIDBannerController controller) {
    }

    public static void i(DTBAdMRAIDBannerController controller) {
    }

    public static void j(DTBAdMRAIDBannerController controller) {
    }

    public static void k(DTBAdMRAIDBannerController controller) {
    }

    public static void m(DTBAdMRAIDBannerController controller) {
    }

    public static void p(DTBAdMRAIDBannerController controller) {
    }

    public static void t(DTBAdMRAIDBannerController controller) {
    }

    public static void h(DTBAdMRAIDBannerController controller, Map params) {
    }
}
