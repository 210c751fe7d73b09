// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class at_2 {
    public static void i(at_2 source) {
    }
}
