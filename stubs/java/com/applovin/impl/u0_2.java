// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

public class u0_2 {
    public static void k(u0_2 source) {
    }
}
