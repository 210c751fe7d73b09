/*
 * Checks what the player fetches: media and subtitle files, subtitle lists and search, the ad
 * document and resume points. One Retrofit built at class start is shared by every test, with no
 * auth interceptor, so these calls carry no token. The fetch helper downloads a URL with a plain
 * OkHttp client and fails on anything but 200.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import subtitles.Subtitle;
import subtitles.SubtitleItem;

/** What the player reads from the server: its media and subtitle files, subtitle lists and search, resume points. */
@RunWith(RobolectricTestRunner.class)
public class PlayerApiTest {

    private static final String KEY = "a1b2c3d4e5f6";
    private static ApiServer server;
    private static Retrofit retrofit;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static byte[] fetch(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the assertion message, so a failure names the file that was refused.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    @Test
    public void aTitlesLinksPlayFromTheServer() throws Exception {
        Media movie = retrofit.create(ApiService.class).getMovieDetails("101", KEY).blockingFirst();
        // The first video link must point back at the test server; its body must carry the WAV
        // header, "RIFF" at byte 0 and "WAVE" at byte 8.
        String link = movie.getVideos().get(0).getLink();
        assertTrue(link, link.startsWith(server.baseUrl()));
        byte[] wav = fetch(link);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void subtitlesComeWithTheirTitleAndZippedOnesHoldTheFile() throws Exception {
        ApiService api = retrofit.create(ApiService.class);
        Subtitle plain = api.getMovieSubtitles("101", KEY).blockingFirst().getSubtitles().get(0);
        assertEquals("English", plain.getName());
        // The "-->" arrow appears in every SRT cue timing line, so its presence shows the file
        // holds subtitle cues.
        assertTrue(new String(fetch(plain.getUrl()), StandardCharsets.UTF_8).contains("-->"));

        Subtitle zipped = api.getEpisodeSubtitles("402", KEY).blockingFirst().getSubtitles().get(0);
        // Zip 1 marks the episode's subtitle as an archive; its first entry must be named
        // subtitle.srt.
        assertEquals(1, zipped.getZip());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(fetch(zipped.getUrl())))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("subtitle.srt", entry.getName());
        }
        Subtitle ass = api.getAnimeEpisodeSubtitles("802", KEY).blockingFirst().getSubtitles().get(0);
        // Anime episode 802's subtitle is listed with type "ass".
        assertEquals("ass", ass.getType());
    }

    @Test
    public void subtitleSearchFindsZippedSrtByImdbId() throws Exception {
        // Search by IMDb id returns items whose zip URL serves an archive whose first entry has
        // the item's file name; an id with no match gives an empty list rather than an error.
        List<SubtitleItem> found = retrofit.create(SubtitleApi.class).searchSubtitles("tt1375666").blockingFirst();
        SubtitleItem item = found.get(0);
        assertEquals("srt", item.getType());
        assertEquals("1", item.getPartCount());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(fetch(item.getZipUrl())))) {
            assertEquals(item.getFileName(), zip.getNextEntry().getName());
        }
        assertTrue(retrofit.create(SubtitleApi.class).searchSubtitles("tt0000000").blockingFirst().isEmpty());
    }

    @Test
    public void theVastDocumentNamesItsAdClip() throws Exception {
        // The "vast" answer is JSON whose "link" field names the VAST document; that document must
        // list a MediaFile pointing at files/ad.wav, and the clip must be a WAV file.
        Response config = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "vast").build()).execute();
        String link = com.google.gson.JsonParser.parseString(config.body().string()).getAsJsonObject().get("link").getAsString();
        String vast = new String(fetch(link), StandardCharsets.UTF_8);
        assertTrue(vast, vast.contains("<MediaFile") && vast.contains(server.baseUrl() + "files/ad.wav"));
        assertEquals("RIFF", new String(fetch(server.baseUrl() + "files/ad.wav"), 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void aResumePointIsKeptPerTitleAndProfile() {
        ApiService api = retrofit.create(ApiService.class);
        // The resume point is saved with position 42000 and device "device-1" for title 103 and
        // profile 7; reading it back for the same title and profile returns both.
        api.saveResume(KEY, 1, "103", 0, 42000, 90000, "device-1", 7).blockingFirst();
        assertEquals(Integer.valueOf(42000), api.getProfileResume("103", 7, KEY).blockingFirst().getPosition());
        assertEquals("device-1", api.getProfileResume("103", 7, KEY).blockingFirst().getDeviceId());
    }
}
