// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class xj_2 {
    public static void f(xj_2 source) {
    }

    public static void s(xj_2 source, LevelPlayAdInfo adInfo) {
    }
}
