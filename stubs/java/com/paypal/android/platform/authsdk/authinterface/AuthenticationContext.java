// Stand-in for the PayPal auth SDK's authentication context.
package com.paypal.android.platform.authsdk.authinterface;

public interface AuthenticationContext {
    String getFlowName();

    AuthenticationState getAuthState();
}
