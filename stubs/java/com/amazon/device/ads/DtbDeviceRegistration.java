// Stand-in for Amazon APS DtbDeviceRegistration. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

public class DtbDeviceRegistration {
    public static void a() {
    }
}
