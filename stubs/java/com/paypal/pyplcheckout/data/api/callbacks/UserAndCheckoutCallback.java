// Stand-in for PayPal Checkout's UserAndCheckoutCallback: the statics are its internal UI lambdas,
// which do nothing here because the SDK's own screens are never shown.
package com.paypal.pyplcheckout.data.api.callbacks;

import com.paypal.pyplcheckout.data.model.pojo.UserCheckoutResponse;

public class UserAndCheckoutCallback {
    public static void a(UserAndCheckoutCallback callback, UserCheckoutResponse response) {
    }
}
