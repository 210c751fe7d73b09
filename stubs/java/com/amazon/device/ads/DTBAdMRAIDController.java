// Stand-in for Amazon APS DTBAdMRAIDController. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

public class DTBAdMRAIDController {
    public static void b(DTBAdMRAIDController controller, String value) {
    }
}
