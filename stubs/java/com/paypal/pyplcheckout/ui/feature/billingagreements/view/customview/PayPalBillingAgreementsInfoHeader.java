// Stand-in for PayPal Checkout's PayPalBillingAgreementsInfoHeader: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import com.paypal.pyplcheckout.common.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaInfoHeaderState;

public class PayPalBillingAgreementsInfoHeader {
    public static void b(PayPalBillingAgreementsInfoHeader header, Boolean value) {
    }

    public static void c(PayPalBillingAgreementsInfoHeader header, BaInfoHeaderState state) {
    }

    public static void f(PayPalBillingAgreementsInfoHeader header, ContingencyEventsModel model) {
    }
}
