/*
 * Checks the home tab's native ad slot under two states of the server's settings. nativeAds adds
 * or removes the ad keys in the shared server's settings object. It then empties the app's
 * response cache so the next launch reads the new values. settingsBack turns the ads off after
 * every test, so later tests in the process see settings without them.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import apiserver.ApiServer;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppLauncher;
import start.TestServer;

/**
 * The home tab's native ad through the AppLovin stand-in when the settings turn it on, and none for
 * a premium user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNativeAdTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    private static void nativeAds(boolean on) throws IOException {
        JsonObject settings = server.data.getAsJsonObject("settings");
        if (on) {
            settings.addProperty("applovin_native_enabled", 1);
            settings.addProperty("applovin_native_unit_id", "home-native");
        } else {
            settings.remove("applovin_native_enabled");
            settings.remove("applovin_native_unit_id");
        }
        // Without this the next launch could still be served the earlier settings response from
        // the app's cache.
        HomeTabTest.emptyResponseCache();
    }

    @After
    public void settingsBack() throws IOException {
        nativeAds(false);
    }

    @Test
    public void theHomeShowsTheNativeAd() throws Exception {
        nativeAds(true);
        AdController2 home = AppLauncher.home();
        // Gives the ad load time to finish on the main looper before the container is inspected.
        AppLauncher.idleFor(200);
        assertEquals(1, home.binding.nativeAdContainer.getChildCount());
        assertEquals(MaxNativeAdView.class, home.binding.nativeAdContainer.getChildAt(0).getClass());
    }

    @Test
    public void aPremiumUserGetsNoNativeAd() throws Exception {
        nativeAds(true);
        // Signs in an account that already exists on the test server as premium, so the same ad
        // settings now meet a premium user.
        Accounts.signIn(server, "premium@example.com", "premium-pass");
        AdController2 home = AppLauncher.home();
        AppLauncher.idleFor(200);
        // A null loader shows the ad was never requested at all, not merely hidden.
        assertNull(home.nativeAdLoader);
        assertEquals(0, home.binding.nativeAdContainer.getChildCount());
        assertEquals(View.GONE, home.binding.nativeAdContainer.getVisibility());
    }
}
