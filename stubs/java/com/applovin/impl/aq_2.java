// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class aq_2 {
    public static Object g1(aq_2 source, tl_2 value) {
        return null;
    }
}
