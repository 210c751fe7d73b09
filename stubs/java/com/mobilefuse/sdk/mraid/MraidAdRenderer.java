// Stand-in for MobileFuse MraidAdRenderer. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk.mraid;

public class MraidAdRenderer {
    public static void a(MraidAdRenderer renderer) {
    }

    public static void d(MraidAdRenderer renderer) {
    }
}
