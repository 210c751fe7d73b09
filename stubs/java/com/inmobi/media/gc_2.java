// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import java.util.Map;

public final class gc_2 {
    public static void b(String url, Map params) {
    }
}
