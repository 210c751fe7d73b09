// Stand-in for PayPal Checkout's AvailablePpBalanceView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance;

public class AvailablePpBalanceView {
    public static void g(AvailablePpBalanceView view, Boolean value) {
    }
}
