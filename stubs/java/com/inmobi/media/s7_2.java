// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import android.view.View;

public final class s7_2 {
    public static void a(s7_2 target, View view) {
    }
}
