// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl.adview;

public class a_2 {
    public static Object q(a_2 controller) {
        return null;
    }

    public static void v(a_2 controller) {
    }
}
