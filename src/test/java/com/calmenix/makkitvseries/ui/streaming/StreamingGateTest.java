/*
 * Each test calls open, which starts a fresh app, applies the given settings, opens one channel
 * and presses Play. The test then judges the gate by what followed: the latest dialog when Play
 * was held back, or the intent from LiveTvScreens.started when something was launched. playedUrl
 * requires that intent to target EasyPlexMainPlayer and reads the stream URL from its MediaModel
 * extra. That URL is compared with stream, the file URL the test server serves for a channel.
 * tapInDialog presses a button in the latest dialog and polls until some activity has been
 * started.
 */
package com.calmenix.makkitvseries.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.time.Duration;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/**
 * The branches of the play gate of the channel details screen (access level, subscription, ads to
 * unlock with the configured networks, server pick and player chooser).
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingGateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * settings alternates keys and values, so ("ad_network", "Applovin",
     * "applovin_reward_unit_id", "live-reward") applies two settings. An odd length throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException. The settings are applied after start and before the channel opens, so
     * the screen sees them.
     */
    private static StreamingetailsActivity open(String channel, Object... settings) throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        for (int i = 0; i < settings.length; i += 2) {
            LiveTvScreens.setting((String) settings[i], settings[i + 1]);
        }
        StreamingetailsActivity details = app.openChannel(channel);
        details.binding.playButton.performClick();
        // Gives the click's asynchronous work 300 ms to either show a dialog or start an activity
        // before the test inspects either.
        AppLauncher.idleFor(300);
        return details;
    }

    /** Where the stand-in serves a channel's stream. */
    private static String stream(String name) throws Exception {
        // For example, stream("world-news") is the base URL followed by files/world-news.wav, the
        // form the player intent must carry.
        return TestServer.start().baseUrl() + "files/" + name + ".wav";
    }

    private static String playedUrl() {
        Intent player = LiveTvScreens.started();
        // Fails the test unless an activity was started and it is the in-app player; the URL comes
        // from the MediaModel under the easyplex_media_key extra.
        assertNotNull(player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        return ((MediaModel) player.getParcelableExtra("easyplex_media_key")).getVideoUrl();
    }

    private static Dialog tapInDialog(int id) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        // Polls instead of idling a fixed time because the button's action can finish
        // asynchronously. peekNextStartedActivity leaves the intent in place, so playedUrl or
        // LiveTvScreens.started can still read it.
        LiveTvScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return dialog;
    }

    @Test
    public void aTrialChannelAsksAFreeUserForASubscription() throws Exception {
        open("Premiere Live");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode));
        // No dialog button was pressed, so nothing may have been launched; the subscription dialog
        // is the only outcome.
        assertNull(LiveTvScreens.started());
    }

    @Test
    public void aSubscriberPlaysTheTrialChannel() throws Exception {
        // Signing in before open means the gate sees a subscribed account when Play is pressed.
        LiveTvScreens.signIn("premium@example.com", "premium-pass");
        open("Premiere Live");
        assertEquals(stream("premiere-live"), playedUrl());
    }

    @Test
    public void watchingAnAdOfTheAdNetworkUnlocksTheChannel() throws Exception {
        open("World News", "watch_ads_to_unlock", 1, "ad_network", "Applovin", "applovin_reward_unit_id", "live-reward");
        // Before the ad is watched, Play launches nothing; only the dialog's watch-ads button
        // leads to the player.
        assertNull(LiveTvScreens.started());
        tapInDialog(R.id.view_watch_ads_to_play);
        assertEquals(stream("world-news"), playedUrl());
    }

    @Test
    public void whenSubscriptionsAreRequiredTheRewardedNetworkUnlocksTheChannel() throws Exception {
        // Same outcome as the ad network case, reached through subscription_required and
        // rewarded_network instead of watch_ads_to_unlock and ad_network.
        open("World News", "subscription_required", 1, "rewarded_network", "UnityAds", "unity_reward_placement_id", "live-reward");
        assertNull(LiveTvScreens.started());
        tapInDialog(R.id.view_watch_ads_to_play);
        assertEquals(stream("world-news"), playedUrl());
    }

    @Test
    public void withSeveralServersTheUserPicksOne() throws Exception {
        open("World News", "enable_multi_servers", 1, "enable_quality_selection", 1);
        // With both settings on, the servers appear as the list of an AlertDialog, and their
        // labels are read straight from its adapter.
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Live - English", servers.getAdapter().getItem(0));
        assertEquals("Backup - French", servers.getAdapter().getItem(1));
        // Picking index 1 must play the second server's link, world-news-backup, not the channel's
        // first link.
        shadowOf(servers).performItemClick(1);
        AppLauncher.idleFor(300);
        assertEquals(stream("world-news-backup"), playedUrl());
    }

    @Test
    public void thePlayerChooserCanHandTheChannelToVlc() throws Exception {
        open("World News", "enable_player_chooser", 1);
        tapInDialog(R.id.vlc);
        Intent vlc = LiveTvScreens.started();
        // The hand-off is checked by package and data URI instead of through playedUrl, since the
        // target is not the in-app player.
        assertEquals("org.videolan.vlc", vlc.getComponent().getPackageName());
        assertEquals(stream("world-news"), vlc.getData().toString());
    }

    @Test
    public void theWebPageAdPlaysTheChannelWhenItsCountdownEnds() throws Exception {
        open("World News", "web_view_launcher", 1);
        assertNull(LiveTvScreens.started());
        // Advancing the main looper's clock by 11 seconds lets the page's countdown run out
        // without real waiting; before that, nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(stream("world-news"), playedUrl());
    }
}
