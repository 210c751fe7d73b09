// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class pb_2 {
    public static void c(j_2 sdk) {
    }
}
