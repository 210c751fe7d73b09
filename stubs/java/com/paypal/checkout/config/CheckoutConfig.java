// Stand-in for the PayPal Checkout SDK's configuration: the app and its PayPal client id.
package com.paypal.checkout.config;

import android.app.Application;

public class CheckoutConfig {
    public final Application application;
    public final String clientId;

    public CheckoutConfig(Application application, String clientId) {
        this.application = application;
        this.clientId = clientId;
    }
}
