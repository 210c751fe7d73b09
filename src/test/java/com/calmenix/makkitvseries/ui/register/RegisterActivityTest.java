/*
 * Checks RegisterActivity's sign-up flow against the shared TestServer. open() stores the server's
 * settings, launches the form and fills in name, email and password. Invalid input must mark all
 * three fields and leave the server's user count unchanged. A unique email creates an account that
 * is signed in at once, goes to RegistrationSucess and from there to BaseActivity. An email the
 * server already has shows its error text in a toast, and no user is signed in.
 */
package com.calmenix.makkitvseries.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.login.Accounts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * Sign-up: the form's validation, a new account on the server that is signed in at once, the
 * success screen and on to the main screen; a taken email shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * The fields are filled but not submitted; each test clicks register itself.
     */
    private static RegisterActivity open(String name, String email, String password) {
        Accounts.settings(server, settings -> { });
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.nameLayout.getEditText().setText(name);
        activity.binding.emailLayout.getEditText().setText(email);
        activity.binding.passwordLayout.getEditText().setText(password);
        return activity;
    }

    @Test
    public void theValidationKeepsABlankNameAndABadEmailFromTheServer() {
        // The user count from the server's data before submitting; it must be the same afterwards.
        int users = server.data.getAsJsonArray("users").size();
        // A blank name, an email without "@" and a one-character password each fail validation, so
        // no request reaches the server.
        RegisterActivity activity = open("   ", "not-an-email", "é");
        activity.binding.registerButton.performClick();
        assertNotNull(activity.binding.nameLayout.getError());
        assertNotNull(activity.binding.emailLayout.getError());
        assertNotNull(activity.binding.passwordLayout.getError());
        assertEquals(users, server.data.getAsJsonArray("users").size());
    }

    @Test
    public void aNewAccountIsSignedInAndWelcomedBeforeTheMainScreen() throws Exception {
        // System.nanoTime() keeps the email unique between runs on the same server.
        String email = "newcomer-" + System.nanoTime() + "@example.com";
        // The leading space in " Al" does not stop registration, since the name is not blank.
        RegisterActivity activity = open(" Al", email, "secret-1");
        activity.binding.registerButton.performClick();
        Accounts.waitFor(activity::isFinishing);
        // The success screen is the activity started as the form finishes.
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationSucess.class.getName(), success.getComponent().getClassName());
        assertNotNull(Accounts.user(server, email));
        assertEquals(email, Accounts.session().getUser().getEmail());

        RegistrationSucess welcome = Robolectric.buildActivity(RegistrationSucess.class, success).setup().get();
        welcome.binding.continueButton.performClick();
        // The success screen's continue button leads to the main screen.
        assertEquals(BaseActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTakenEmailShowsTheServersMessage() throws Exception {
        RegisterActivity activity = open("Free", "free@example.com", "secret-1");
        activity.binding.registerButton.performClick();
        Accounts.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast());
        // A refused registration leaves the session without a user.
        assertNull(Accounts.session().getUser());
    }
}
