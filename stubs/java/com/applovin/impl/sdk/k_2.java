// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 source) {
    }
}
