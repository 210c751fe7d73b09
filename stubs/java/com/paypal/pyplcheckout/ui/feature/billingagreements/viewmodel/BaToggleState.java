// Stand-in for the PayPal Checkout SDK type BaToggleState (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel;

public class BaToggleState {
}
