// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource.sdk.controller;

import com.ironsource.kd_2;

public class v_2 {
    public static void a(v_2 source, kd_2 event) {
    }
}
