// Stand-in for the PayPal Checkout SDK type AddCardNavigation (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.addcard.viewmodel;

public class AddCardNavigation {
}
