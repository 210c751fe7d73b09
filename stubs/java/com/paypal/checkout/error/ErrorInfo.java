// Stand-in for the PayPal Checkout SDK's error details.
package com.paypal.checkout.error;

public class ErrorInfo {
    public final String reason;

    public ErrorInfo(String reason) {
        this.reason = reason;
    }
}
