// Stand-in for Stripe's return-URL authenticator (only built by the app's injection).
package com.stripe.android.payments.core.authentication;

import com.stripe.android.payments.DefaultReturnUrl;
import dagger.Lazy;

public class ReturnUrlAuthenticator {
    public final Lazy<?> registry;
    public final DefaultReturnUrl defaultReturnUrl;

    public ReturnUrlAuthenticator(Lazy<?> registry, DefaultReturnUrl defaultReturnUrl) {
        this.registry = registry;
        this.defaultReturnUrl = defaultReturnUrl;
    }
}
