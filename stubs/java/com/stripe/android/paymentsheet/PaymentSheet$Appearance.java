// Stand-in for Stripe's PaymentSheet$Appearance (only passed on by the app).
package com.stripe.android.paymentsheet;

public class PaymentSheet$Appearance {
}
