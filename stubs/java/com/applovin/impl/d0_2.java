// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import android.view.View;

public class d0_2 {
    public static void b(d0_2 source, View view) {
    }
}
