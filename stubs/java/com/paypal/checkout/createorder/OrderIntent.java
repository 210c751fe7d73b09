// Stand-in for the PayPal Checkout SDK's order intent.
package com.paypal.checkout.createorder;

public enum OrderIntent {
    CAPTURE
}
