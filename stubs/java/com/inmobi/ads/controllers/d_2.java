// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.ads.controllers;

public final class d_2 {
    public static void z(d_2 target) {
    }

    public static void C(d_2 target) {
    }
}
