// Stand-in for an IronSource SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.ironsource;

import android.view.View;

public class p6_2$a {
    public static void b(View view, p6_2 source) {
    }
}
