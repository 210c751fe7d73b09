// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class o3_2 {
    public static void a(WindowInsets insets, Context context) {
    }
}
