// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class vo_2 {
    public static void g(vo_2 source) {
    }

    public static void h(vo_2 source) {
    }

    public static void i(vo_2 source) {
    }

    public static void k(vo_2 source) {
    }
}
