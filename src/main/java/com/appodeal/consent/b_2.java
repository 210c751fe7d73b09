/*
 * Wraps one object for two callbacks: as an RxJava Function it passes each value through
 * unchanged, and when a PayPal capture finishes it casts the wrapped object to Payment and posts a
 * SUCCESS PaymentStatus, with no second value, to its payment manager's paypalResult.
 */
package com.appodeal.consent;

import app.network.PaymentStatus;

import com.calmenix.makkitvseries.ui.payment.Payment;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;

/**
 * PayPal captured the approved order: the payment screen shows it as paid.
 */
public final class b_2 implements OnCaptureComplete, io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final Object a;

    public b_2(Object target) {
        this.a = target;
    }

    // The consent screen's fetched entries (CallbackAdapter) go to its list as they come.
    @Override
    public Object apply(Object items) {
        return items;
    }

    @Override
    public void onCaptureComplete(CaptureOrderResult result) {
        ((Payment) a).paymentManager.paypalResult.setValue(new PaymentStatus(PaymentStatus.Status.SUCCESS, null));
    }
}
