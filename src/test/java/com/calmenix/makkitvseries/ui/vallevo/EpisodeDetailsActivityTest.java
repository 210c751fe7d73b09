/*
 * Looks up episode 406 among the latest_episodes cards of the server's home feed and opens
 * EpisodeDetailsActivity on it through SeriesScreens.launch. Play must start the in-app player
 * with the episode's link. Download must open the add_download_dialog fragment with that same
 * link. Both tests first store the server's settings unchanged, and try-with-resources destroys
 * the activity when each test ends.
 */
package com.calmenix.makkitvseries.ui.vallevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import download.AddDownloadDialog;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.TestServer;

/** The latest-episode screen on a card of the server's home feed: the episode and Play through its checks. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailsActivityTest {

    /**
     * Set once per class; every test reads settings, home cards and the base URL from it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static Intent open(LatestEpisodes episode) {
        return new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("episode", episode);
    }

    @Test
    public void playOpensThePlayerOnTheEpisodesLink() throws Exception {
        // The empty change stores the server's settings as they are, so the screen reads the
        // server's defaults.
        SeriesScreens.settings(server, settings -> {
        });
        LatestEpisodes episode = SeriesScreens.latestEpisode(server, 406);
        try (SeriesScreens.Scenario<EpisodeDetailsActivity> scenario = SeriesScreens.launch(EpisodeDetailsActivity.class, open(episode))) {
            scenario.onActivity(activity -> {
                // The screen title joins the series name, the episode code and the episode name
                // with colons, while the player request below leaves out the series name.
                assertEquals("Night Shift : S02E1 : New Ward", ((TextView) activity.findViewById(R.id.episodeTitle)).getText().toString());
                activity.findViewById(R.id.playButton).performClick();
                // Skips any other started intents and takes the first one carrying a player
                // request; null here would mean Play started no player.
                MediaModel request = SeriesScreens.playerRequest();
                assertNotNull(request);
                assertEquals("S02E1 : New Ward", request.getTitle());
                // The download test below expects this same link in the dialog.
                assertEquals(server.baseUrl() + "files/4061.wav", request.getVideoUrl());
            });
        }
    }

    @Test
    public void downloadHandsTheEpisodesLinkToTheAddDownloadDialog() throws Exception {
        SeriesScreens.settings(server, settings -> {
        });
        LatestEpisodes episode = SeriesScreens.latestEpisode(server, 406);
        try (SeriesScreens.Scenario<EpisodeDetailsActivity> scenario = SeriesScreens.launch(EpisodeDetailsActivity.class, open(episode))) {
            scenario.onActivity(activity -> {
                activity.findViewById(R.id.downloadButton).performClick();
                // Idling lets the fragment transaction commit before the dialog is looked up by
                // tag.
                shadowOf(Looper.getMainLooper()).idle();
                AddDownloadDialog dialog = (AddDownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
                assertNotNull(dialog);
                assertEquals(server.baseUrl() + "files/4061.wav", dialog.binding.url.getText().toString());
            });
        }
    }
}
