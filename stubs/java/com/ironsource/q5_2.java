// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class q5_2 {
    public static void J(q5_2 source) {
    }

    public static void M(q5_2 source) {
    }
}
