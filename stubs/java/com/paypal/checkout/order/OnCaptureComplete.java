// Stand-in for the PayPal Checkout SDK's capture callback.
package com.paypal.checkout.order;

public interface OnCaptureComplete {
    void onCaptureComplete(CaptureOrderResult result);
}
