package com.calmenix.makkitvseries.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import apiserver.ApiServer;

import app.ui.listeners.AppConfig;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;

import okhttp3.FormBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;
import start.TestServer;

/**
 * The login screen on the stand-in server: email and password, the access-code gate, Google
 * sign-in (the stand-in cancels), the website, and the device limit after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * The settings are stored unchanged before the screen is built, since the screen reads them
     * from preferences when it is created.
     */
    private static LoginActivity open() {
        Accounts.settings(server, settings -> { });
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, String email, String password) {
        activity.binding.emailLayout.getEditText().setText(email);
        activity.binding.passwordLayout.getEditText().setText(password);
    }

    @Test
    public void theRightPasswordSignsInAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = open();
        type(activity, "free@example.com", "free-pass");
        activity.binding.loginButton.performClick();
        // The screen finishes only after the server accepts the login, so this waits for that
        // answer.
        Accounts.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // The session the screen wrote now holds the signed-in user and a token.
        assertEquals("free@example.com", Accounts.session().getUser().getEmail());
        assertNotNull(Accounts.session().getSession().getToken());
    }

    @Test
    public void aWrongPasswordShowsTheLoginErrorAndTheFormAgain() throws Exception {
        LoginActivity activity = open();
        type(activity, "free@example.com", "not-the-password");
        activity.binding.loginButton.performClick();
        Accounts.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(com.calmenix.makkitvseries.R.string.dialog_login_message)));
        // After the failed login the form is back: the button is shown and the loader hidden.
        assertEquals(View.VISIBLE, activity.binding.loginButton.getVisibility());
        assertEquals(View.GONE, activity.binding.loader.getVisibility());
        assertNull(Accounts.session().getUser());
    }

    @Test
    public void anInvalidEmailIsNotSent() {
        LoginActivity activity = open();
        type(activity, "not an email", "free-pass");
        activity.binding.loginButton.performClick();
        // The address is rejected before any request is made, so the error is already set without
        // waiting.
        assertNotNull(activity.binding.emailLayout.getError());
        assertEquals(View.VISIBLE, activity.binding.loginButton.getVisibility());
    }

    @Test
    public void withApiAuthOnTheFormWaitsForAMatchingAccessCode() throws Exception {
        // This must be stored before the screen is built, so that the screen opens on the
        // access-code form instead of the login form.
        Accounts.preferences().edit().putBoolean("ENABLE_API_AUTH", true).commit();
        LoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.accessCodeLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());

        activity.binding.accessCodeInput.getEditText().setText("1357");
        activity.binding.accessCodeButton.performClick();
        // The server does not accept "1357", so the screen toasts the access_code string and keeps
        // the login form hidden.
        Accounts.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(com.calmenix.makkitvseries.R.string.access_code), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.loginLayout.getVisibility());

        activity.binding.accessCodeInput.getEditText().setText("2468");
        activity.binding.accessCodeButton.performClick();
        // The server accepts "2468": the login form appears, the access-code form hides, and the
        // code is stored under AppConfig.userToken.
        Accounts.waitFor(() -> activity.binding.loginLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.accessCodeLayout.getVisibility());
        assertEquals("2468", Accounts.preferences().getString(AppConfig.userToken, null));
    }

    @Test
    public void googleSignInThroughTheStandInEndsCancelled() throws Exception {
        LoginActivity activity = open();
        activity.binding.googleButton.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // The cancelled result is delivered by hand, since Robolectric runs no activity for the
        // started sign-in intent.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(com.calmenix.makkitvseries.R.string.google_sign_in_cancelled), ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.session().getUser());
    }

    @Test
    public void theWebsiteLinkOpensTheSettingsWebsite() {
        // The screen takes the link target from the stored settings' website_url.
        Accounts.settings(server, settings -> settings.addProperty("website_url", "https://example.com/"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.websiteLink.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/"), view.getData());
    }

    @Test
    public void atTheDeviceLimitSigningInOpensTheDevicesScreenThatHoldsTheUser() throws Exception {
        String email = Accounts.register(server);
        String token = Accounts.signIn(server, email, "secret-1").getToken();
        Accounts.post(server, "user/devices", new FormBody.Builder().add("device_id", "tv-1").add("type", "TV")
                .add("token", "").build(), token);
        // Clears the session that Accounts.signIn left, so the login screen starts signed out. The
        // device was added while the token was still held.
        Accounts.session().clear();
        // With device management on and one device allowed, the account's single device already
        // fills the limit.
        Accounts.settings(server, settings -> {
            settings.addProperty("device_management", 1);
            settings.addProperty("max_devices", 1);
        });
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, email, "secret-1");
        activity.binding.loginButton.performClick();
        Accounts.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDevicesManagement.class.getName(), next.getComponent().getClassName());
        // The devices screen receives the limit extra, whose value equals its key.
        assertEquals("isDeviceLimitReached", next.getStringExtra("isDeviceLimitReached"));
    }
}
