// Stand-in for Stripe's card parameters for a new payment method.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    public final String cardNumber;

    public PaymentMethodCreateParams(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
