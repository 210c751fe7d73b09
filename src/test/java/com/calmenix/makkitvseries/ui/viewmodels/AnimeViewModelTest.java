/*
 * Checks AnimeViewModel over a CommentRepository assembled as the app assembles it. That means
 * Retrofit with the auth interceptor against a local ApiServer, an in-memory Room database, and a
 * settings repository and session that share one preferences file. The server runs for the whole
 * class and is stopped after it. Each test starts a load, waitFor runs the main looper until the
 * LiveData holds a value, and the test checks that value.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.room.Room;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.google.gson.GsonBuilder;

import account.AccountService;
import apiserver.ApiServer;
import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.CreditsApi;
import app.network.SubtitleApi;
import okhttp3.OkHttpClient;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.AuthSession;
import repositories.CommentRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class AnimeViewModelTest {

    private static ApiServer server;
    private AuthSession session;
    private AnimeViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take a free port; baseUrl carries it into Retrofit.
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void buildViewModel() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        // Written with commit, which is synchronous, before the repositories are created, so the
        // settings JSON is already in place when they read it.
        preferences.edit().putString("settings", "{\"api_key\":\"a1b2c3d4e5f6\"}").commit();
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        session = new AuthSession();
        session.preferences = preferences;
        session.editor = preferences.edit();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(session)).build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        EasyPlexDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        CommentRepository repository = new CommentRepository(retrofit.create(ApiService.class), retrofit.create(SubtitleApi.class),
                retrofit.create(CreditsApi.class), retrofit.create(AccountService.class), settings, session, database);
        viewModel = new AnimeViewModel(repository, settings);
    }

    private static void waitFor(androidx.lifecycle.LiveData<?> data) throws InterruptedException {
        // Gives up silently after at most 100 rounds of 20 ms, about two seconds, so a load that
        // never answers shows up as a NullPointerException in the assertions.
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The screen renders the full title that the server answers for the id of the card it opened from.
    @Test
    public void loadsTheAnimeOfAnId() throws InterruptedException {
        viewModel.loadAnimeDetail("601");
        waitFor(viewModel.animeDetail);
        assertEquals("Titan Wall", viewModel.animeDetail.getValue().getName());
        assertEquals(1, viewModel.animeDetail.getValue().getSeasons().size());
    }

    // A comment posted on an anime is among the comments the screen reloads afterwards.
    @Test
    public void aPostedCommentComesBackWithTheAnime() throws InterruptedException {
        // Signs in by calling login directly and saving its answer into the session that the
        // AuthInterceptor was built with, so the comment is posted as that account.
        session.save(viewModel.repository.api.login("free@example.com", "free-pass").blockingFirst());
        viewModel.repository.api.addComment("Worth the wait", "601").blockingFirst();
        viewModel.loadAnimeDetails(601);
        waitFor(viewModel.animeDetails);
        assertEquals(1, viewModel.animeDetails.getValue().getComments().size());
        // The posted comment carries user id 1, the account signed in above.
        assertEquals(Integer.valueOf(1), viewModel.animeDetails.getValue().getComments().get(0).getUserId());
    }
}
