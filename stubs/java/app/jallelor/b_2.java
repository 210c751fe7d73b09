// Stand-in for the PayPal auth SDK's login session under its obfuscated name: a gives the
// authentication state, c is the public credential.
package app.jallelor;

import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

public class b_2 {
    public final StateProvider a;
    public final String c;

    public b_2(StateProvider a, String c) {
        this.a = a;
        this.c = c;
    }

    public interface StateProvider {
        AuthenticationState getAuthState();
    }
}
