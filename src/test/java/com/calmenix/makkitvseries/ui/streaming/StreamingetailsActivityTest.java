/*
 * Opens live channels on their details screen and checks what each control does. Play builds the
 * in-app player's request, and the player can be driven and torn down without an RxJava error. The
 * report dialog posts and closes. The watchlist button adds and removes a channel, either in the
 * local streamDao or on the server when online favourites are on. The latest channels row opens
 * the same screen. Most tests start a fresh LiveTvScreens, open a channel by name and poll with
 * waitFor, because clicks start work that finishes asynchronously.
 */
package com.calmenix.makkitvseries.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.Player;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiService;

import prefs.AuthSession;
import start.AppLauncher;
import start.TestServer;

@RunWith(RobolectricTestRunner.class)
public class StreamingetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void playOpensThePlayerOnTheChannelsLink() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        StreamingetailsActivity details = app.openChannel("World News");
        // The related list for World News holds these two other channels, in this order, and not
        // World News itself.
        assertEquals(List.of("News 24", "Premiere Live"), LiveTvScreens.names(details.binding.relatedList));

        details.binding.playButton.performClick();
        AppLauncher.idleFor(300);
        Intent player = LiveTvScreens.started();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The request names the channel by id 1103 with type streaming and hls 0, and the same
        // channel travels alongside as a Media extra under movie.
        MediaModel request = player.getParcelableExtra("easyplex_media_key");
        assertEquals("1103", request.getId());
        assertEquals("streaming", request.getType());
        assertEquals(TestServer.start().baseUrl() + "files/world-news.wav", request.getVideoUrl());
        assertEquals(0, request.getHls());
        assertEquals("1103", ((Media) player.getParcelableExtra("movie")).getId());
    }

    @Test
    public void theChannelPlaysAndItsPlayerIsLeftWithoutAnError() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        // Stores the same purchase_status value that SeriesScreens.passTheLicenceCheck writes,
        // before the player screen is built.
        LiveTvScreens.preferences().edit().putString("purchase_status", "verified by the test").commit();
        app.openChannel("World News").binding.playButton.performClick();
        AppLauncher.idleFor(300);
        // Building the player from LiveTvScreens.started() reuses the exact intent Play produced,
        // so the player loads the channel's real request.
        ActivityController<EasyPlexMainPlayer> controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, LiveTvScreens.started()).setup();
        EasyPlexMainPlayer player = controller.get();
        // playUntil advances playback until the player is at least ready; after a pause and a seek
        // to 1000 ms, it must come back to STATE_READY.
        AppLauncher.playUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY);
        player.player.pause();
        player.player.seekTo(1000);
        AppLauncher.playUntil(() -> player.player.getPlaybackState() == Player.STATE_READY);

        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // RxJava errors raised during back press and teardown go to this list instead of the
        // default handler. The finally block restores the default so later tests are unaffected,
        // and the empty list asserted at the end shows that none occurred.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            player.onBackPressed();
            controller.pause().stop().destroy();
            // One second of idling gives late callbacks from the destroyed player time to fire
            // while the handler is still in place.
            AppLauncher.idleFor(1000);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), errors);
    }

    @Test
    public void aReportIsSentAndTheDialogCloses() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        StreamingetailsActivity details = app.openChannel("News 24");
        details.binding.shareButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("The picture freezes");
        // The report needs text in et_post before view_report is pressed.
        report.findViewById(R.id.view_report).performClick();
        // Waits for both the dialog to close and the success toast, since the post is answered
        // asynchronously.
        LiveTvScreens.waitFor(() -> !report.isShowing() && "Your report has been submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isShowing());
        assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWatchlistKeepsTheChannelOnTheDevice() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        StreamingetailsActivity details = app.openChannel("Sports Live");
        details.binding.favoriteButton.performClick();
        // 1102 is the Sports Live id here. The local streamDao must hold it after the first press
        // and lose it after the second, so the button toggles.
        LiveTvScreens.waitFor(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()) && details.castMediaHelper.streamDao.contains(1102));
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(details.castMediaHelper.streamDao.contains(1102));

        details.binding.favoriteButton.performClick();
        LiveTvScreens.waitFor(() -> "Removed From Watchlist".equals(ShadowToast.getTextOfLatestToast()) && !details.castMediaHelper.streamDao.contains(1102));
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        assertFalse(details.castMediaHelper.streamDao.contains(1102));
    }

    @Test
    public void signedInWithOnlineFavouritesTheWatchlistIsTheServers() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        LiveTvScreens.signIn("free@example.com", "free-pass");
        // With favorites_online at 1 and a signed-in user, the favourite state is checked on the
        // server below.
        LiveTvScreens.setting("favorites_online", 1);
        StreamingetailsActivity details = app.openChannel("World News");
        AuthSession session = details.rewardTracker;
        // The API client is built on the screen's own session, so checkFavorite asks about the
        // same account the screen uses.
        ApiService server = LiveTvScreens.api(session);
        // The screen's own check of the favourite state has answered (a later answer would reset it).
        LiveTvScreens.waitFor(() -> details.loginViewModel.favoriteData.getValue() != null);
        details.binding.favoriteButton.performClick();
        // Each check is a fresh blocking request, so polling sees the server's state as it
        // changes; status 1 after the first press and 0 after the second.
        LiveTvScreens.waitFor(() -> server.checkFavorite("1103").blockingFirst().getStatus() == 1);
        assertEquals(1, LiveTvScreens.api(session).checkFavorite("1103").blockingFirst().getStatus());

        details.binding.favoriteButton.performClick();
        LiveTvScreens.waitFor(() -> server.checkFavorite("1103").blockingFirst().getStatus() == 0);
        assertEquals(0, LiveTvScreens.api(session).checkFavorite("1103").blockingFirst().getStatus());
        // The local store does not hold the channel after this round trip.
        assertFalse(details.castMediaHelper.streamDao.contains(1103));
    }

    @Test
    public void theLatestChannelsRowOpensTheSameScreen() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        LatestStreamingAdapter row = new LatestStreamingAdapter();
        // The row is built by hand. Its items come from the server's streaming media answer,
        // fetched with a new AuthSession(0), and its context is the main activity.
        row.items = LiveTvScreens.api(new AuthSession(0)).getStreamingMedia(null).blockingFirst().getLiveTv();
        row.context = app.main;
        RecyclerView list = new RecyclerView(app.main);
        list.setLayoutManager(new LinearLayoutManager(app.main, RecyclerView.HORIZONTAL, false));
        list.setAdapter(row);
        ((ViewGroup) app.main.findViewById(android.R.id.content)).addView(list);
        // Opening Stadium TV from this row must reach the same details screen the live tab opens.
        StreamingetailsActivity details = app.openChannel(list, "Stadium TV");
        assertEquals("Stadium TV", details.binding.titleText.getText().toString());
    }
}
