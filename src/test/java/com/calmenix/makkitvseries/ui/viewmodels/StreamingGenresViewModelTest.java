package com.calmenix.makkitvseries.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import account.AccountService;

import apiserver.ApiServer;

import app.network.ApiService;
import app.network.CreditsApi;
import app.network.SubtitleApi;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.PlaybackEventData;
import prefs.AuthSession;
import repositories.CommentRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
public class StreamingGenresViewModelTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static StreamingGenresViewModel viewModel() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
        SettingsRepository settings = new SettingsRepository(0);
        settings.preferences = preferences;
        settings.editor = preferences.edit();
        AuthSession session = new AuthSession(0);
        session.preferences = preferences;
        session.editor = preferences.edit();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EasyPlexDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EasyPlexDatabase.class)
                .allowMainThreadQueries().build();
        return new StreamingGenresViewModel(new CommentRepository(retrofit.create(ApiService.class), retrofit.create(SubtitleApi.class),
                retrofit.create(CreditsApi.class), retrofit.create(AccountService.class), settings, session, database));
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 250 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void theGenreFilterOffersOnlyGenresThatHaveChannels() throws Exception {
        StreamingGenresViewModel viewModel = viewModel();
        viewModel.loadGenres();
        List<String> names = new ArrayList<>();
        for (Genre genre : await(viewModel.genres).getGenres()) {
            names.add(genre.getName());
        }
        assertEquals(List.of("News", "Sports"), names);
    }

    @Test
    public void aGenreListsItsChannelsOnly() throws Exception {
        PlaybackEventData<Media> channels = await(viewModel().getByGenres("100", false));
        List<String> names = new ArrayList<>();
        for (Media channel : channels) {
            names.add(channel.getName());
        }
        assertEquals(List.of("Sports Live", "Stadium TV"), names);
    }
}
