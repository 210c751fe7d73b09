// Stand-in for Amazon APS DtbOmSdkSessionManager. The app's merged dispatchers
// call its hooks (obfuscated names); here they do nothing.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public static void a(DtbOmSdkSessionManager manager) {
    }

    public static void b(DtbOmSdkSessionManager manager) {
    }

    public static void e(DtbOmSdkSessionManager manager) {
    }

    public static void g(DtbOmSdkSessionManager manager) {
    }

    public static void h(DtbOmSdkSessionManager manager) {
    }

    public static void c(DtbOmSdkSessionManager manager, View view,
                         FriendlyObstructionPurpose purpose) {
    }

    public static void f(Context context) {
    }

    public static void i(DtbOmSdkSessionManager manager, WebView webView) {
    }
}
