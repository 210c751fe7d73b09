// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class ge_2 {
    public static Object x(ge_2 source, tl_2 value) {
        return null;
    }

    public static Object y(tl_2 value) {
        return null;
    }
}
