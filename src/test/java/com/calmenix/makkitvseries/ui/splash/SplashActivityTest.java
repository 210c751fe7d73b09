package com.calmenix.makkitvseries.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("language", "en").commit();
    }

    @Test
    public void startReachesTheMainScreenWithTheServersSettings() throws Exception {
        chooseLanguage();
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Activity screen = launcher.next(20000);
        assertTrue(screen instanceof BaseActivity);
        SettingsRepository settings = ((BaseActivity) screen).settingsManager;
        assertEquals(server.data.getAsJsonObject("settings").get("api_key").getAsString(),
                settings.getSettings().getApiKey());
    }

    @Test
    public void firstLaunchAsksForTheLanguageBeforeTheMainScreen() throws Exception {
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        Activity screen = launcher.next(20000);
        assertTrue(screen instanceof ConfiigurationFirstLaunch);
        screen.findViewById(R.id.button).performClick();
        assertTrue(launcher.next(5000) instanceof BaseActivity);
        assertEquals("en", screen.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("language", null));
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
        shadowOf(app.getPackageManager()).installPackage(info);
        AppLauncher launcher = new AppLauncher();
        launcher.launch();
        AppLauncher.idleFor(4500);
        assertTrue(AppLauncher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("AdAway Detected !"));
        assertNull(launcher.next(4000));
    }
}
