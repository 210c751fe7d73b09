// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import android.view.View;

public final class r4_2 {
    public static void a(r4_2 target, View view) {
    }
}
