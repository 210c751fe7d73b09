/*
 * Builds the trailer screen directly from an intent whose movie extra carries only an id and a
 * title, after the main screen has been reached. For movie 104, the test polls for the next
 * started activity and checks it is the in-app player with a trailer request for
 * files/trailer-104.wav. For movie 101, it polls until the title shows and expects a dialog with a
 * close button while the screen stays open.
 */
package com.calmenix.makkitvseries.ui.trailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/** The trailer screen: a movie with a trailer plays it in the app's player; one without says so. */
@RunWith(RobolectricTestRunner.class)
public class TrailerPreviewActivityTest {

    /**
     * Base URL of the test server, kept so expected links can be built.
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start().baseUrl();
    }

    @Test
    public void theTrailerOfAMovieOpensInThePlayer() throws Exception {
        TrailerPreviewActivity screen = open("104", "Star Run");
        Intent started = null;
        // The loop stops at the first started activity or after 500 rounds of 20 ms idling;
        // getNextStartedActivity removes each intent it returns.
        for (int i = 0; i < 500 && started == null; i++) {
            AppLauncher.idleFor(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("Star Run", screen.binding.titleText.getText().toString());
        assertEquals("com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer", started.getComponent().getClassName());
        MediaModel trailer = started.getParcelableExtra("easyplex_media_key");
        assertEquals("trailer", trailer.getType());
        assertEquals(server + "files/trailer-104.wav", trailer.getVideoUrl());
    }

    @Test
    public void aMovieWithoutATrailerSaysSo() throws Exception {
        TrailerPreviewActivity screen = open("101", "Dream Heist");
        // The title is filled asynchronously, so the loop waits until it is non-empty, for at most
        // 500 rounds.
        for (int i = 0; i < 500 && screen.binding.titleText.getText().length() == 0; i++) {
            AppLauncher.idleFor(20);
        }
        assertEquals("Dream Heist", screen.binding.titleText.getText().toString());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_close));
        // The screen stays open behind the dialog.
        assertFalse(screen.isFinishing());
    }

    /** Reaches the main screen (the settings are loaded there), then opens the trailer screen on the title. */
    private static TrailerPreviewActivity open(String id, String title) throws Exception {
        AppLauncher.mainScreen();
        // Clears intents started while reaching the main screen, so the first intent found later
        // comes from the trailer screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Only id and title are set on the Media, so anything else the screen shows or plays must
        // come from the server.
        Media movie = new Media();
        movie.setId(id);
        movie.setTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", movie);
        return Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
    }
}
