/*
 * Opens the EasyPlexMainPlayer activity under Robolectric and checks what a viewer would see:
 * playback, Back, ads, next episode, panels, subtitles, resume points and cast. Each test builds
 * the activity from an intent whose "easyplex_media_key" extra is a MediaModel whose links point
 * at the class's server. Before each test, preferences are written: a purchase status, and the
 * server's settings merged with that test's changes. The test then polls with waitFor, which lets
 * background threads run and advances the main looper. It asserts on the activity's player, views,
 * adFlowManager and repository. Tests that change shared state (the Rx io scheduler, a subtitle
 * link in server.data) undo it in a finally block.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.cast.ExpandedControlsActivity;
import com.google.android.exoplayer2.Player;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import controller.PlayerControlsView;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import adplayer.AdEvent2;
import adtypes.ContentState;
import adtypes.WebAdState;
import mediamodels.MediaModel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import settings.PlayerSettings;
import start.AppLauncher;
import start.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The player as the details screens open it (intent extra "easyplex_media_key"), its fields filled by the
 * object graph, on the stand-in server's data. The licence check is passed by the test's own write.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {

    /**
     * Set once in startServer and read by every helper that builds a URL, so each MediaModel link
     * and settings fetch goes to the same port.
     */
    private static ApiServer server;

    // The run's one server: the app reads its address once per process, so a server of this class's
    // own would not be the one the app asks for the subtitles.
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /**
     * Runs before each test, so a test that removes "purchase_status" or changes settings does not
     * depend on what an earlier test wrote.
     */
    @Before
    public void verifyTheLicence() throws Exception {
        // commit() writes synchronously, so the value is stored before open() builds the activity
        // that reads it.
        prefs().edit().putString("purchase_status", "verified by the test").commit();
        // An empty change list stores the server's settings unchanged, replacing whatever settings
        // an earlier test may have merged in.
        settings("{}");
    }

    /**
     * The preferences file named "Preferences" in private mode (0), where every test writes the
     * keys the activity reads.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
    }

    /** The server's settings with the test's changes, where the splash keeps them. */
    private static void settings(String changes) throws Exception {
        // A blocking OkHttp call to the server's settings endpoint; try-with-resources closes the
        // response even when parsing fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "settings").build()).execute()) {
            JsonObject settings = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonObject extra = JsonParser.parseString(changes).getAsJsonObject();
            // Each key of the changes replaces or adds a top-level value, e.g.
            // "{\"resume_offline\":1}" sets resume_offline to 1 and keeps every other setting the
            // server gave.
            for (String key : extra.keySet()) {
                settings.add(key, extra.get(key));
            }
            // The whole merged object is stored as one JSON string under "settings", so a later
            // call replaces it entirely rather than adding to it.
            prefs().edit().putString("settings", settings.toString()).commit();
        }
    }

    /**
     * Returns the controller rather than the activity, so tests that need onPause/onStop/onDestroy
     * can drive them later.
     */
    private static ActivityController<EasyPlexMainPlayer> open(MediaModel media) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class).putExtra("easyplex_media_key", media);
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // player is built by the time this returns.
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
    }

    /**
     * Polls until done holds or the time runs out, and returns quietly on timeout; the caller's
     * assertion then reports the failure.
     */
    private static void waitFor(BooleanSupplier done, int millis) throws InterruptedException {
        // The loop runs at most millis / 50 rounds, e.g. 5000 gives 100 rounds: about 2 s of real
        // sleep and 5 s of main-looper time.
        for (int i = 0; i < millis / 50 && !done.getAsBoolean(); i++) {
            // The real sleep lets the player's and io threads progress; idling the looper alone
            // would not give them time.
            Thread.sleep(20);
            // Advances the main looper's clock by 50 ms and runs what is due, such as posted
            // callbacks and LiveData deliveries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * A movie whose media link is the server's files/<video>.wav path; the id is passed as a
     * string, and other positional arguments are fixed for all movies.
     */
    private static MediaModel movie(String id, int video) {
        return MediaModel.create(id, null, "Server 1", "0", "Movie " + id, server.baseUrl() + "files/" + video + ".wav",
                null, null, null, null, null, null, null, null, null, null, 0, 0, "tt1375666", null, 0, 0, null, null, 8.4f,
                null, null, 0);
    }

    /**
     * An episode of media "201" whose title is "S01E1 : " plus the name; the episode and season
     * ids are what the Next tests follow.
     */
    private static MediaModel episode(String type, String id, String seasonId, String name) {
        return MediaModel.create("201", null, "Server 1", type, "S01E1 : " + name, server.baseUrl() + "files/4011.wav",
                null, null, 201, "1", id, seasonId, name, "Season 1", 0, id, 0, 0, "tt0903747", null, 0, 0, null, null, 8.0f,
                null, null, 0);
    }

    @Test
    public void playsTheMediaFileOfItsPlayRequest() throws Exception {
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        assertFalse(player.isFinishing());
        // Checked right after setup, before buffering: the media item is already set from the
        // extra's link.
        assertEquals(server.baseUrl() + "files/1011.wav", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // READY or later, since ENDED (4) is above READY (3) in ExoPlayer's states, so a short
        // file that already ended also passes.
        waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY, 5000);
        // Asserted again because waitFor does not fail on timeout.
        assertTrue(player.player.getPlaybackState() >= Player.STATE_READY);
        assertEquals("Movie 101", player.binding.titleText.getText().toString());
    }

    @Test
    public void backWhileATitlePlaysTakesTheFlowDownAndTheAppRunsOn() throws Exception {
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        AppLauncher.playUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        // Pausing and seeking to 3000 ms puts playback at a known point before the test plays on.
        player.player.pause();
        player.player.seekTo(3000);
        AppLauncher.playUntil(() -> player.player.getPlaybackState() == Player.STATE_READY);
        // The player's own thread is held, so the title plays on as a device plays it in real time.
        CountDownLatch playedOn = new CountDownLatch(1);
        // The message's target runs on the player's own playback thread and blocks there on the
        // latch for up to 10 s.
        player.player.createMessage((type, payload) -> Uninterruptibles.awaitUninterruptibly(playedOn, 10, TimeUnit.SECONDS)).send();
        try {
            player.player.play();
            AppLauncher.playUntil(() -> player.player.isPlaying());
            // Back is pressed while the player reports it is playing; the assertions below check
            // that Back finishes the activity and that, within two seconds of looper time, the
            // activity has not stopped the player.
            player.onBackPressed();
            // Until the screen stops, its progress ticks no longer reach it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(player.player.isPlaying());
            assertTrue(player.isFinishing());
        } finally {
            // Released in finally so the playback thread is freed even when an assertion fails.
            playedOn.countDown();
        }
    }

    @Test
    public void theHistoryWriteMadeOnBackRuns() throws Exception {
        ActivityController<EasyPlexMainPlayer> controller = open(movie("101", 1011));
        EasyPlexMainPlayer player = controller.get();
        AppLauncher.playUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        // The io threads are held until Back has torn the screen down, as when they are busy.
        ExecutorService io = Executors.newSingleThreadExecutor();
        CountDownLatch busy = new CountDownLatch(1);
        io.execute(() -> Uninterruptibles.awaitUninterruptibly(busy));
        // From here Schedulers.io() hands work to that executor, so what onBackPressed schedules
        // on io queues behind the blocked task.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            player.onBackPressed();
        } finally {
            // The default io scheduler is restored before the blocked thread is released, so later
            // work in this or other tests no longer goes to this executor.
            RxJavaPlugins.setIoSchedulerHandler(null);
            busy.countDown();
        }
        // The activity is torn down while the queued io work may not have run yet; the history row
        // must still appear afterwards.
        controller.pause().stop().destroy();
        // A one-element array so the observer lambda can store into it; a plain local would have
        // to be effectively final.
        History[] history = new History[1];
        player.mediaRepository.historyDao.getResumeById(101).observeForever(entry -> history[0] = entry);
        waitFor(() -> history[0] != null, 3000);
        assertEquals("Movie 101", history[0].getTitle());
        // Shuts the executor down once its queued work has had its chance to run.
        io.shutdown();
    }

    @Test
    public void theLicenceCheckClosesThePlayerWhileUnverified() {
        // Removed after the @Before write, so the activity starts with no purchase status.
        prefs().edit().remove("purchase_status").commit();
        // setup() has already run onCreate, so a player that finishes itself there reports
        // isFinishing() at once.
        assertTrue(open(movie("101", 1011)).get().isFinishing());
    }

    @Test
    public void theVastPreRollShowsBeforeTheContent() throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "vast").build()).execute()) {
            // The server's vast answer holds the ad link; it and customVast = 1 are stored before
            // the activity reads them.
            String link = JsonParser.parseString(response.body().string()).getAsJsonObject().get("link").getAsString();
            prefs().edit().putString("link", link).putInt("customVast", 1).commit();
        }
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        assertTrue(player.adFlowManager.currentState instanceof WebAdState);
        // The web view's last loaded URL is checked through its Robolectric shadow; no page is
        // actually rendered.
        assertEquals(server.baseUrl() + "files/preroll.xml", shadowOf(player.binding.webView).getLastLoadedUrl());

        // Sending AD_FINISH directly moves the flow on without playing the ad, and the content
        // item must then be the movie's file.
        player.adFlowManager.handleEvent(AdEvent2.AD_FINISH);
        assertTrue(player.adFlowManager.currentState instanceof ContentState);
        assertEquals(server.baseUrl() + "files/1011.wav", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void theNextEpisodeOfTheSeasonPlaysNext() throws Exception {
        // Autoplay off, so each episode change below comes from the onNextEpisode call and not
        // from playback ending.
        prefs().edit().putBoolean("autoplay_check", false).commit();
        EasyPlexMainPlayer player = open(episode("1", "401", "301", "Pilot")).get();
        player.onNextEpisode();
        // Waits up to 5 s for the adFlowManager's media to become episode 402, the one after 401
        // in season 301.
        waitFor(() -> "402".equals(player.adFlowManager.media.getEpisodeId()), 5000);
        assertEquals("S01E2 : The Cat's in the Bag", player.adFlowManager.media.getTitle());
        // The episode that Next started asks for its season's list again.
        player.onNextEpisode();
        // The wait also ends if the media becomes null; in that case the title assertion below
        // fails.
        waitFor(() -> player.adFlowManager.media == null || "400".equals(player.adFlowManager.media.getEpisodeId()), 5000);
        assertFalse(player.isFinishing());
        assertEquals("S01E3 : Third Period", player.adFlowManager.media.getTitle());
    }

    @Test
    public void theControlsOpenTheirPanelsAndPickers() throws Exception {
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        player.onShowEpisodes();
        waitFor(() -> player.binding.genresSpinner.getAdapter() != null, 5000);
        // The genres spinner lists seven entries for the server's data.
        assertEquals(7, player.binding.genresSpinner.getAdapter().getCount());

        player.onShowPlaybackSpeed();
        assertNotNull(player.speedSettings.dialog);

        player.onShowBottomActions();
        // Clicking the external-players row of the bottom sheet opens a dialog; ShadowDialog gives
        // the latest dialog shown.
        player.bottomSheetDialog.findViewById(R.id.bottom_external_players).performClick();
        Dialog players = ShadowDialog.getLatestDialog();
        assertTrue(players.isShowing());

        player.showMediaDetails();
        waitFor(() -> player.binding.detailsText.getText().length() > 0, 5000);
        // The details text begins with the title that the server's data gives this movie.
        assertTrue(player.binding.detailsText.getText().toString().startsWith("Dream Heist"));
    }

    @Test
    public void theDefaultLanguageSubtitleLoadsWithTheMovie() throws Exception {
        // With default subtitles on and English as the default language, the player picks a
        // subtitle when the movie loads.
        settings("{\"default_subtitles_enabled\":1}");
        prefs().edit().putString("subs_default_lang", "English").commit();
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        waitFor(() -> player.adFlowManager.media.getSubtitleName() != null, 5000);
        assertEquals(server.baseUrl() + "files/sub-101-en.srt", player.adFlowManager.media.getSubtitleName());
        // controller() is cast to PlayerSettings to read the label the subtitle pick set.
        assertEquals("English", ((PlayerSettings) player.controller()).subtitleLabel.get());
        // Exactly one subtitle configuration is attached to the playing item.
        assertEquals(1, player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.size());
    }

    @Test
    public void aZippedSubtitleIsUnpackedAndLoaded() throws Exception {
        settings("{\"default_subtitles_enabled\":1}");
        prefs().edit().putString("subs_default_lang", "English").commit();
        // A slow link: the subtitle loads once its archive is unpacked, however long that takes.
        JsonObject subtitle = null;
        // The test edits server.data directly: it finds media "102" and takes the first entry of
        // its "substitles" array (the key as the data spells it).
        for (JsonElement media : server.data.getAsJsonArray("media")) {
            if ("102".equals(media.getAsJsonObject().get("id").getAsString())) {
                subtitle = media.getAsJsonObject().getAsJsonArray("substitles").get(0).getAsJsonObject();
            }
        }
        String link = subtitle.get("link").getAsString();
        // The server sleeps for the milliseconds given by pace= before sending the file, here 2500
        // ms.
        subtitle.addProperty("link", link + "?pace=2500");
        try {
            EasyPlexMainPlayer player = open(movie("102", 1021)).get();
            // The expected unpacked file "1.srt" in the external files directory whose type
            // argument is the data directory's path.
            File unpacked = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
            // Up to 20000 ms, i.e. 400 polling rounds, to cover the 2.5 s delay plus download and
            // unzip.
            waitFor(() -> player.adFlowManager.media.getSubtitleName() != null, 20000);
            assertTrue(unpacked.exists());
            assertEquals(android.net.Uri.fromFile(unpacked).toString(), player.adFlowManager.media.getSubtitleName());
        } finally {
            // The link is put back in finally, since server.data is shared with the other tests of
            // the class.
            subtitle.addProperty("link", link);
        }
    }

    @Test
    public void theSubtitleSearchOffersItsResults() throws Exception {
        // With Opensubs as the provider, opening the subtitles panel runs a search whose results
        // show in a dialog.
        settings("{\"subtitle_provider\":\"Opensubs\"}");
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        player.onShowSubtitles();
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOpenSubtitlesPickIsDownloadedUnpackedAndLoaded() throws Exception {
        settings("{\"subtitle_provider\":\"Opensubs\"}");
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        // The search is started from the controls' own button, as a viewer would tap it, rather
        // than through an activity method.
        controls(player).binding.subtitlesButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 5000);
        AlertDialog results = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each result is listed twice; the second entry carries the result's type (srt).
        shadowOf(results.getListView()).performItemClick(1);
        File unpacked = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        waitFor(() -> player.adFlowManager.media.getSubtitleName() != null, 9000);
        assertFalse(player.isFinishing());
        assertTrue(unpacked.exists());
        // The load reads the unpacked file where a device's primary storage keeps it.
        assertEquals("/storage/emulated/0/Android/data/com.calmenix.makkitvseries/files/data/1.srt",
                player.adFlowManager.media.getSubtitleName());
        assertEquals(1, player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.size());
        // The label is the result's name as the server's search builds it: the language, " - ",
        // then the title, e.g. "English - Dream Heist".
        assertEquals("English - Dream Heist", ((PlayerSettings) player.controller()).subtitleLabel.get());
    }

    private static PlayerControlsView controls(EasyPlexMainPlayer player) {
        // The controls view is the first child of the player view's overlay frame; the cast fails
        // if another view is placed there first.
        return (PlayerControlsView) player.binding.playerView.getOverlayFrameLayout().getChildAt(0);
    }

    @Test
    public void theResumePointIsKeptOnTheDeviceAndReadBack() throws Exception {
        // resume_offline = 1 makes the resume point go to the device's resume table, read back
        // below through resumeDao.
        settings("{\"resume_offline\":1}");
        ActivityController<EasyPlexMainPlayer> first = open(movie("101", 1011));
        EasyPlexMainPlayer player = first.get();
        waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY, 5000);
        player.player.pause();
        player.player.seekTo(4000);
        // Playback is paused, so the position stays at exactly 4000 once the seek completes.
        waitFor(() -> player.player.getCurrentPosition() == 4000, 2000);
        // Tearing the activity down is what the test relies on to write the resume point.
        first.pause().stop().destroy();
        Resume[] saved = new Resume[1];
        player.mediaRepository.resumeDao.findResume(101).observeForever(resume -> saved[0] = resume);
        waitFor(() -> saved[0] != null, 5000);
        assertEquals(Integer.valueOf(4000), saved[0].getPosition());

        // A second activity for the same id must start at or past the saved 4000 ms.
        EasyPlexMainPlayer again = open(movie("101", 1011)).get();
        waitFor(() -> again.player.getCurrentPosition() >= 4000, 5000);
        assertTrue(again.player.getCurrentPosition() >= 4000);
    }

    @Test
    public void theResumePointGoesToTheServerAndTheHistoryIsKept() throws Exception {
        // resume_offline = 0 sends the resume point to the server, under the profile id written on
        // the next line.
        settings("{\"resume_offline\":0}");
        prefs().edit().putInt("profile_id", 7).putString("session", "{\"id\":1,\"email\":\"viewer@example.com\"}").commit();
        ActivityController<EasyPlexMainPlayer> controller = open(movie("103", 1031));
        EasyPlexMainPlayer player = controller.get();
        waitFor(() -> player.player.getPlaybackState() >= Player.STATE_READY, 5000);
        player.player.pause();
        player.player.seekTo(3000);
        waitFor(() -> player.player.getCurrentPosition() == 3000, 2000);
        player.onShowEpisodes();
        History[] history = new History[1];
        // The history row for 103 is expected once the episodes panel has been opened, before the
        // activity is torn down.
        player.mediaRepository.historyDao.getResumeById(103).observeForever(entry -> history[0] = entry);
        waitFor(() -> history[0] != null, 5000);
        assertEquals("Movie 103", history[0].getTitle());

        controller.pause().stop().destroy();
        Resume saved = null;
        // Up to 50 attempts, each idling the looper for two 50 ms rounds before asking the server
        // again.
        for (int i = 0; i < 50 && saved == null; i++) {
            waitFor(() -> false, 100);
            try {
                // blockingFirst() throws a RuntimeException while the server has no resume yet (it
                // answers 404), so the loop tries again.
                saved = player.mediaRepository.api.getProfileResume("103", 7, "a1b2c3d4e5f6").blockingFirst();
            } catch (RuntimeException notYet) {
                saved = null;
            }
        }
        // After 50 failed attempts saved is still null and this line throws instead of asserting.
        assertEquals(Integer.valueOf(3000), saved.getPosition());
    }

    @Test
    public void castFindsNoDeviceAndTheExpandedControlsCloseWithoutASession() {
        EasyPlexMainPlayer player = open(movie("101", 1011)).get();
        assertNull(com.applovin.impl.qu_2.c(player));
        // Built with no intent, the expanded-controls activity finishes during setup when no cast
        // session exists.
        assertTrue(Robolectric.buildActivity(ExpandedControlsActivity.class).setup().get().isFinishing());
    }
}
