// Stand-in for PayPal Checkout's PayPalCryptoCurrencyConversionView: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.View;
import com.paypal.pyplcheckout.common.events.EventType;
import com.paypal.pyplcheckout.common.events.ResultData;

public class PayPalCryptoCurrencyConversionView {
    public static void a(PayPalCryptoCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void b(PayPalCryptoCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void d(PayPalCryptoCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void e(PayPalCryptoCurrencyConversionView view, Boolean value) {
    }

    public static void f(PayPalCryptoCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void g(PayPalCryptoCurrencyConversionView view, EventType type, ResultData data) {
    }

    public static void h(PayPalCryptoCurrencyConversionView view, View clicked) {
    }
}
