/*
 * Shared steps for the movie screen tests. Server settings are merged with a test's changes and
 * stored through the app's own SettingsRepository. A session is signed in over Retrofit against
 * the test server. The screen is opened with a fetched title, the latest dialog is read, and the
 * main looper is pumped. Settings, session and repository all use the same "Preferences" file, so
 * what one helper writes the screen later reads. Because the app answers on background threads,
 * the helpers mix looper idling with real sleeps instead of only advancing the clock.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import apiserver.ApiServer;

import app.network.ApiService;
import app.network.AuthInterceptor;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mediamodels.MediaModel;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.AuthSession;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.SettingsRepository;
import start.TestServer;

/** What the movie screen's tests share: the server's settings and titles, sign-in, the screen, its dialogs. */
final class MovieScreens {

    /**
     * Static helpers only; never instantiated.
     */
    private MovieScreens() {
    }

    /**
     * The single preferences file the settings, the session and the app under test share.
     */
    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** The server's settings with the test's changes (key, value pairs), as the splash would have stored them. */
    static void settings(Object... changes) throws Exception {
        // A deep copy, so one test's changes never touch the server's data that later tests read.
        JsonObject settings = TestServer.start().data.getAsJsonObject("settings").deepCopy();
        // Changes come in key, value pairs. For example ("enable_download", 1, "access_type",
        // "PremuimOnly") adds a number at i=0 and a string at i=2. An odd count throws
        // ArrayIndexOutOfBoundsException, and a value that is neither a Number nor a String throws
        // ClassCastException.
        for (int i = 0; i < changes.length; i += 2) {
            if (changes[i + 1] instanceof Number) {
                settings.addProperty((String) changes[i], (Number) changes[i + 1]);
            } else {
                settings.addProperty((String) changes[i], (String) changes[i + 1]);
            }
        }
        // The repository's preferences and editor are assigned directly, so saveSettings writes
        // into the shared file instead of one it would pick itself.
        SettingsRepository repository = new SettingsRepository();
        repository.preferences = preferences();
        repository.editor = preferences().edit();
        repository.saveSettings(new Gson().fromJson(settings, Settings.class));
    }

    /** The server's API with the session's token. */
    static ApiService api(AuthSession session) throws Exception {
        // A new client is built on every call. The RxJava3 adapter is what lets callers turn each
        // request into a value with blockingFirst().
        return new Retrofit.Builder().baseUrl(TestServer.start().baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    static AuthSession session() {
        // The session is pointed at the shared preferences, so a saved login is visible to the
        // screen under test.
        AuthSession session = new AuthSession(0);
        session.preferences = preferences();
        session.editor = preferences().edit();
        return session;
    }

    /** Logs in on the stand-in server and keeps the session and the user, as the login screen does. */
    static AuthSession signIn(String email, String password) throws Exception {
        AuthSession session = session();
        // The login result is saved before the second client sends getUser, so that request goes
        // out with the session as it stands after the login. Both calls block until the server
        // answers.
        session.save(api(session).login(email, password).blockingFirst());
        session.saveUser(api(session).getUser().blockingFirst());
        return session;
    }

    /** The movie screen opened the way a movie card opens it, with the card's title. */
    static MovieDetailsActivity open(String id) throws Exception {
        // The title is fetched with a signed-out session, then passed as the "movie" extra as a
        // card would pass it.
        Media card = api(session()).getMovieDetails(id, "a1b2c3d4e5f6").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("movie", card);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // setup() runs the create, start and resume steps. The content layout only becomes visible
        // once the details have loaded, so waiting on it keeps tests from clicking too early.
        waitFor(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    static Dialog dialog() {
        // The most recent dialog, even if it has been dismissed since, which is why tests check
        // isShowing() where it matters.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the list dialog on screen (the sources, the qualities, the downloads). */
    static void pick(int row) throws Exception {
        // Throws ClassCastException if the latest dialog is not an AlertDialog list.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(list.getListView()).performItemClick(row);
        idle(300);
    }

    static void tap(int id) throws Exception {
        // Throws NullPointerException if the id is not in the latest dialog.
        dialog().findViewById(id).performClick();
        idle(300);
    }

    /** The next activity the app asked to start, or null. */
    static Intent started() {
        // Each call removes one intent from the queue, so a second call returns the next one or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The request the in-app player was opened with, or null when it was not opened. */
    static MediaModel playerRequest() {
        Intent next = started();
        // Intents without the player's extra are taken off the queue and dropped, so a later
        // started() will not see them.
        while (next != null && !next.hasExtra("easyplex_media_key")) {
            next = started();
        }
        return next == null ? null : next.getParcelableExtra("easyplex_media_key");
    }

    static void idle(long millis) throws InterruptedException {
        // The loop runs at least once even for 0 ms. idle(300) makes about 15 rounds of draining
        // the main looper and then sleeping 20 ms, and the sleeps give background threads time to
        // post their results.
        long deadline = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    /** Runs the main looper, letting the app's background threads answer, until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // A ten-second real-time limit. The condition is checked before each round, so one that
        // already holds returns without pumping the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The running server, used for its base URL in expected stream addresses.
     */
    static ApiServer server() throws Exception {
        return TestServer.start();
    }
}
