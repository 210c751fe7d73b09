package app.ui.upcoming;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;
import start.TestServer;

/** The upcoming titles: a title without a stream link says so when tapped. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingAdapterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void anUpcomingTitleWithoutAStreamSaysSo() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("language", "en").commit();
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Activity screen = launcher.next(20000);
        assertTrue(screen instanceof BaseActivity);
        ((BaseActivity) screen).loadFragment(new UpcomingFragment(), UpcomingFragment.class.getSimpleName());
        AppLauncher.idleFor(1500);

        RecyclerView titles = screen.findViewById(R.id.recyclerView);
        assertTrue(AppLauncher.texts(titles).contains("Deep Orbit"));
        titles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCard).performClick();
        AppLauncher.idleFor(200);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
