/*
 * Builds the CommentRepository and AuthSession that the browse view model tests need. The
 * repository talks to a given server URL through Retrofit with the auth interceptor and stores
 * data in a fresh in-memory Room database. session and repository are meant to be used together:
 * the settings repository reuses the session's preferences and editor, so both see one preferences
 * file. await runs the main looper until a condition holds or ten seconds pass.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.room.Room;

import account.AccountService;

import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.CreditsApi;
import app.network.SubtitleApi;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import prefs.AuthSession;

import repositories.CommentRepository;

import settings.SettingsRepository;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The media repository as the object graph builds it, on a server stand-in and an in-memory database. */
final class BrowseTestSupport {

    private BrowseTestSupport() {
    }

    static AuthSession session() {
        // Mode 0 is MODE_PRIVATE; the file name matches the one the other view model tests write
        // settings into.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        AuthSession session = new AuthSession();
        session.preferences = preferences;
        session.editor = preferences.edit();
        return session;
    }

    static CommentRepository repository(String baseUrl, AuthSession session) {
        Application application = RuntimeEnvironment.getApplication();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EasyPlexDatabase database = Room.inMemoryDatabaseBuilder(application, EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        SettingsRepository settings = new SettingsRepository();
        // Shares the session's preferences and editor, so settings and sign-in state are read from
        // and written to the same file.
        settings.preferences = session.preferences;
        settings.editor = session.editor;
        return new CommentRepository(retrofit.create(ApiService.class), retrofit.create(SubtitleApi.class),
                retrofit.create(CreditsApi.class), retrofit.create(AccountService.class), settings, session, database);
    }

    /** Runs the main looper, letting background threads run, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds from now; on timeout the test fails with an AssertionError, unlike the
        // waitFor in AnimeViewModelTest, which returns silently.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Idling first delivers what background threads have posted to the main thread, then
            // the condition is checked; the 10 ms sleep gives those threads time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
