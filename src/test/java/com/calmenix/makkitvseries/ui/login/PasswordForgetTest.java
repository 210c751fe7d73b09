/*
 * Registers a fresh account, then drives PasswordForget. Entering the email asks the server for a
 * reset code; the code and the new password are then sent with the back button, and success ends
 * on the login screen. The code is read straight from the server with resetCode. The outcome is
 * checked by signing in with the new password, or with the old one when the code is wrong.
 */
package com.calmenix.makkitvseries.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import apiserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.TestServer;

/**
 * Resetting a forgotten password: a code is asked for the email, the code and a new password change
 * it on the server, and the login screen follows; the new password then signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordForgetTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Test
    public void theEmailedCodeResetsThePassword() throws Exception {
        String email = Accounts.register(server);
        // Stores the server's settings unchanged so the screen has them when it is built.
        Accounts.settings(server, settings -> { });
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        activity.binding.emailRequestLayout.getEditText().setText(email);
        activity.binding.resetButton.performClick();
        // The code form shows only after the server has answered the request.
        Accounts.waitFor(() -> activity.binding.formLayout.getVisibility() == View.VISIBLE);
        String code = server.resetCode(email);
        assertNotNull(code);

        activity.binding.codeLayout.getEditText().setText(code);
        activity.binding.passwordLayout.getEditText().setText("secret-2");
        activity.binding.passwordConfirmLayout.getEditText().setText("secret-2");
        activity.binding.backButton.performClick();
        Accounts.waitFor(activity::isFinishing);
        // On success the screen finishes and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Accounts.signIn(server, email, "secret-2").getToken());
    }

    @Test
    public void aWrongCodeKeepsTheFormAndThePassword() throws Exception {
        String email = Accounts.register(server);
        Accounts.settings(server, settings -> { });
        PasswordForget activity = Robolectric.buildActivity(PasswordForget.class).setup().get();
        activity.binding.emailRequestLayout.getEditText().setText(email);
        activity.binding.resetButton.performClick();
        Accounts.waitFor(() -> activity.binding.formLayout.getVisibility() == View.VISIBLE);
        // The server never issued this code, so it is rejected: the error is set on the code field
        // and the form stays.
        activity.binding.codeLayout.getEditText().setText("000000-wrong");
        activity.binding.passwordLayout.getEditText().setText("secret-2");
        activity.binding.passwordConfirmLayout.getEditText().setText("secret-2");
        activity.binding.backButton.performClick();
        Accounts.waitFor(() -> activity.binding.codeLayout.getError() != null);
        assertEquals(View.VISIBLE, activity.binding.formLayout.getVisibility());
        // The password is unchanged, so the registration password still signs in.
        assertNotNull(Accounts.signIn(server, email, "secret-1").getToken());
    }
}
