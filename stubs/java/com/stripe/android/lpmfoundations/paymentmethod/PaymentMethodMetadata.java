// Stand-in for Stripe's PaymentMethodMetadata (only passed on by the app).
package com.stripe.android.lpmfoundations.paymentmethod;

public class PaymentMethodMetadata {
}
