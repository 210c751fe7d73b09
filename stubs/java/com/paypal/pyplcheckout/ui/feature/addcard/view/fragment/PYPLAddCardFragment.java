// Stand-in for PayPal Checkout's PYPLAddCardFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addcard.view.fragment;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;

public class PYPLAddCardFragment {
    public static void n(PYPLAddCardFragment fragment, AddCardNavigation navigation) {
    }

    public static void o(PYPLAddCardFragment fragment, AddCardAlertViewState state) {
    }
}
