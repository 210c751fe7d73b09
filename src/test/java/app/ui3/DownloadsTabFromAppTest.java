/*
 * Opens the downloads tab through the main screen instead of adding the fragment directly.
 * AppLauncher supplies the main activity, and selecting the bottom navigation's download item
 * loads the tab. AppLauncher.idleFor after each step lets the fragment transaction and the click
 * take effect before each lookup.
 */
package app.ui3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import download.AddDownloadDialog;
import start.AppLauncher;
import start.TestServer;

/**
 * The downloads tab as the app opens it: the bottom navigation's download item (MultiListenerDelegate)
 * loads it, and its "Add download" opens the add-download dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabFromAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; the handle is not kept, because this test builds no links of
        // its own.
        TestServer.start();
    }

    @Before
    public void freshDownloadManager() throws Exception {
        // Each test gets fresh download singletons, bound to this test's Application.
        DownloadSingletons.reset();
    }

    @Test
    public void downloadItemOpensTheDownloadsTab() throws Exception {
        BaseActivity main = AppLauncher.mainScreen();

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_download);
        AppLauncher.idleFor(200);
        // The tab is found by its simple class name, so that tag must match how the navigation
        // adds it.
        DownloadsFragment tab = (DownloadsFragment) main.getSupportFragmentManager()
                .findFragmentByTag(DownloadsFragment.class.getSimpleName());
        assertNotNull(tab);

        tab.requireView().findViewById(R.id.add_download).performClick();
        AppLauncher.idleFor(200);
        // The dialog is looked for in the tab's child fragment manager, not the activity's, since
        // the tab opens it.
        assertTrue(tab.getChildFragmentManager().findFragmentByTag("add_download_dialog") instanceof AddDownloadDialog);
    }
}
