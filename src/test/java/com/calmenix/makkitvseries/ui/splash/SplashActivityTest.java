/*
 * Launches the app through AppLauncher against the test server and follows the splash screen to
 * wherever it leads. That is the main screen, the first-launch language screen when no language is
 * stored, the update flow, or a stop when a listed app is installed. chooseLanguage stores a
 * language so the splash skips the language screen. The update test changes the server's app_check
 * and settings records and restores them in finally, because every test in the class shares the
 * server. tapUpdate and started poll the main looper because the splash shows its dialogs and
 * starts activities only after server answers.
 */
package com.calmenix.makkitvseries.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import settings.SettingsRepository;
import start.AppLauncher;
import start.TestServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static void chooseLanguage() {
        // commit writes the preference synchronously, so the launch that follows already sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("language", "en").commit();
    }

    @Test
    public void startReachesTheMainScreenWithTheServersSettings() throws Exception {
        chooseLanguage();
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        // next waits up to 20 seconds for the activity the splash starts.
        Activity screen = launcher.next(20000);
        assertTrue(screen instanceof BaseActivity);
        SettingsRepository settings = ((BaseActivity) screen).settingsManager;
        // The main screen's API key must equal the server's setting, which shows the splash loaded
        // the server's settings and passed them on.
        assertEquals(server.data.getAsJsonObject("settings").get("api_key").getAsString(),
                settings.getSettings().getApiKey());
    }

    @Test
    public void firstLaunchAsksForTheLanguageBeforeTheMainScreen() throws Exception {
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Activity screen = launcher.next(20000);
        // With no language stored, the first screen is ConfiigurationFirstLaunch. Tapping its
        // button must store en and go on to the main screen.
        assertTrue(screen instanceof ConfiigurationFirstLaunch);
        screen.findViewById(R.id.button).performClick();
        assertTrue(launcher.next(5000) instanceof BaseActivity);
        assertEquals("en", screen.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("language", null));
    }

    /** Starts the app and taps Update on the update dialog that the splash shows. */
    private static void tapUpdate() throws Exception {
        // The dialog seen before launching is remembered, so the wait only ends on a new dialog
        // that has the update button, not on one left over from an earlier launch.
        Dialog earlier = ShadowDialog.getLatestDialog();
        new AppLauncher().launch();
        // At most 500 rounds of 20 ms, about ten seconds.
        for (int i = 0; i < 500 && (ShadowDialog.getLatestDialog() == earlier
                || ShadowDialog.getLatestDialog().findViewById(R.id.updateButton) == null); i++) {
            AppLauncher.idleFor(20);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.updateButton).performClick();
    }

    /**
     * Returns the first intent the application starts within about ten seconds, or null if none
     * comes.
     */
    private static Intent started() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            AppLauncher.idleFor(20);
        }
        return null;
    }

    @Test
    public void aNewerVersionIsUpdatedByTheServersLinkOrDownloadedInTheApp() throws Exception {
        chooseLanguage();
        JsonObject check = server.data.getAsJsonObject("app_check");
        JsonObject settings = server.data.getAsJsonObject("settings");
        // app_check and settings both report 2.0 as the latest version, and update is true, so the
        // splash offers an update.
        check.addProperty("update", true);
        check.addProperty("latest_version", "2.0");
        settings.addProperty("latest_version", "2.0");
        try {
            tapUpdate();
            // With in_app_update not set, tapping Update opens the server's file link through
            // ACTION_VIEW.
            Intent browser = started();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(server.baseUrl() + "files/update.apk", browser.getDataString());

            // With in_app_update set to 1, the app downloads the file itself and starts the
            // installer with a content URI of the package-archive type. The saved file's name
            // carries the latest version, here 2.0.
            settings.addProperty("in_app_update", 1);
            // As on a device, the public Download folder lies in the external storage, which the installer's file provider shares.
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            tapUpdate();
            Intent installer = started();
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertEquals("content", installer.getData().getScheme());
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EasyPlex2.0.apk").length() > 0);
        } finally {
            // Restored so the other tests in the class launch without the update dialog.
            check.addProperty("update", false);
            check.addProperty("latest_version", "1.0");
            settings.addProperty("latest_version", "1.0");
            settings.addProperty("in_app_update", 0);
        }
    }

    @Test
    public void anInstalledSnifferAppStopsTheStart() throws Exception {
        chooseLanguage();
        ApplicationInfo sniffer = new ApplicationInfo();
        sniffer.packageName = "org.adaway";
        sniffer.name = "AdAway";
        sniffer.nonLocalizedLabel = "AdAway";
        PackageInfo info = new PackageInfo();
        info.packageName = sniffer.packageName;
        info.applicationInfo = sniffer;
        Application app = RuntimeEnvironment.getApplication();
        // The package is installed in the shadow package manager, so the splash finds it among the
        // installed apps.
        shadowOf(app.getPackageManager()).installPackage(info);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        // After 4.5 seconds of idling, the latest dialog must show the detection message, and no
        // further activity may start within another 4 seconds.
        AppLauncher.idleFor(4500);
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("AdAway Detected !"));
        assertNull(launcher.next(4000));
    }
}
