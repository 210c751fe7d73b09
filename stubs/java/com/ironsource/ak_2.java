// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

public class ak_2 {
    public static void j(ak_2 source) {
    }

    public static void r(ak_2 source) {
    }

    public static void t(ak_2 source) {
    }

    public static void v(ak_2 source) {
    }

    public static void k(ak_2 source, LevelPlayAdError error) {
    }
}
