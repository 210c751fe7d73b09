// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

public final class m1_2 {
    public static void d(m1_2 target) {
    }

    public static void e(m1_2 target) {
    }
}
