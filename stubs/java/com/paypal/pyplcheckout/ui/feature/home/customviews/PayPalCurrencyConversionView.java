// Stand-in for PayPal Checkout's PayPalCurrencyConversionView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public class PayPalCurrencyConversionView {
    public static void b(PayPalCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void e(PayPalCurrencyConversionView view, Boolean value) {
    }

    public static void f(PayPalCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void g(PayPalCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void j(PayPalCurrencyConversionView view, EventType type, ResultData data) {
    }
}
