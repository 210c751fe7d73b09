// Stand-in for the PayPal Checkout SDK's order app context.
package com.paypal.checkout.order;

import com.paypal.checkout.createorder.UserAction;

/**
 * Only userAction here; the SDK's also has brandName, shippingPreference.
 */
public class AppContext {
    public final UserAction userAction;

    AppContext(UserAction userAction) {
        this.userAction = userAction;
    }

    public static class Builder {
        private UserAction userAction;

        public Builder userAction(UserAction userAction) {
            this.userAction = userAction;
            return this;
        }

        public AppContext build() {
            return new AppContext(userAction);
        }
    }
}
