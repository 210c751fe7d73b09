// Stand-in for the PayPal Checkout SDK type AddCardAlertViewState (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.addcard.viewmodel;

public class AddCardAlertViewState {
}
