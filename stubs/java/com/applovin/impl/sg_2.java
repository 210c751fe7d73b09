// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class sg_2 {
    public static void o(sg_2 source) {
    }

    public static void s(sg_2 source) {
    }

    public static void t(sg_2 source) {
    }
}
