// Stand-in for Stripe's payment authenticator (the base of the per-method authenticators).
package com.stripe.android.payments.core.authentication;

public abstract class PaymentAuthenticator<T> {
}
