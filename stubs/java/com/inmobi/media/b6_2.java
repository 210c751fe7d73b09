// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

public final class b6_2 {
    public static void d(b6_2 target) {
    }

    public static void e(b6_2 target) {
    }
}
