// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class r0_2 {
    public static void I(s0_2.a_2 listener, s0_2 value) {
    }

    public static void O(s0_2.a_2 listener, s0_2 value) {
    }

    public static void R(s0_2.a_2 listener, s0_2 value) {
    }

    public static void n(s0_2.a_2 listener, Exception error, s0_2 value) {
    }

    public static void N(r0_2 source) {
    }
}
