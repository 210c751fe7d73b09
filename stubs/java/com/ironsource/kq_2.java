// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class kq_2 {
    public static final kq_2 b = new kq_2();

    public static void f(zp_2 source) {
    }

    public static void h(fq_2 source) {
    }

    public void c(zp_2 source) {
    }
}
