// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class bt_2 {
    public static void i(bt_2 source) {
    }
}
