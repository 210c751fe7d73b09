/*
 * Helpers for tests of the live TV screens. start launches the app with a language stored and
 * keeps the main screen in main. openLiveTab switches the bottom navigation to the live tab and
 * waits until the tab shows channels, and openChannel taps a named row and returns the details
 * activity it opens. setting edits the settings JSON kept in the Preferences file, and signIn logs
 * in through the app's own ApiService and AuthSession. The instance methods share one AppLauncher,
 * so start must run before openLiveTab or openChannel.
 */
package com.calmenix.makkitvseries.ui.streaming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.livetv.LiveTvFragment;
import app.network.ApiService;
import app.network.AuthInterceptor;

import auth.LoginResult;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import prefs.AuthSession;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import start.AppLauncher;
import start.TestServer;

/**
 * Opens the live TV screens the way the app does: the main screen, its live tab, then a channel.
 */
public final class LiveTvScreens {

    private final AppLauncher launcher = new AppLauncher();
    /**
     * Set by start, and null until then.
     */
    public BaseActivity main;

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
    }

    /** Starts the app (the language already chosen) and waits for the main screen. */
    public BaseActivity start() throws Exception {
        // Stored first so the splash goes straight to the main screen instead of the language
        // screen.
        preferences().edit().putString("language", "en").commit();
        launcher.launch();
        main = (BaseActivity) launcher.next(20000);
        return main;
    }

    /** Changes one of the settings that the splash saved from the server. */
    public static void setting(String key, Object value) {
        // Reads the stored JSON, or an empty object when nothing is stored, and writes it back
        // whole, so only the given key changes. Numbers are added as numbers and any other value
        // is cast to String, so a value of another type throws ClassCastException.
        JsonObject settings = JsonParser.parseString(preferences().getString("settings", "{}")).getAsJsonObject();
        if (value instanceof Number) {
            settings.addProperty(key, (Number) value);
        } else {
            settings.addProperty(key, (String) value);
        }
        preferences().edit().putString("settings", settings.toString()).commit();
    }

    /** The fragment that the live tab of the bottom navigation shows. */
    public Fragment openLiveTab() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_live);
        // The live tab may show either of two fragments, and the wait ends once whichever is shown
        // has channels. The wait returns quietly on timeout.
        waitFor(() -> showsChannels(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean showsChannels(Fragment tab) {
        // A StreamingFragment counts as ready only when it has a view, its genre spinner has
        // entries and its list has rows.
        if (tab instanceof StreamingFragment && tab.getView() != null) {
            RecyclerView list = ((StreamingFragment) tab).binding.recyclerView;
            return ((StreamingFragment) tab).binding.genresSpinner.getCount() > 0 && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }
        // Otherwise only a LiveTvFragment with a view whose liveTvList has rows counts as ready.
        // Any other fragment, or one without a view, does not.
        RecyclerView list = tab instanceof LiveTvFragment && tab.getView() != null ? tab.getView().findViewById(R.id.liveTvList) : null;
        return list != null && list.getAdapter().getItemCount() > 0;
    }

    /** Runs the main looper until the app's background work makes the condition hold, or 15 s pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The method returns without error on timeout, so callers that need the condition must
        // check it again themselves.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppLauncher.idleFor(20);
        }
    }

    /** The channel names a list shows, in order. */
    public static List<String> names(RecyclerView list) {
        // Measured and laid out at 1080 by 4000 pixels so the rows are bound as children before
        // their titles are read. Only rows that fit in that height become children, so names can
        // miss rows further down.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /** Taps the channel of that name in a list and returns the details screen it opens. */
    public StreamingetailsActivity openChannel(RecyclerView list, String name) throws Exception {
        // The row index comes from names, which also lays the list out. For a name that is not
        // shown, indexOf gives -1 and getChildAt returns null, so the tap throws.
        int row = names(list).indexOf(name);
        list.getChildAt(row).findViewById(R.id.container).performClick();
        // next waits up to five seconds for the activity that the tap starts.
        StreamingetailsActivity details = (StreamingetailsActivity) launcher.next(5000);
        // The channel and then its links and related channels come from the server.
        waitFor(() -> details.relatedAdapter != null);
        return details;
    }

    /** The details screen of a channel, reached from the live tab in live TV mode 1. */
    public StreamingetailsActivity openChannel(String name) throws Exception {
        // The lookup by liveTvList assumes the live tab shows a LiveTvFragment.
        RecyclerView list = openLiveTab().requireView().findViewById(R.id.liveTvList);
        return openChannel(list, name);
    }

    /** The activity the app asked to start last, or null. */
    public static Intent started() {
        // getNextStartedActivity also removes the intent from the queue, so a second call returns
        // the next intent or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in on the stand-in server and keeps the session and the user, as the login screen does. */
    public static void signIn(String email, String password) throws Exception {
        // The session is given the Preferences file and an editor on it, so what save and saveUser
        // store is what the app's screens read when they start.
        AuthSession session = new AuthSession(0);
        session.preferences = preferences();
        session.editor = preferences().edit();
        // blockingFirst waits for the login answer on this thread. The user is fetched only after
        // save, so the AuthInterceptor in api has the new token to send.
        LoginResult result = api(session).login(email, password).blockingFirst();
        session.save(result);
        session.saveUser(api(session).getUser().blockingFirst());
    }

    /** The server's API with the signed-in user's token. */
    public static ApiService api(AuthSession session) throws Exception {
        // Each call builds a new Retrofit client whose AuthInterceptor takes its token from the
        // given session. TestServer.start() is called here only for its base URL.
        return new Retrofit.Builder().baseUrl(TestServer.start().baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }
}
