// Stand-in for Stripe's authenticator of the methods the SDK build lacks.
package com.stripe.android.payments.core.authentication;

public class UnsupportedAuthenticator extends PaymentAuthenticator<Object> {
}
