// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

public class kt_2 {
    public static void e(kt_2 source, tn_2 sessionData) {
    }
}
