// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class yp_2 {
    public static class b_2 {
    }

    public static void h(b_2 source) {
    }
}
