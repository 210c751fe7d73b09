// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class ek_2 {
    public static void n(ek_2 source, sl_2 ad) {
    }
}
