// Stand-in for Appodeal segment rule checks (obfuscated names). No segments are set here, so no
// rule matches.
package com.appodeal.ads.segments;

public final class d_2 {
    public static boolean a(i_2 rule, Object value) {
        return false;
    }

    public static boolean d(i_2 rule, Object value) {
        return false;
    }
}
