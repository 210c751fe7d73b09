// Stand-in for the PayPal auth SDK's OtpLoginFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.android.platform.authsdk.otplogin.ui.login;

import android.view.View;

public class OtpLoginFragment {
    public static void r(OtpLoginFragment fragment, View view) {
    }
}
