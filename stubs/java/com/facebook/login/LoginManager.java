// Stand-in for Facebook Login's LoginManager: nobody is logged in; logging out succeeds.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Clears nothing here; the SDK clears the current access token and profile.
     */
    public void logOut() {
    }
}
