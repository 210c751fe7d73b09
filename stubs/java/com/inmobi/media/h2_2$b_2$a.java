// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.media;

import android.webkit.WebView;

public final class h2_2$b_2$a {
    public static void a(WebView webView) {
    }
}
