// Stand-in for the PayPal auth SDK's authentication state.
package com.paypal.android.platform.authsdk.authinterface;

public enum AuthenticationState {
    LoggedIn
}
