// Stand-in for the PayPal Checkout SDK's actions on an approved order.
package com.paypal.checkout.order;

public interface OrderActions {
    void capture(OnCaptureComplete onComplete);
}
