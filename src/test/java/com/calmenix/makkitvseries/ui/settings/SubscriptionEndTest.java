/*
 * Checks that SettingsActivity signs a premium user out when the subscription end date held on the
 * server has passed or is today, and keeps them signed in when it lies ahead. openEndingOn
 * registers a fresh account, edits the JSON object the server holds for it before signing in, and
 * builds the screen. The tests read that same object afterwards to see whether premuim was set
 * back to 0. splash polls the application's started intents for the SplashActivity one.
 */
package com.calmenix.makkitvseries.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;
import start.TestServer;

/**
 * A subscription that has ended, by its status or by its days left, signs the user out to the splash
 * screen with the app's message when the account screen opens; a running one stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionEndTest {

    private static ApiServer server;
    /**
     * Kept in a field so the last test can check that its own screen, not one from an earlier
     * test, is still open.
     */
    private static SettingsActivity screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A new premium account ending on the given day, signed in; the account screen opened. */
    private static JsonObject openEndingOn(LocalDate end) throws Exception {
        Accounts.settings(server, settings -> { });
        String email = Accounts.register(server);
        JsonObject user = Accounts.user(server, email);
        // The object is the server's record, so these edits shape what sign-in returns, and
        // changes the app makes later show up in it.
        user.addProperty("premuim", 1);
        user.addProperty("type", "paypal");
        user.addProperty("pack_name", "Monthly");
        user.addProperty("expired_in", end.toString());
        Accounts.signIn(server, email, "secret-1");
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return user;
    }

    private static Intent splash() throws InterruptedException {
        // 250 rounds of 20 ms of idling give about five seconds. Intents for other activities are
        // taken off the queue and dropped, and null means no splash intent came in that time.
        for (int i = 0; i < 250; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            AppLauncher.idleFor(20);
        }
        return null;
    }

    @Test
    public void anExpiredSubscriptionSignsOutToTheSplash() throws Exception {
        JsonObject user = openEndingOn(LocalDate.now().minusDays(3));
        Accounts.waitFor(() -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SplashActivity.class.getName(), splash().getComponent().getClassName());
        // The server's record must be downgraded as well, with premuim set to 0.
        assertEquals(0, user.get("premuim").getAsInt());
    }

    // Ending today: not expired yet, but no days are left, which ends it too.
    @Test
    public void noDaysLeftSignsOutToTheSplash() throws Exception {
        JsonObject user = openEndingOn(LocalDate.now());
        Accounts.waitFor(() -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SplashActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(0, user.get("premuim").getAsInt());
    }

    @Test
    public void aRunningSubscriptionStays() throws Exception {
        JsonObject user = openEndingOn(LocalDate.now().plusDays(20));
        // Idles the main looper for 1.5 seconds so that any sign-out the screen would start has
        // time to happen before the checks.
        AppLauncher.idleFor(1500);
        // This test's screen stays (the toast is not asked: an earlier test's screen may still get
        // a late answer and toast in this one)
        assertFalse(screen.isFinishing());
        assertNull(splash());
        assertEquals(1, user.get("premuim").getAsInt());
    }
}
