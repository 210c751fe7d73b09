// Stand-in for PayPal Checkout's PayPalPoliciesAndRightsLinkView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;

public class PayPalPoliciesAndRightsLinkView {
    public static void f(String url, PayPalPoliciesAndRightsLinkView view, View clicked) {
    }

    public static void g(PayPalPoliciesAndRightsLinkView view, Boolean value) {
    }

    public static void s(PayPalPoliciesAndRightsLinkView view, Boolean value) {
    }
}
