// Stand-in for PayPal Checkout's AccessibilityUtilsKt: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.utils;

import android.view.View;

public class AccessibilityUtilsKt {
    public static void a(View view) {
    }
}
