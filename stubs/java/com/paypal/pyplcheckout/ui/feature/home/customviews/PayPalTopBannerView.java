// Stand-in for PayPal Checkout's PayPalTopBannerView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalTopBannerView {
    public static void c(PayPalTopBannerView view, Boolean value) {
    }
}
