// Stand-in for Amazon APS DTBMetricsProcessor. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

import java.util.List;

public class DTBMetricsProcessor {
    public static void a(DTBMetricsProcessor processor, List metrics) {
    }

    public static void b(DTBMetricsProcessor processor) {
    }
}
