// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import android.view.View;

public class j2_2 {
    public interface c_2 {
        void a(View view);
    }

    public static void k(j2_2 source) {
    }
}
