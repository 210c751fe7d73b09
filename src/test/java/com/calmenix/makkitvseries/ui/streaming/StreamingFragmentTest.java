/*
 * Drives the live TV tab against the local test server. With live_tv_mode at 0, the tab lists two
 * genres and shows the first genre's channels. Moving the spinner to the second genre replaces
 * both the genre label and the channel list. A channel is then opened on its details screen. Each
 * LiveTvScreens instance is started before any setting is changed or any tab is opened.
 */
package com.calmenix.makkitvseries.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppLauncher;
import start.TestServer;

@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test so the screens have a server to load genres and channels from.
        TestServer.start();
    }

    @Test
    public void choosingAGenreShowsItsChannels() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        LiveTvScreens.setting("live_tv_mode", 0);
        StreamingFragment fragment = (StreamingFragment) app.openLiveTab();
        assertEquals(2, fragment.binding.genresSpinner.getCount());
        assertEquals("News", fragment.binding.selectedGenre.getText().toString());
        assertEquals(List.of("News 24", "World News", "Premiere Live"), LiveTvScreens.names(fragment.binding.recyclerView));

        fragment.binding.genresSpinner.setSelection(1);
        // The spinner selection is handled asynchronously, so the assertions below would race
        // without polling until both the label and the list reflect Sports.
        LiveTvScreens.waitFor(() -> "Sports".equals(fragment.binding.selectedGenre.getText().toString())
                && LiveTvScreens.names(fragment.binding.recyclerView).equals(List.of("Sports Live", "Stadium TV")));
        assertEquals("Sports", fragment.binding.selectedGenre.getText().toString());
        assertEquals(List.of("Sports Live", "Stadium TV"), LiveTvScreens.names(fragment.binding.recyclerView));

        StreamingetailsActivity details = app.openChannel(fragment.binding.recyclerView, "Stadium TV");
        assertEquals("Stadium TV", details.binding.titleText.getText().toString());
        // The details screen shows the premium badge for Stadium TV, so this channel is marked
        // premium in the server data.
        assertTrue(details.binding.premiumBadge.isShown());
    }
}
