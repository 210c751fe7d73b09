// Stand-in for the PayPal auth SDK's OtpErrorFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.android.platform.authsdk.otplogin.ui.error;

import android.view.View;

public class OtpErrorFragment {
    public static void o(OtpErrorFragment fragment, View view) {
    }
}
