// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class tl_2 {
    public static x_2 k(tl_2 source, y_2 request) {
        return null;
    }
}
