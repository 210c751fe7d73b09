// Stand-in for Stripe's model marker type.
package com.stripe.android.core.model;

public interface StripeModel {
}
