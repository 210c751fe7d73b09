/*
 * Drives the series details screen under Robolectric against one local API server shared by the
 * whole class. Before each test the settings are reset to resume_offline 0 and the licence check
 * is passed; a test may then change settings or sign in before launching. The screen is opened for
 * a series id, and the test waits until its adapters are filled. It then taps rows or buttons and
 * checks the started intents, dialogs, toasts and whether the screen is finishing. Started
 * activities sit in one queue that nextStarted takes from in order, so each tap that starts a
 * screen must be consumed before the next.
 */
package com.calmenix.makkitvseries.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.YoutubePlayer;
import com.google.android.exoplayer2.Player;

import app.ui.media.MediaAdapter;

import mediamodels.MediaModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;
import start.TestServer;

/**
 * The series details screen as a series card opens it, on the stand-in server's titles: the details,
 * the seasons and their episodes, playing an episode through its checks, and resuming from the
 * resume bar; My List, comments, report, share and trailer.
 */
@RunWith(RobolectricTestRunner.class)
public class ValleVoActivityTest {

    /**
     * Started once for the class and not stopped in this class; the per-test setup changes its
     * settings rather than replacing it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void freeSettings() {
        // The server's resume points, unless a test keeps them on the device.
        SeriesScreens.settings(server, settings -> settings.addProperty("resume_offline", 0));
        // Runs after the settings change on every test; unverifiedTheScreenClosesTheTask then
        // removes the purchase_status and brx preferences to make the check fail.
        SeriesScreens.passTheLicenceCheck();
    }

    private static RecyclerView episodes(ValleVoActivity activity) {
        // The episode list of the selected season, fed by activity.adapter.
        return activity.binding.episodesRecyclerView;
    }

    /** Lays the season's list out, so that its rows exist to be tapped. */
    private static View row(ValleVoActivity activity, int position) {
        RecyclerView list = episodes(activity);
        // Without a measure and layout pass the RecyclerView has made no view holders, so
        // findViewHolderForAdapterPosition returns null and itemView throws NullPointerException.
        // A 1920 px tall list gives room to the two-episode and one-episode seasons used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position past the laid-out rows returns null here and fails with a
        // NullPointerException, not an assertion.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the card of the title in the home feed's genre rows and starts the screen it asks for. */
    private static ValleVoActivity openFromHome(app.home.AdController2 home, String id) throws InterruptedException {
        ViewGroup rows = home.binding.mediaGroupsContainer;
        for (int r = 0; r < rows.getChildCount(); r++) {
            // Only RecyclerView children are rows of cards; any other child of the container is
            // skipped.
            if (rows.getChildAt(r) instanceof RecyclerView) {
                RecyclerView row = (RecyclerView) rows.getChildAt(r);
                MediaAdapter cards = (MediaAdapter) row.getAdapter();
                for (int i = 0; i < cards.getItemCount(); i++) {
                    // Ids are compared as strings, and the first matching card in row order wins;
                    // that card must already have a view holder, or the cast and click fail on
                    // null.
                    if (cards.items.get(i).getId().equals(id)) {
                        ((MediaAdapter.MediaViewHolder) row.findViewHolderForAdapterPosition(i)).binding.itemContainer.performClick();
                        Intent details = nextStarted();
                        assertEquals(ValleVoActivity.class.getName(), details.getComponent().getClassName());
                        // The details screen is built from the exact intent the card tap started,
                        // so it gets the card's extras; setup runs create, start, resume and
                        // visible.
                        return Robolectric.buildActivity(ValleVoActivity.class, details).setup().get();
                    }
                }
            }
        }
        // Reached only when no row of the feed holds the id.
        throw new AssertionError("no card of " + id + " in the home feed");
    }

    private static Intent nextStarted() throws InterruptedException {
        // Peeking waits without consuming; getNextStartedActivity then takes that intent off the
        // queue, so the next call sees the following one.
        SeriesScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the player the screen asked for, goes to 4 s and leaves it. */
    private static MediaModel playAndLeave() throws InterruptedException {
        Intent request = nextStarted();
        // Only created and started, so the player can be paused before resume starts playback.
        ActivityController<EasyPlexMainPlayer> controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, request).create().start();
        EasyPlexMainPlayer player = controller.get();
        // Held before it plays: Robolectric's sound output takes the whole file at once, and an episode
        // played to its end moves on.
        player.player.pause();
        controller.postCreate(null).resume().visible();
        // Waits until the paused player has prepared its source before seeking.
        AppLauncher.playUntil(() -> player.player.getPlaybackState() == Player.STATE_READY);
        player.player.seekTo(4000);
        // Waits until the position reads exactly 4000 ms, so the exit that follows happens at a
        // known point; the reopened screen in the home-feed test then expects a resume bar.
        AppLauncher.playUntil(() -> player.player.getCurrentPosition() == 4000);
        controller.pause().stop().destroy();
        // The episode the details screen handed to the player under the easyplex_media_key extra.
        return request.getParcelableExtra("easyplex_media_key");
    }

    @Test
    public void detailsShowTheSeriesItsSeasonsAndTheFirstSeasonsEpisodes() throws Exception {
        // Series 203 has two seasons; its first season holds two episodes, the first named First
        // Night.
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    // Waits for both the episode adapter and the related row (toolbarBinding),
                    // since they load separately and either could still be empty.
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0
                            && activity.toolbarBinding.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertEquals("Night Shift", activity.binding.serieTitle.getText().toString());
                assertEquals(2, activity.binding.seasonSpinner.getCount());
                assertEquals(2, activity.adapter.getItemCount());
                assertEquals("First Night", activity.adapter.episodes.get(0).getName());
                // The related row: the other drama series.
                assertEquals("201", activity.toolbarBinding.items.get(0).getId());
                assertFalse(activity.isFinishing());
            });
        }
    }

    @Test
    public void unverifiedTheScreenClosesTheTask() throws Exception {
        SeriesScreens.preferences().edit().remove("purchase_status").remove("brx").commit();
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    // Waits for the same loads as a verified run, so isFinishing is read only
                    // after the screen has loaded its data.
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.toolbarBinding.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertTrue(activity.isFinishing());
            });
        }
    }

    @Test
    public void signedOutAFreeEpisodeOpensThePlayerWithItsSourceWithoutACrash() throws Exception {
        // Resume points kept on the device, which are looked up by profile: signed out there is none.
        SeriesScreens.settings(server, settings -> settings.addProperty("resume_offline", 1));
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
                    // Position 1 is the season's second episode, E2 Double Shift, episode id 405.
                    row(activity, 1).performClick();
                    // The tap keeps the episode as the series' history row, which the resume bar observes.
                    SeriesScreens.waitFor(() -> activity.binding.historyTitle.getText().length() > 0
                            && activity.binding.resumeLayout.getVisibility() == View.GONE);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // The media of the player the tap started; null when no player was started.
                MediaModel request = SeriesScreens.playerRequest();
                assertNotNull(request);
                assertTrue(request.getTitle().endsWith("E2 : Double Shift"));
                assertEquals("405", request.getEpisodeId());
                assertTrue(activity.binding.historyTitle.getText().toString().endsWith("E2 : Double Shift"));
                assertFalse(activity.isFinishing());
            });
        }
    }

    @Test
    public void aPremiumSeriesAsksAFreeUserToGoPremium() throws Exception {
        // Series 201 is premium, and nobody is signed in here.
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "201"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                row(activity, 0).performClick();
                // No player is started; the tap shows a dialog instead.
                assertNull(SeriesScreens.playerRequest());
                assertNotNull(ShadowDialog.getLatestDialog());
                assertFalse(activity.isFinishing());
            });
        }
    }

    @Test
    public void aSignedOutUserIsToldToSignInWhenTheSettingsAskForIt() throws Exception {
        // No signIn in this test, so the user is signed out when this setting is on.
        SeriesScreens.settings(server, settings -> settings.addProperty("login_required", 1));
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                row(activity, 0).performClick();
                assertNull(SeriesScreens.playerRequest());
                assertEquals(activity.getString(R.string.you_must_be_logged_in_to_watch_the_stream), ShadowToast.getTextOfLatestToast());
                assertFalse(activity.isFinishing());
            });
        }
    }

    @Test
    public void watchingAnAdUnlocksAFreeEpisode() throws Exception {
        SeriesScreens.settings(server, settings -> {
            settings.addProperty("watch_ads_to_unlock", 1);
            settings.addProperty("rewarded_network", "Admob");
            // The watch-an-ad dialog shows the ad of the ad network setting.
            settings.addProperty("ad_network", "Admob");
            settings.addProperty("resume_offline", 0);
        });
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    // The tap must come after the adapter holds its rewarded ad, so the test waits
                    // for it.
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.rewardedAd != null);
                    row(activity, 0).performClick();
                    assertNull(SeriesScreens.playerRequest());
                    // The latest dialog is the one the tap opened; its watch button plays the ad,
                    // and only afterwards is a player started.
                    ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
                    SeriesScreens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // Episode 404 is the first episode of series 203, the row tapped at position 0.
                assertEquals("404", SeriesScreens.playerRequest().getEpisodeId());
                assertFalse(activity.isFinishing());
            });
        }
    }

    @Test
    public void fromTheHomeFeedASeriesStaysOpenPlaysASecondSeasonEpisodeAndResumesIt() throws Exception {
        // Signed in: the device's resume points are the user's.
        SeriesScreens.signIn(server, "free@example.com", "free-pass");
        // The home screen whose genre rows hold the series cards; both details screens below are
        // opened from it.
        app.home.AdController2 home = AppLauncher.home();
        ValleVoActivity series = openFromHome(home, "203");
        SeriesScreens.waitFor(() -> series.adapter != null && series.adapter.getItemCount() > 0);
        assertFalse(series.isFinishing());

        // Index 1 is the second season; the season's episodes load asynchronously, so the old list
        // stays until New Ward is first.
        series.binding.seasonSpinner.setSelection(1);
        SeriesScreens.waitFor(() -> "New Ward".equals(series.adapter.episodes.get(0).getName()));
        assertEquals(1, series.adapter.getItemCount());
        // The second season holds one episode, New Ward, episode id 406.
        row(series, 0).performClick();
        MediaModel played = playAndLeave();
        assertEquals("406", played.getEpisodeId());
        assertFalse(series.isFinishing());

        // A second details screen for the same series, while the first is still open, so the
        // resume bar must come from what the player left.
        ValleVoActivity again = openFromHome(home, "203");
        // Waiting on the progress bar, as well as the layout, makes sure the stored position has
        // been read before the checks.
        SeriesScreens.waitFor(() -> again.binding.resumeProgressBar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.binding.resumeLayout.getVisibility());
        assertTrue(again.binding.historyTitle.getText().toString().endsWith("E1 : New Ward"));
        again.binding.resumePlayButton.performClick();
        // Resuming starts the player on the same episode 406 with its name, not on the season's
        // first episode.
        MediaModel resumed = nextStarted().getParcelableExtra("easyplex_media_key");
        assertEquals("406", resumed.getEpisodeId());
        assertEquals("New Ward", resumed.getEpisodeName());
        assertFalse(again.isFinishing());
    }

    @Test
    public void myListCommentsReportShareAndTrailer() throws Exception {
        SeriesScreens.signIn(server, "free@example.com", "free-pass");
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    // The buttons act on the loaded series, so nothing is tapped until it is set.
                    SeriesScreens.waitFor(() -> activity.series != null);
                    // My List on the device, as the settings have it: the insert and the removal run on the io scheduler.
                    activity.binding.listActionButton.performClick();
                    // The first tap inserts series 203 into the local My List table; the second
                    // removes it, and each is waited for because it runs off the main thread.
                    SeriesScreens.waitFor(() -> activity.dataRepository.movieDao.exists(203));
                    activity.binding.listActionButton.performClick();
                    SeriesScreens.waitFor(() -> !activity.dataRepository.movieDao.exists(203));

                    activity.binding.actionButton.performClick();
                    Dialog comments = ShadowDialog.getLatestDialog();
                    RecyclerView list = comments.findViewById(R.id.rv_comments);
                    SeriesScreens.waitFor(() -> list.getAdapter() != null);
                    // The series starts with no comments; posting one must bring the list to
                    // exactly one.
                    assertEquals(0, list.getAdapter().getItemCount());
                    ((EditText) comments.findViewById(R.id.comment_message)).setText("Best hospital show");
                    comments.findViewById(R.id.add_comment_btn).performClick();
                    SeriesScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);

                    activity.binding.dialogButton.performClick();
                    Dialog report = ShadowDialog.getLatestDialog();
                    // The report dialog is titled with the series name.
                    assertEquals("Night Shift", ((TextView) report.findViewById(R.id.movietitle)).getText().toString());
                    ((EditText) report.findViewById(R.id.et_post)).setText("Episode 2 has no sound");
                    report.findViewById(R.id.view_report).performClick();
                    // The dialog closes once the report is sent, and the report_sent toast
                    // follows.
                    SeriesScreens.waitFor(() -> !report.isShowing());
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
                activity.binding.moreActionButton.performClick();
                // Sharing starts a chooser intent.
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
                activity.binding.seriesButton.performClick();
                Intent trailer = shadowOf(activity).getNextStartedActivity();
                assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
                // The trailer goes to YoutubePlayer with the series' trailer value from the server
                // in the link extra.
                assertEquals("n1ghtSh1ft01", trailer.getStringExtra("link"));
                assertFalse(activity.isFinishing());
            });
        }
    }
}
