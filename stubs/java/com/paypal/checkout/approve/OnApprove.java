// Stand-in for the PayPal Checkout SDK's approval callback.
package com.paypal.checkout.approve;

public interface OnApprove {
    void onApprove(Approval approval);
}
