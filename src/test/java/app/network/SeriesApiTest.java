/*
 * Checks the series calls of the details screen and the latest-episode rows of home. One
 * ApiService, built at class start without an auth interceptor, serves every test. The episodeIds
 * helper reduces a HomeContent answer to its episode ids in order, so each assertion checks which
 * episodes came back and in what order.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import apiserver.ApiServer;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.google.gson.GsonBuilder;

import episodes.Episode;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The series calls of the details screen and the latest-episode rows against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SeriesApiTest {

    private static final String KEY = "a1b2c3d4e5f6";
    private static ApiServer server;
    private static ApiService api;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        api = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static List<Integer> episodeIds(HomeContent content) {
        List<Integer> ids = new ArrayList<>();
        for (Episode episode : content.getEpisodes()) {
            ids.add(episode.getId());
        }
        return ids;
    }

    @Test
    public void seasonsCarryTheirEpisodesAndTheirStreams() {
        // Series 203 has two seasons; the second prints as "Season 2", and its first episode
        // "First Night" has two streams, the second on "Server 2".
        Media serie = api.getMedia("203").blockingFirst();
        assertEquals(2, serie.getSeasons().size());
        assertEquals("Season 2", serie.getSeasons().get(1).toString());
        Episode first = serie.getSeasons().get(0).getEpisodes().get(0);
        assertEquals("First Night", first.getName());
        assertEquals(2, first.getVideos().size());
        assertEquals("Server 2", first.getVideos().get(1).getServer());
        // Season 304 holds only episode 406, and asking for the streams of episode 405 answers
        // with that episode alone.
        assertEquals(List.of(406), episodeIds(api.getSeasonEpisodes("304", KEY).blockingFirst()));
        assertEquals(List.of(405), episodeIds(api.getEpisodeStreams("405", KEY).blockingFirst()));
    }

    @Test
    public void resumingAsksForTheEpisodeTheHistoryRowNames() {
        // A history row keeps the episode's id: the details screen's resume bar fetches that episode.
        assertEquals(List.of(405), episodeIds(api.getSerieEpisodes("405", KEY).blockingFirst()));
        // A series id still answers with all its episodes.
        assertEquals(List.of(404, 405, 406), episodeIds(api.getSerieEpisodes("203", KEY).blockingFirst()));
    }

    @Test
    public void theRelatedRowListsSeriesOfTheSameGenre() {
        // Series 201 with an empty second argument lists one related series, 203.
        List<Media> related = api.getSerieStatus(201, "").blockingFirst().getRelateds();
        assertEquals(1, related.size());
        assertEquals("203", related.get(0).getId());
    }

    @Test
    public void homeListsTheLatestEpisodesNewestFirst() {
        HomeContent home = api.loadData().blockingFirst();
        List<LatestEpisodes> series = home.getLatestEpisodes();
        // Newest first: the first row is episode 406 "New Ward" of series 203, with streaming
        // enabled, out of seven series rows; anime rows come in their own list.
        assertEquals(Integer.valueOf(406), series.get(0).getEpisodeId());
        assertEquals(Integer.valueOf(203), series.get(0).getSerieId());
        assertEquals("serie", series.get(0).getType());
        assertEquals("New Ward", series.get(0).getEpisodeName());
        assertEquals(Integer.valueOf(1), series.get(0).getEnableStream());
        assertEquals(7, series.size());
        assertEquals("anime", home.getLatestEpisodesAnimes().get(0).getType());
    }
}
