// Stand-in for PayPal Checkout's ShippingView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public class ShippingView {
    public static void b(ShippingView view, EventType type, ResultData data) {
    }

    public static void n(ShippingView view, Boolean value) {
    }
}
