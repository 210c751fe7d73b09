// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource.lifecycle;

public class b_2 {
    public static void d(b_2 source) {
    }
}
