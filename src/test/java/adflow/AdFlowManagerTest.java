/*
 * Drives AdFlowManager with AdEvent2 events and checks its state class, the WebView's last URL and
 * the player's current media item. The real AdScheduler reads the link and switch that configure
 * stores, as in AdSchedulerTest. With no link stored, the content starts at once. A link the tests
 * treat as a VAST document goes to the WebView, and an audio clip goes to the player. AD_FINISH
 * then returns to the content.
 */
package adflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.lang.ref.WeakReference;

import adcues.AdScheduler;
import adplayer.AdEvent2;
import adtypes.ContentState;
import adtypes.PlayingAdState;
import adtypes.WebAdState;
import mediamodels.MediaModel;
import playback.PlaybackListeners;
import playback.PlaybackSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player's ad flow: the pre-roll the splash configured plays before the content, then the content. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowManagerTest {

    /**
     * The tests compare only the current media item's URI, so nothing is ever fetched from this
     * address.
     */
    private static final String CONTENT = "http://127.0.0.1:1/files/1011.wav";

    private Application app;
    private AdFlowManager manager;
    /**
     * The test holds the session strongly, so the manager's weak reference to it stays set during
     * each test.
     */
    private PlaybackSession session;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        session = new PlaybackSession();
        // The tests need a real player and a real WebView, because they read back the loaded media
        // item and the last loaded URL.
        session.player = new ExoPlayer.Builder(app).build();
        session.webView = new WebView(app);
        manager = new AdFlowManager();
        manager.sessionRef = new WeakReference<>(session);
        manager.listeners = new PlaybackListeners();
        manager.listeners.adSchedulerRef = new WeakReference<>(new AdScheduler(app));
        // Most arguments are null or zero. The tests rely only on the content URL and on the media
        // source built from it below with the same id "101".
        MediaModel media = MediaModel.create("101", null, "Server 1", "0", "Dream Heist", CONTENT, null, null, null, null,
                null, null, null, null, null, null, 0, 0, null, null, 0, 0, null, null, 0f, null, null, 0);
        media.setMediaSource(new DefaultMediaSourceFactory(app).createMediaSource(
                new MediaItem.Builder().setUri(CONTENT).setMediaId("101").build()));
        manager.media = media;
    }

    /**
     * Stores a link with the switch set to 1, which AdScheduler then returns as the pre-roll.
     * commit writes at once, so the next INITIALIZE sees it.
     */
    private void configure(String link) {
        app.getSharedPreferences("Preferences", 0).edit().putString("link", link).putInt("customVast", 1).commit();
    }

    @Test
    public void withoutAConfiguredAdTheContentPlaysAtOnce() {
        // With no link stored, INITIALIZE goes straight to ContentState and loads the content into
        // the player.
        manager.handleEvent(AdEvent2.INITIALIZE);
        assertTrue(manager.currentState instanceof ContentState);
        assertEquals(CONTENT, session.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aVastDocumentShowsInTheWebViewUntilItsAdEnds() {
        configure("http://127.0.0.1:1/files/preroll.xml");
        // An ".xml" link is expected to give WebAdState and to load in the WebView, not the
        // player.
        manager.handleEvent(AdEvent2.INITIALIZE);
        assertTrue(manager.currentState instanceof WebAdState);
        assertEquals("http://127.0.0.1:1/files/preroll.xml", shadowOf(session.webView).getLastLoadedUrl());

        // Ending the web ad blanks the WebView, loads the content and clears adRequest.
        manager.handleEvent(AdEvent2.AD_FINISH);
        assertTrue(manager.currentState instanceof ContentState);
        assertEquals("about:blank", shadowOf(session.webView).getLastLoadedUrl());
        assertEquals(CONTENT, session.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNull(manager.adRequest);
    }

    @Test
    public void anAdClipPlaysInThePlayerAndTheContentComesBackWhereItStood() {
        configure("http://127.0.0.1:1/files/ad.mp3");
        // An audio link is expected to play in the player itself, as PlayingAdState.
        manager.handleEvent(AdEvent2.INITIALIZE);
        assertTrue(manager.currentState instanceof PlayingAdState);
        assertEquals("http://127.0.0.1:1/files/ad.mp3", session.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // This stands for the position the content had reached; AD_FINISH must seek back to it.
        session.resumePosition = 5000;
        manager.handleEvent(AdEvent2.AD_FINISH);
        // Runs the tasks queued on the main looper, so the content is loaded and seeked before the
        // assertions below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.currentState instanceof ContentState);
        assertEquals(CONTENT, session.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(5000, session.player.getCurrentPosition());
    }
}
