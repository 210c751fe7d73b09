// Stand-in for the PayPal Checkout SDK's auth view model (its state type is only passed on).
package com.paypal.pyplcheckout.ui.feature.auth.viewmodel;

public class AuthViewModel {
    public static class TokenToCodeTransferState {
    }
}
