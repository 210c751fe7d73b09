package com.calmenix.makkitvseries.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.player.activities.YoutubePlayer;

import mediamodels.MediaModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.TestServer;

/**
 * The series details screen as a series card opens it, on the stand-in server's titles: the details,
 * the seasons and their episodes, playing an episode through its checks, and resuming from the
 * resume bar; My List, comments, report, share and trailer.
 */
@RunWith(RobolectricTestRunner.class)
public class ValleVoActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void freeSettings() {
        // Signed out: a played episode's history row would have the local resume look-up read the
        // signed-in user's id, so the server's resume is asked.
        SeriesScreens.settings(server, settings -> settings.addProperty("resume_offline", 0));
    }

    private static RecyclerView episodes(ValleVoActivity activity) {
        return activity.binding.episodesRecyclerView;
    }

    /** Lays the season's list out, so that its rows exist to be tapped. */
    private static View row(ValleVoActivity activity, int position) {
        RecyclerView list = episodes(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailsShowTheSeriesItsSeasonsAndTheFirstSeasonsEpisodes() throws Exception {
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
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
                // The purchase check behind the season picker stays in force: nothing passes it.
                assertTrue(activity.isFinishing());
            });
        }
    }

    @Test
    public void aFreeEpisodeOpensThePlayerWithItsSource() throws Exception {
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                row(activity, 1).performClick();
                MediaModel request = SeriesScreens.playerRequest();
                assertNotNull(request);
                assertTrue(request.getTitle().endsWith("E2 : Double Shift"));
                assertEquals("405", request.getEpisodeId());
            });
        }
    }

    @Test
    public void aPremiumSeriesAsksAFreeUserToGoPremium() throws Exception {
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "201"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.getItemCount() > 0);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                row(activity, 0).performClick();
                assertNull(SeriesScreens.playerRequest());
                assertNotNull(ShadowDialog.getLatestDialog());
            });
        }
    }

    @Test
    public void aSignedOutUserIsToldToSignInWhenTheSettingsAskForIt() throws Exception {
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
                    SeriesScreens.waitFor(() -> activity.adapter != null && activity.adapter.rewardedAd != null);
                    row(activity, 0).performClick();
                    assertNull(SeriesScreens.playerRequest());
                    ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
                    SeriesScreens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertEquals("404", SeriesScreens.playerRequest().getEpisodeId());
            });
        }
    }

    @Test
    public void theResumeBarPlaysTheEpisodeOfTheHistoryRow() throws Exception {
        History history = new History("203", "203", "", "S01E2 : Double Shift", "", "");
        history.mediaType = "1";
        history.cast = "405";
        history.rating = "0";
        // Signed out: the local resume look-up reads the signed-in user's id, so the server's is asked.
        SeriesScreens.settings(server, settings -> settings.addProperty("resume_offline", 0));
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                activity.dataRepository.historyDao.insert(history);
                try {
                    // The bar shows with the history row, then hides again: no resume point of this device matches it.
                    SeriesScreens.waitFor(() -> activity.binding.historyTitle.getText().length() > 0);
                    activity.binding.resumePlayButton.performClick();
                    SeriesScreens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertEquals("S01E2 : Double Shift", activity.binding.historyTitle.getText().toString());
                MediaModel request = SeriesScreens.playerRequest();
                assertEquals("Double Shift", request.getEpisodeName());
            });
        }
    }

    @Test
    public void myListCommentsReportShareAndTrailer() throws Exception {
        SeriesScreens.signIn(server, "free@example.com", "free-pass");
        try (SeriesScreens.Scenario<ValleVoActivity> scenario = SeriesScreens.launch(ValleVoActivity.class, SeriesScreens.details(server, "203"))) {
            scenario.onActivity(activity -> {
                try {
                    SeriesScreens.waitFor(() -> activity.series != null);
                    // My List on the device, as the settings have it: the insert and the removal run on the io scheduler.
                    activity.binding.listActionButton.performClick();
                    SeriesScreens.waitFor(() -> activity.dataRepository.movieDao.exists(203));
                    activity.binding.listActionButton.performClick();
                    SeriesScreens.waitFor(() -> !activity.dataRepository.movieDao.exists(203));

                    activity.binding.actionButton.performClick();
                    Dialog comments = ShadowDialog.getLatestDialog();
                    RecyclerView list = comments.findViewById(R.id.rv_comments);
                    SeriesScreens.waitFor(() -> list.getAdapter() != null);
                    assertEquals(0, list.getAdapter().getItemCount());
                    ((EditText) comments.findViewById(R.id.comment_message)).setText("Best hospital show");
                    comments.findViewById(R.id.add_comment_btn).performClick();
                    SeriesScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);

                    activity.binding.dialogButton.performClick();
                    Dialog report = ShadowDialog.getLatestDialog();
                    assertEquals("Night Shift", ((TextView) report.findViewById(R.id.movietitle)).getText().toString());
                    ((EditText) report.findViewById(R.id.et_post)).setText("Episode 2 has no sound");
                    report.findViewById(R.id.view_report).performClick();
                    SeriesScreens.waitFor(() -> !report.isShowing());
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertEquals(activity.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
                activity.binding.moreActionButton.performClick();
                assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
                activity.binding.seriesButton.performClick();
                Intent trailer = shadowOf(activity).getNextStartedActivity();
                assertEquals(YoutubePlayer.class.getName(), trailer.getComponent().getClassName());
                assertEquals("n1ghtSh1ft01", trailer.getStringExtra("link"));
            });
        }
    }
}
