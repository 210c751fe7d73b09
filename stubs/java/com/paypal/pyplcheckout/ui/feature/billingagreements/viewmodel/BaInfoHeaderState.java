// Stand-in for the PayPal Checkout SDK type BaInfoHeaderState (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel;

public class BaInfoHeaderState {
}
