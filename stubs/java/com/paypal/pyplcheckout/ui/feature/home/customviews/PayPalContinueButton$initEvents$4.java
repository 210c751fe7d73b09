// Stand-in for PayPal Checkout's PayPalContinueButton$initEvents$4: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class PayPalContinueButton$initEvents$4 {
    public static void a(PayPalContinueButton button, View view) {
    }
}
