// Stand-in for PayPal Checkout's PayPalNewShippingAddressReviewView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import android.view.View;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressFieldLabels;

public class PayPalNewShippingAddressReviewView {
    public static void c(PayPalNewShippingAddressReviewView view, AddressFieldLabels labels) {
    }

    public static void k(PayPalNewShippingAddressReviewView view, View clicked) {
    }
}
