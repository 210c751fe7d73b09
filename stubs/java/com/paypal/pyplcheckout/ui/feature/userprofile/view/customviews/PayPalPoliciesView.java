// Stand-in for PayPal Checkout's PayPalPoliciesView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews;

import com.paypal.pyplcheckout.domain.userprofile.model.UserState;

public class PayPalPoliciesView {
    public static void a(PayPalPoliciesView view, UserState state) {
    }
}
