// Stand-in for PayPal Checkout's SingleLiveEvent: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.utils;

public class SingleLiveEvent {
    public static void a(SingleLiveEvent event, Object value) {
    }
}
