// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

public final class m4_2 {
    public static void a(m4_2 target) {
    }
}
