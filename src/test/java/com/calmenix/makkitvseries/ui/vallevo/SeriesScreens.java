/*
 * Helpers that put the app into the state its series screens expect, and read back what those
 * screens did. settings and passTheLicenceCheck write the shared Preferences file. signIn builds
 * its own Retrofit client over a session to log in and store the user. media and latestEpisode
 * turn the server's JSON into the objects a card would pass, and launch with Scenario owns an
 * activity's life from setup to destroy. playerRequest and waitFor inspect results, waitFor by
 * running the main looper so asynchronous answers reach the UI thread.
 */
package com.calmenix.makkitvseries.ui.vallevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import mediamodels.MediaModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import prefs.AuthSession;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.SettingsRepository;

/** What the series screens' tests share: the titles and settings of the stand-in server, the player request. */
final class SeriesScreens {

    /** Starts a screen with the intent and hands it to the test; closing destroys it. */
    static <A extends Activity> Scenario<A> launch(Class<A> type, Intent intent) {
        // setup drives the activity through create, start and resume, so it is on screen when
        // returned.
        return new Scenario<>(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Scenario is AutoCloseable so try-with-resources tears the activity down even when an
     * assertion inside onActivity throws.
     */
    static final class Scenario<A extends Activity> implements AutoCloseable {
        private final ActivityController<A> controller;

        Scenario(ActivityController<A> controller) {
            this.controller = controller;
        }

        void onActivity(Consumer<A> action) {
            // Runs the action on the test thread against the same activity instance; it does not
            // wait for anything.
            action.accept(controller.get());
        }

        @Override
        public void close() {
            // Pause, stop and destroy run in that order.
            controller.pause().stop().destroy();
        }
    }


    private SeriesScreens() {
    }

    static SharedPreferences preferences() {
        // All helpers here read and write this one file, named Preferences, in private mode.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** What the licence check stores when it passes; without it the screens close the task. */
    static void passTheLicenceCheck() {
        // commit writes synchronously, so both values are present before any screen that checks
        // them is started.
        preferences().edit().putString("purchase_status", "verified by the test").putString("brx", "licence").commit();
    }

    /** The server's settings with the test's changes, as the splash would have stored them. */
    static void settings(ApiServer server, Consumer<JsonObject> change) {
        // deepCopy leaves the server's own settings untouched, so one test's change does not carry
        // into the next test or into what the server answers.
        JsonObject settings = server.data.getAsJsonObject("settings").deepCopy();
        change.accept(settings);
        SettingsRepository repository = new SettingsRepository();
        repository.preferences = preferences();
        repository.editor = preferences().edit();
        // The JSON goes through Gson into Settings and then through the app's SettingsRepository,
        // so the values are stored by the app's own save code.
        repository.saveSettings(new Gson().fromJson(settings, Settings.class));
    }

    /** Logs in on the stand-in server and keeps the session and the user, as the login screen does. */
    static AuthSession signIn(ApiServer server, String email, String password) {
        // The session and its editor both point at the shared Preferences file, so what save and
        // saveUser write lands there.
        AuthSession session = new AuthSession(0);
        session.preferences = preferences();
        session.editor = preferences().edit();
        // The client's AuthInterceptor wraps the same session that save fills, which is why the
        // login answer is saved before getUser is called.
        app.network.ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(new app.network.AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(app.network.ApiService.class);
        // blockingFirst waits for the answer on the test thread; a failed request throws here
        // instead of returning a session.
        session.save(api.login(email, password).blockingFirst());
        session.saveUser(api.getUser().blockingFirst());
        return session;
    }

    /** A title of the server's data, as the home cards hand it to the details screen. */
    static Media media(ApiServer server, String id) {
        // Scans the media array and returns the first entry whose id matches; an unknown id fails
        // the test with an AssertionError.
        for (JsonElement element : server.data.getAsJsonArray("media")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return new Gson().fromJson(element, Media.class);
            }
        }
        throw new AssertionError("no title " + id);
    }

    /** The series details screen opened the way a series card opens it. */
    static Intent details(ApiServer server, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ValleVoActivity.class).putExtra("movie", media(server, id));
    }

    /** A latest-episode card of the server's home feed. */
    static LatestEpisodes latestEpisode(ApiServer server, int episodeId) throws Exception {
        // Fetches the home feed directly with a plain OkHttp client, with no session attached.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "home").build()).execute();
        JsonObject home = new Gson().fromJson(response.body().string(), JsonObject.class);
        // The first card whose id equals episodeId is returned; if none matches, an AssertionError
        // names the id.
        for (JsonElement card : home.getAsJsonArray("latest_episodes")) {
            if (card.getAsJsonObject().get("id").getAsInt() == episodeId) {
                return new Gson().fromJson(card, LatestEpisodes.class);
            }
        }
        throw new AssertionError("no latest episode " + episodeId);
    }

    /** The request the in-app player was opened with, or null when it was not opened. */
    static MediaModel playerRequest() {
        // getNextStartedActivity removes each intent it returns, so intents without the player key
        // are discarded while searching, and the matching one is consumed as well.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.hasExtra("easyplex_media_key")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null ? null : next.getParcelableExtra("easyplex_media_key");
    }

    /** Runs the main looper, letting the app's background threads answer, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time. The condition is checked first, so a
        // condition that is already true returns at once.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idle runs the main thread's posted work, and the 20 ms sleep gives background
            // threads time to post more; a network answer posted after one idle is handled in a
            // later round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
