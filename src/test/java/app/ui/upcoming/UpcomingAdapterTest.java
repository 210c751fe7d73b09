/*
 * Opens the app's main screen through AppLauncher, loads UpcomingFragment into it and taps cards
 * in its list, which is filled from the shared TestServer. A tap on the first card, a title with
 * no stream, must show a dialog; a tap on the second must start the player activity with a
 * MediaModel whose video URL points at the title's m3u8 master playlist. Because the list fills in
 * the background, both tests poll with waitFor before touching any view.
 */
package app.ui.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import java.util.function.BooleanSupplier;

import mediamodels.MediaModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/** The upcoming titles: a title without a stream link says so when tapped; one with a link plays it. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingAdapterTest {

    /**
     * Started once for the class, before any screen asks it for titles.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anUpcomingTitleWithoutAStreamSaysSo() throws Exception {
        Activity screen = AppLauncher.mainScreen();
        ((BaseActivity) screen).loadFragment(new UpcomingFragment(), UpcomingFragment.class.getSimpleName());
        // The list may not exist yet right after loadFragment, so the null check comes first;
        // waiting for the title text shows that the adapter has bound its data.
        waitFor(() -> screen.findViewById(R.id.recyclerView) != null && AppLauncher.texts(screen.findViewById(R.id.recyclerView)).contains("Deep Orbit"));

        RecyclerView titles = screen.findViewById(R.id.recyclerView);
        assertTrue(AppLauncher.texts(titles).contains("Deep Orbit"));
        // Position 0 holds the title without a stream; the click goes to the card inside the row,
        // the view the test expects to handle the tap.
        titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCard).performClick();
        AppLauncher.idleFor(200);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anUpcomingTitleWithAStreamOpensItInThePlayer() throws Exception {
        Activity screen = AppLauncher.mainScreen();
        ((BaseActivity) screen).loadFragment(new UpcomingFragment(), UpcomingFragment.class.getSimpleName());
        // Waiting for a view holder at position 1 makes sure the second row is laid out before it
        // is read.
        waitFor(() -> screen.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1) != null);

        RecyclerView titles = screen.findViewById(R.id.recyclerView);
        assertTrue(AppLauncher.texts(titles.findViewHolderForAdapterPosition(1).itemView).contains("Vault Seven"));
        titles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemCard).performClick();
        AppLauncher.idleFor(200);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer", opened.getComponent().getClassName());
        // The title travels as a Parcelable under "easyplex_media_key", and its video URL must end
        // in the test server's stream path for id 106.
        MediaModel media = opened.getParcelableExtra("easyplex_media_key");
        assertEquals("Vault Seven", media.getTitle());
        assertTrue(media.getVideoUrl().endsWith("/streams/106/master.m3u8"));
    }

    /** Runs the main looper until the app's background work makes the condition hold, or 15 s pass. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A timeout returns without error, so the assertions after the call are what report a
        // condition that never held.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppLauncher.idleFor(20);
        }
    }
}
