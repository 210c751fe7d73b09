// Stand-in for Stripe's API error.
package com.stripe.android.core.exception;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
