// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import android.view.View;

public final class m8_2 {
    public static void a(m8_2 target, a8_2 ad, View view) {
    }
}
