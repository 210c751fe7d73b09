// Stand-in for the PayPal Checkout SDK's error callback.
package com.paypal.checkout.error;

public interface OnError {
    void onError(ErrorInfo errorInfo);
}
