// Stand-in for Stripe's PaymentConfiguration: the publishable key and account id, kept in the
// SDK's preferences file.
package com.stripe.android;

import android.content.Context;
import android.content.SharedPreferences;

public class PaymentConfiguration {
    public static PaymentConfiguration d;

    public final String publishableKey;
    public final String stripeAccountId;

    public PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }

    public static void init(Context context, String publishableKey) {
        // The account id is always null here, while the SDK's init also accepts an optional
        // account id and keeps it.
        d = new PaymentConfiguration(publishableKey, null);
        new b_2(context).a.edit().putString("key_publishable_key", publishableKey).apply();
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (d == null) {
            String publishableKey = new b_2(context).a.getString("key_publishable_key", null);
            if (publishableKey == null) {
                throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
            }
            d = new PaymentConfiguration(publishableKey, null);
        }
        return d;
    }

    public static final class b_2 {
        public final SharedPreferences a;

        public b_2(Context context) {
            a = context.getApplicationContext().getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
        }
    }
}
