// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

public class b_2 {
    public static Object F(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object H(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object J(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object K(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object L(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object T(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object W(b_2 ad, tl_2 value) {
        return null;
    }

    public static Object M(k_2 ad, tl_2 value) {
        return null;
    }
}
