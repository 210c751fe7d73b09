// Stand-in for the PayPal auth SDK's WebViewFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

public class WebViewFragment {
    public static void n(WebViewFragment fragment, Boolean value) {
    }

    public static void o(WebViewFragment fragment, Boolean value) {
    }

    public static void p(WebViewFragment fragment, Boolean value) {
    }

    public static void q(WebViewFragment fragment, Boolean value) {
    }
}
