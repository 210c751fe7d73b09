// Stand-in for a zenvovel ad SDK internal class (obfuscated name). The app's merged click
// dispatcher calls its click hook; here it does nothing.
package com.zenvovel.ads;

import android.view.View;

public final class z2_2 {
    public static void b(z2_2 target, View view) {
    }
}
