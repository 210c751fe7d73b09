// Stand-in for PayPal Checkout's PayPalBillingAgreementsTextView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;

public class PayPalBillingAgreementsTextView {
    public static void b(PayPalBillingAgreementsTextView view, ContingencyEventsModel model) {
    }
}
