// Stand-in for the PayPal Checkout SDK's cancel callback.
package com.paypal.checkout.cancel;

public interface OnCancel {
    void onCancel();
}
