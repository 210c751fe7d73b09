// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class pc_2 {
    public static void G(pc_2 source) {
    }

    public static void H(pc_2 source) {
    }

    public static void I(pc_2 source) {
    }

    public static void J(pc_2 source) {
    }
}
