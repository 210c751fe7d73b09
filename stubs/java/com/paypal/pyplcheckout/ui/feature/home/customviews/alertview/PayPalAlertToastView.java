// Stand-in for PayPal Checkout's PayPalAlertToastView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews.alertview;

public class PayPalAlertToastView {
    public static void c(PayPalAlertToastView view) {
    }
}
