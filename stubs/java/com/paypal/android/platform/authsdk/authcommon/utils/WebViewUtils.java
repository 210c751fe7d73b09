// Stand-in for the PayPal auth SDK's web view helpers.
package com.paypal.android.platform.authsdk.authcommon.utils;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class WebViewUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // The answer of the SSL-error dialog: continue only when the user chose to.
        public void handleSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                handler.proceed();
            } else {
                handler.cancel();
            }
        }
    }
}
