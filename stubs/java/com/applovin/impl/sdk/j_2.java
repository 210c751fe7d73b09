// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl.sdk;

public class j_2 {
    public static void g(j_2 sdk) {
    }

    public static void l(j_2 sdk) {
    }

    public static void n(j_2 sdk, String value) {
    }

    public static void o(j_2 sdk) {
    }

    public static void p(j_2 sdk) {
    }
}
