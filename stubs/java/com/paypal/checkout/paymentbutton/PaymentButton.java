// Stand-in for PayPal Checkout's PaymentButton: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.checkout.paymentbutton;

import android.view.View;

public class PaymentButton {
    public static void a(PaymentButton button, View view) {
    }

    public static void e(PaymentButton button) {
    }
}
