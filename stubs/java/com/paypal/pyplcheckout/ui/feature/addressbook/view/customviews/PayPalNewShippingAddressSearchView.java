// Stand-in for PayPal Checkout's PayPalNewShippingAddressSearchView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

public class PayPalNewShippingAddressSearchView {
    public static void e(PayPalNewShippingAddressSearchView view, String query) {
    }
}
