package com.calmenix.makkitvseries.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.room.Room;

import apiserver.ApiServer;

import app.network.ApiService;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.gson.Gson;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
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
public class MovieDetailViewModelTest {

    private ApiServer server;
    private EasyPlexDatabase database;
    private MovieDetailViewModel viewModel;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository();
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        settings.saveSettings(new Gson().fromJson("{\"api_key\":\"a1b2c3d4e5f6\"}", Settings.class));
        AuthSession session = new AuthSession();
        session.preferences = preferences;
        session.editor = preferences.edit();
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        viewModel = new MovieDetailViewModel(new CommentRepository(api, null, null, null, settings, session, database), settings);
    }

    @After
    public void stop() {
        server.stop();
        database.close();
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // The details screen shows the movie as the server has it now, its sources on the server's pages.
    @Test
    public void theMovieComesFromTheServerWithItsSources() throws Exception {
        viewModel.loadMovieDetails("105");
        waitFor(() -> viewModel.movieDetail.getValue() != null);
        Media movie = viewModel.movieDetail.getValue();
        assertEquals("Night Signal", movie.getTitle());
        assertEquals(4, movie.getVideos().size());
        assertEquals(server.baseUrl() + "streams/105/master.m3u8", movie.getVideos().get(0).getLink());
        assertEquals(1, movie.getVideos().get(1).getNeedsResolve());
    }

    @Test
    public void relatedTitlesShareAGenreAndLeaveTheMovieOut() throws Exception {
        viewModel.loadRelateds("105");
        waitFor(() -> viewModel.movieRelateds.getValue() != null);
        // Night Signal is a drama (18) and science fiction (878).
        Set<Integer> genres = Set.of(18, 878);
        assertFalse(viewModel.movieRelateds.getValue().getRelateds().isEmpty());
        for (Media related : viewModel.movieRelateds.getValue().getRelateds()) {
            assertFalse("105".equals(related.getId()));
            boolean shares = false;
            for (Genre genre : related.getGenres()) {
                shares |= genres.contains(genre.getId());
            }
            assertTrue(related.getTitle(), shares);
        }
    }

    // My List without the server's list keeps the movie on the device.
    @Test
    public void removingFromMyListDropsTheMovieFromTheDevice() throws Exception {
        Media movie = new Gson().fromJson("{\"id\":\"105\",\"title\":\"Night Signal\",\"type\":\"movie\"}", Media.class);
        new androidx.fragment.app.c_2(1, viewModel, movie).run();
        assertTrue(database.getFavoriteDao().isFavorite(105));
        viewModel.removeFromWatchlist(movie);
        waitFor(() -> !database.getFavoriteDao().isFavorite(105));
        assertFalse(database.getFavoriteDao().isFavorite(105));
    }
}
