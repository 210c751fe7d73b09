// Stand-in for PayPal Checkout's HomeFragment: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.fragments;

import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;

public class HomeFragment {
    public static void p(HomeFragment fragment, AddCardNavigation navigation) {
    }

    public static void s(HomeFragment fragment, Boolean value) {
    }
}
