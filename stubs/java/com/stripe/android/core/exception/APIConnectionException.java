// Stand-in for Stripe's connection error.
package com.stripe.android.core.exception;

public class APIConnectionException extends Exception {
    public APIConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
