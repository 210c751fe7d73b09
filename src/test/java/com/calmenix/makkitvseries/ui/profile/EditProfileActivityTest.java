/*
 * Checks EditProfileActivity against the shared TestServer using the Accounts helpers. open()
 * stores the server's settings unchanged, signs in with "secret-1" and waits until the form's
 * email field shows the user, which proves the profile has loaded. Each test registers its own
 * account so that changes stay apart. One test saves a new name and password and checks the server
 * record, the session and a fresh sign-in. The other returns a file from the picker and waits for
 * the upload to reach both the server and the session.
 */
package com.calmenix.makkitvseries.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.login.Accounts;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestServer;

/**
 * Editing the account: the form shows the user, a new name and password reach the server (the
 * password as a BCrypt hash that still signs in), and a picked avatar is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Needs an account already registered on the server with password "secret-1".
     */
    private static EditProfileActivity open(String email) throws Exception {
        Accounts.settings(server, settings -> { });
        Accounts.signIn(server, email, "secret-1");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The wait ends only once the email field holds the signed-in user's email, so the form
        // has loaded before any field is edited.
        Accounts.waitFor(() -> email.equals(activity.binding.emailLayout.getEditText().getText().toString()));
        return activity;
    }

    @Test
    public void aNewNameAndPasswordAreSaved() throws Exception {
        // A fresh account per test, so the rename and the avatar do not touch another test's user.
        String email = Accounts.register(server);
        EditProfileActivity activity = open(email);
        activity.binding.nameLayout.getEditText().setText("Renamed Viewer");
        activity.binding.passwordLayout.getEditText().setText("secret-9");
        activity.binding.saveButton.performClick();
        Accounts.waitFor(activity::isFinishing);
        JsonObject user = Accounts.user(server, email);
        assertEquals("Renamed Viewer", user.get("name").getAsString());
        // BCrypt hashes begin with "$2", so the password is not stored as plain text.
        assertTrue(user.get("password").getAsString().startsWith("$2"));
        assertEquals("Renamed Viewer", Accounts.session().getUser().getName());
        // Signing in with the new password shows that the stored hash matches it.
        Accounts.signIn(server, email, "secret-9");
    }

    @Test
    public void aPickedAvatarIsUploaded() throws Exception {
        String email = Accounts.register(server);
        EditProfileActivity activity = open(email);
        activity.binding.avatarButton.performClick();
        // The avatar button must start a picker for a result with ACTION_GET_CONTENT.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // The picker's result is delivered as RESULT_OK with a file URI, as a chosen image would
        // come back.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Accounts.waitFor(() -> !Accounts.user(server, email).get("avatar").getAsString().isEmpty());
        // The server stores the avatar before its answer reaches the screen, which keeps it in the session.
        Accounts.waitFor(() -> !Accounts.session().getUser().getAvatar().isEmpty());
    }
}
