// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

public final class u7_2 {
    public static void a(u7_2 target) {
    }
}
