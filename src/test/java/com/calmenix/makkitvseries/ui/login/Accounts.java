/*
 * Static helpers shared by the account screens' tests. Requests go to the test server over real
 * HTTP with OkHttp. The session and settings are written into the app's "Preferences" shared
 * preferences, the file the screens read, so a test can prepare both server state and local state
 * before building an activity. waitFor is how tests wait for answers that arrive on the app's
 * background threads.
 */
package com.calmenix.makkitvseries.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import prefs.AuthSession;

import settings.SettingsRepository;

/**
 * What the account screens' tests share: accounts on the stand-in server, the signed-in session the
 * screens read, the settings they read, and waiting for the server's answers.
 */
public final class Accounts {

    /**
     * Counter that, together with the clock, keeps registered emails unique within a test class
     * and across classes in the run.
     */
    private static int next;

    private Accounts() {
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /**
     * Gives the AuthSession the same preferences and editor the screens use, so saving or clearing
     * a user here is exactly what the screens see.
     */
    public static AuthSession session() {
        AuthSession session = new AuthSession(0);
        session.preferences = preferences();
        session.editor = preferences().edit();
        return session;
    }

    /** A new account on the server, so that tests that change one leave the others as they are. */
    public static String register(ApiServer server) throws Exception {
        // Every account gets the password "secret-1", which callers then use to sign in.
        String email = "viewer" + (++next) + "-" + System.nanoTime() + "@example.com";
        post(server, "register", new FormBody.Builder().add("name", "Viewer " + next).add("email", email)
                .add("password", "secret-1").build(), null);
        return email;
    }

    /** Signs the account in the way the login screen leaves it: the user's record with its token. */
    public static UserAuthInfo signIn(ApiServer server, String email, String password) throws Exception {
        UserAuthInfo user = new Gson().fromJson(post(server, "login",
                new FormBody.Builder().add("email", email).add("password", password).build(), null), UserAuthInfo.class);
        // The login response is parsed into UserAuthInfo and saved to the session, so screens
        // built afterwards start signed in.
        session().saveUser(user);
        return user;
    }

    /**
     * Posts a form to the server path and returns the response body as a string. The Authorization
     * header is added only when a token is given, and try-with-resources closes the response.
     */
    public static String post(ApiServer server, String path, FormBody form, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The server's settings with the test's changes, as the splash would have stored them. */
    public static void settings(ApiServer server, Consumer<JsonObject> change) {
        // The deep copy leaves the server's own settings unchanged, and every call starts again
        // from them, so only this call's changes are added.
        JsonObject settings = server.data.getAsJsonObject("settings").deepCopy();
        change.accept(settings);
        SettingsRepository repository = new SettingsRepository();
        repository.preferences = preferences();
        repository.editor = preferences().edit();
        repository.saveSettings(new Gson().fromJson(settings, Settings.class));
    }

    /**
     * Linear search of the server's users by email; returns null when none matches.
     */
    public static JsonObject user(ApiServer server, String email) {
        for (int i = 0; i < server.data.getAsJsonArray("users").size(); i++) {
            JsonObject user = server.data.getAsJsonArray("users").get(i).getAsJsonObject();
            if (user.get("email").getAsString().equals(email)) {
                return user;
            }
        }
        return null;
    }

    /** Runs the main looper, letting the app's background threads answer, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, idling the main looper each time so that posted
        // callbacks run. Past the deadline it fails the test with "timed out".
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
