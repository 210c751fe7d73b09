/*
 * Starts the test server, opens the live tab through LiveTvScreens and checks that its list names
 * all five channels in the order the screen shows them. It then taps one channel and reads the
 * title and overview off the details screen's binding, idling 500 ms before the test ends.
 */
package app.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.streaming.LiveTvScreens;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppLauncher;
import start.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTvFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theLiveTabInLiveTvModeOneListsEveryChannel() throws Exception {
        LiveTvScreens app = new LiveTvScreens();
        app.start();
        Fragment tab = app.openLiveTab();
        assertTrue(tab instanceof LiveTvFragment);
        RecyclerView list = tab.requireView().findViewById(R.id.liveTvList);
        // List equality checks order as well as content, so a channel shown out of place fails
        // here too.
        assertEquals(List.of("News 24", "Sports Live", "World News", "Stadium TV", "Premiere Live"), LiveTvScreens.names(list));

        StreamingetailsActivity details = app.openChannel(list, "World News");
        assertEquals("World News", details.binding.titleText.getText().toString());
        assertEquals("Headlines from every continent.", details.binding.overviewText.getText().toString());
        AppLauncher.idleFor(500);
    }
}
