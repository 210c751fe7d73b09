// Stand-in for the PayPal auth SDK's SplitLoginFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.android.platform.authsdk.splitlogin.ui;

import android.view.View;

public class SplitLoginFragment {
    public static void n(SplitLoginFragment fragment, View view) {
    }

    public static void p(SplitLoginFragment fragment, View view) {
    }
}
