// Stand-in for PayPal Checkout's PayPalAddCardNoFIHeader: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.addcard.view.customview;

import android.view.View;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;

public class PayPalAddCardNoFIHeader {
    public static void a(PayPalAddCardNoFIHeader header, AddCardLoadingState state) {
    }

    public static void b(PayPalAddCardNoFIHeader header, View view) {
    }
}
