// Stand-in for Stripe's payment method.
package com.stripe.android.model;

import com.stripe.android.core.model.StripeModel;

public class PaymentMethod implements StripeModel {
    public final String id;
    public final Type type;

    public PaymentMethod(String id, Type type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Only Card here, unlike Stripe's many.
     */
    public enum Type {
        Card
    }
}
