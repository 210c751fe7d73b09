// Stand-in for the PayPal Checkout SDK's navigation marker type.
package com.paypal.pyplcheckout.ui.navigation.interfaces;

public interface Identifiable {
}
