// Stand-in for Stripe's default return URL.
package com.stripe.android.payments;

public class DefaultReturnUrl {
    public final String packageName;

    public DefaultReturnUrl(String packageName) {
        this.packageName = packageName;
    }
}
