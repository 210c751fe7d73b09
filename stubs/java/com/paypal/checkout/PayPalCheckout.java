// Stand-in for the PayPal Checkout SDK's entry point. Billing answers unpaid: every checkout is
// cancelled by the buyer, unless a test has called setApprovedForTest(true).
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.config.CheckoutConfig;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;
import com.paypal.checkout.order.CaptureOrderResult;

public final class PayPalCheckout {
    private static boolean approvedForTest;
    private static CheckoutConfig config;
    private static OnApprove onApprove;
    private static OnCancel onCancel;
    private static OnError onError;

    private PayPalCheckout() {
    }

    public static void setApprovedForTest(boolean approved) {
        approvedForTest = approved;
    }

    public static void setConfig(CheckoutConfig checkoutConfig) {
        config = checkoutConfig;
    }

    public static void registerCallbacks(OnApprove approve, OnCancel cancel, OnError error) {
        onApprove = approve;
        onCancel = cancel;
        onError = error;
    }

    // The SDK's sheet answers on the main thread after the call returns.
    public static void startCheckout(CreateOrder createOrder) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || config.clientId == null || config.clientId.isEmpty()) {
                if (onError != null) {
                    onError.onError(new ErrorInfo("PayPal checkout is not configured."));
                }
                return;
            }
            // Unlike the PayPal SDK, which sends the order request to PayPal and returns the id
            // PayPal assigns, this ignores the request and builds the id from System.nanoTime().
            createOrder.create((order, onOrderCreated) -> {
                if (onOrderCreated != null) {
                    onOrderCreated.onCreated("ORDER-" + System.nanoTime());
                }
            });
            if (approvedForTest && onApprove != null) {
                onApprove.onApprove(new Approval(onComplete -> onComplete.onCaptureComplete(new CaptureOrderResult())));
            } else if (onCancel != null) {
                onCancel.onCancel();
            }
        });
    }
}
