/*
 * Each test writes settings into the app's preferences, optionally signs in, opens the movie
 * screen for a title id and presses play or download. It then checks what the gate produced
 * instead of, or before, the player: a toast, a dialog, a started screen, or the intent that opens
 * the in-app player. The helpers in MovieScreens do the shared steps. Settings are written before
 * the screen is opened in every test, and the player check always comes after the action that
 * should or should not lead to it.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import static com.calmenix.makkitvseries.ui.moviedetails.MovieScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.TimeUnit;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * The branches of the movie's play gate, in the code's order: login required, premium title against
 * the user's plan, watching an ad to unlock, the web ad page before playing.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieGateTest {

    /**
     * The server is started before any test, so the first call to open() has titles and settings
     * to fetch.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Waits 300 ms after the click so work the click posted on the main looper has run before the
     * caller asserts.
     */
    private static MovieDetailsActivity play(String id) throws Exception {
        MovieDetailsActivity activity = open(id);
        activity.binding.actionButton.performClick();
        idle(300);
        return activity;
    }

    @Test
    public void theDownloadButtonChecksTheSwitchThenThePlan() throws Exception {
        // The switch is off, so the first click must show the disabled message. Turning it on with
        // a premium-only access type and a free user makes the same screen's next click show the
        // plan dialog, which is the one holding bt_getcode. That shows the click reads the
        // settings and the session at click time.
        settings("enable_download", 0);
        MovieDetailsActivity activity = open("105");
        activity.binding.downloadButton.performClick();
        idle(300);
        assertEquals(activity.getString(R.string.download_disabled), ((TextView) dialog().findViewById(R.id.download_message)).getText().toString());
        settings("enable_download", 1, "access_type", "PremuimOnly");
        signIn("free@example.com", "free-pass");
        activity.binding.downloadButton.performClick();
        idle(300);
        assertNotNull(dialog().findViewById(R.id.bt_getcode));
    }

    @Test
    public void loginRequiredStopsASignedOutUser() throws Exception {
        // No sign-in happens here, so the login rule must stop play with the toast, and no player
        // intent may follow.
        settings("login_required", 1);
        MovieDetailsActivity activity = play("105");
        assertEquals(activity.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
        assertNull(playerRequest());
    }

    @Test
    public void aPremiumTitleAsksAFreeUserForAPlan() throws Exception {
        // With no changes, the server's own settings apply, and title 106 must not reach the
        // player for a free user.
        settings();
        signIn("free@example.com", "free-pass");
        play("106");
        assertNotNull(dialog().findViewById(R.id.bt_getcode));
        assertNull(playerRequest());
    }

    @Test
    public void aPremiumUserPlaysThePremiumTitleWithoutAds() throws Exception {
        // Ads are switched on here to show that a premium user on 106 goes straight to the stream
        // URL with no unlock dialog and no web ad page.
        settings("watch_ads_to_unlock", 1, "ad_web_view_enabled", 1);
        signIn("premium@example.com", "premium-pass");
        play("106");
        assertEquals(server().baseUrl() + "streams/106/master.m3u8", playerRequest().getVideoUrl());
    }

    @Test
    public void aFreeUserWatchesTheConfiguredNetworksAdToUnlock() throws Exception {
        settings("watch_ads_to_unlock", 1, "rewarded_network", "Appodeal", "ad_network", "Appodeal");
        signIn("free@example.com", "free-pass");
        play("105");
        // The unlock offer must be on screen while the player has not been asked for.
        Dialog unlock = dialog();
        assertTrue(unlock.isShowing());
        assertNull(playerRequest());
        tap(R.id.view_watch_ads_to_play);
        // Waits in real time until the ad flow closes the offer. The extra 500 ms then lets the
        // player's start be posted.
        waitFor(() -> !unlock.isShowing());
        idle(500);
        assertEquals(server().baseUrl() + "streams/105/master.m3u8", playerRequest().getVideoUrl());
    }

    @Test
    public void anUnlockAdThatFailsToLoadStillPlaysTheMovie() throws Exception {
        // The rewarded network is set from the same string resource the app reads, so the Unity
        // branch is the one taken.
        settings("watch_ads_to_unlock", 1, "rewarded_network", RuntimeEnvironment.getApplication().getString(R.string.unityads));
        signIn("free@example.com", "free-pass");
        UnityAds.failLoadsForTest(true);
        try {
            play("105");
            tap(R.id.view_watch_ads_to_play);
            // A one-slot array lets the lambda keep the request it found. Otherwise a second
            // playerRequest() call would find the intent queue already drained.
            MediaModel[] request = new MediaModel[1];
            waitFor(() -> (request[0] = playerRequest()) != null);
            assertEquals(server().baseUrl() + "streams/105/master.m3u8", request[0].getVideoUrl());
        } finally {
            // Runs even when an assertion fails, so later tests get ad loads that succeed.
            UnityAds.failLoadsForTest(false);
        }
    }

    @Test
    public void goPremiumFromTheUnlockOfferOpensThePlans() throws Exception {
        // Nobody signs in here, and the offer's go-pro link must start the settings screen, where
        // the plans are.
        settings("watch_ads_to_unlock", 1, "rewarded_network", "Appodeal");
        play("105");
        tap(R.id.text_view_go_pro);
        assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theWebAdPagePlaysForTenSecondsBeforeTheMovie() throws Exception {
        settings("ad_web_view_enabled", 1);
        play("105");
        WebView page = dialog().findViewById(R.id.webViewVideoBeforeAds);
        // Gives the web page time to load while the player must still be held back.
        idle(1500);
        assertEquals(server().baseUrl() + "webview", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        assertNull(playerRequest());
        // Advances the main looper's clock by ten seconds so the delayed start of the movie
        // becomes due.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        idle(300);
        assertEquals(server().baseUrl() + "streams/105/master.m3u8", playerRequest().getVideoUrl());
    }
}
