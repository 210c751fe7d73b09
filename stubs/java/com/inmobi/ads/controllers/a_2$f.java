// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.ads.controllers;

public final class a_2$f {
    public static void a(a_2 target) {
    }

    public static void b(a_2 target) {
    }
}
