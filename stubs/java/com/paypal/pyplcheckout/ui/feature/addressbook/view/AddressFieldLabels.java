// Stand-in for the PayPal Checkout SDK type AddressFieldLabels (only passed on by the app).
package com.paypal.pyplcheckout.ui.feature.addressbook.view;

public class AddressFieldLabels {
}
