// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import com.applovin.impl.adview.b_2;

public class tr_2 {
    public static void b(b_2 adView) {
    }
}
