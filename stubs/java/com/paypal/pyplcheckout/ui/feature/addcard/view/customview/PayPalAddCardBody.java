// Stand-in for PayPal Checkout's PayPalAddCardBody: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import android.view.View;

public class PayPalAddCardBody {
    public static void a(PayPalAddCardBody body, View view) {
    }
}
