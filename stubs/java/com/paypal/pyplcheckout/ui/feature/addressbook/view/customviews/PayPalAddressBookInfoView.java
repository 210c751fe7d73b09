// Stand-in for PayPal Checkout's PayPalAddressBookInfoView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import com.paypal.pyplcheckout.ui.utils.DialogMaker;

public class PayPalAddressBookInfoView {
    public static void c(PayPalAddressBookInfoView view, DialogMaker dialog) {
    }

    public static void g(PayPalAddressBookInfoView view, DialogMaker dialog) {
    }
}
