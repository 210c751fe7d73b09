// Stand-in for PayPal Checkout's PayPalBillingAgreementsToggle: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaToggleState;

public class PayPalBillingAgreementsToggle {
    public static void a(PayPalBillingAgreementsToggle toggle, BaToggleState state) {
    }
}
