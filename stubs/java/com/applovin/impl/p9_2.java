// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import android.view.View;

import com.applovin.impl.adview.g_2;

public class p9_2 {
    public static void g(p9_2 source, View view) {
    }

    public static void i(g_2 source, Runnable task) {
    }

    public static void k(g_2 source, Runnable task) {
    }
}
