// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class js_2 {
    public static void b(js_2 source) {
    }
}
