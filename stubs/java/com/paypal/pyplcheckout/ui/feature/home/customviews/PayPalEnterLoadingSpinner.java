// Stand-in for PayPal Checkout's PayPalEnterLoadingSpinner: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

public class PayPalEnterLoadingSpinner {
    public static void a(PayPalEnterLoadingSpinner spinner, Boolean show) {
    }

    public static void b(PayPalEnterLoadingSpinner spinner, LoadingTextPhases phases) {
    }

    public static class LoadingTextPhases {
    }
}
