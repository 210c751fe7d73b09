/*
 * Checks three HomeViewModel paths against a local ApiServer: posting a suggestion, loading a
 * row's See more list, and reading watch history from an in-memory Room database. The repository
 * here gets only the ApiService, the settings, the session and the database. Each test starts a
 * load and collects its LiveData with await, then checks the last value. The server is shared by
 * the class, and a fresh database is built before every test.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import apiserver.ApiServer;

import app.network.ApiService;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.suggestions.Suggest;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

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
public class HomeViewModelTest {

    private static ApiServer server;
    private EasyPlexDatabase database;
    private HomeViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        AuthSession session = new AuthSession();
        session.preferences = preferences;
        session.editor = preferences.edit();
        // No OkHttp client with the auth interceptor here, so requests go out without the session.
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build().create(ApiService.class);
        // No allowMainThreadQueries, so the history test writes on the io scheduler.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyPlexDatabase.class).build();
        // The subtitle, credits and account services are passed as null.
        viewModel = new HomeViewModel(new CommentRepository(api, null, null, null, settings, session, database));
    }

    /**
     * Adds a permanent observer and runs the main looper for at most 100 rounds of 20 ms. It
     * returns the last posted value, or null if nothing came.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        data.observeForever(values::add);
        for (int i = 0; i < 100 && values.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    private static List<String> ids(List<? extends Media> titles) {
        List<String> ids = new ArrayList<>();
        for (Media media : titles) {
            ids.add(media.getId());
        }
        return ids;
    }

    // The suggestion dialog closes on the server's answer.
    @Test
    public void aSuggestionReachesTheServerAndAnswers() throws Exception {
        viewModel.save("User", "Please add Night Train");
        Suggest answer = await(viewModel.result);
        // The server records each suggestion it receives; exactly one must arrive, with its
        // message unchanged.
        assertEquals(1, server.suggestions.size());
        assertEquals("Please add Night Train", server.suggestions.get(0).get("message").getAsString());
        assertEquals(Suggest.class, answer.getClass());
    }

    // "See more" of a genre, network or language row lists that row's titles.
    @Test
    public void aRowsSeeMoreListsTheTitlesOfThatRow() throws Exception {
        // A section name may be a genre, a network or a language, and each gives that row's titles
        // in order.
        assertEquals(List.of("101", "104", "105"), ids(await(viewModel.loadSection("Science Fiction"))));
        assertEquals(List.of("201", "202"), ids(await(viewModel.loadSection("Northwind TV"))));
        assertEquals(List.of("601"), ids(await(viewModel.loadSection("Japanese"))));
    }

    // Continue watching shows what the local history holds, the last watched first.
    @Test
    public void continueWatchingListsTheLocalHistoryNewestFirst() throws Exception {
        // Both inserts run on the io scheduler, and blockingAwait holds the test until they are
        // stored, before the history is read.
        Completable.fromAction(() -> {
            database.getHistoryDao().insert(new History("101", "27205", "", "Dream Heist", "", ""));
            database.getHistoryDao().insert(new History("201", "1396", "", "Chemistry Class", "", ""));
        }).subscribeOn(Schedulers.io()).blockingAwait();
        // 201 was inserted last and comes first.
        assertEquals(List.of("201", "101"), ids(await(viewModel.getHistory())));
    }
}
