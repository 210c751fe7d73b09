/*
 * Runs the profile panel's cancel flow against the test API server once for each payment type.
 * premium() registers an account, marks its server record as premium with the given type, then
 * signs in. home() opens the home tab and waits until the panel is filled. cancel() clicks
 * subscribe, confirms, and checks three things: the toast, the restart intent and the server
 * record. All tests share one server, so each test registers a fresh account.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppLauncher;
import start.TestServer;

/**
 * Cancelling a subscription from the home profile panel (filled by UserInfoObserver): the confirm
 * dialog, the cancel call for the user's provider, and the restart as a free account.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelSubscriptionTest {

    /**
     * Shared by every test in the class and started once by startServer before any of them run.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A new premium account paid through the given provider, signed in. */
    private static String premium(String type) throws Exception {
        String email = Accounts.register(server);
        JsonObject user = Accounts.user(server, email);
        // These edits go onto the server's record before signIn, so the sign-in finds the account
        // already premium.
        user.addProperty("premuim", 1);
        user.addProperty("type", type);
        user.addProperty("pack_name", "Yearly");
        user.addProperty("expired_in", "2030-12-31");
        Accounts.signIn(server, email, "secret-1");
        return email;
    }

    /** The home tab, its profile panel filled for the signed-in account. */
    private static AdController2 home() throws Exception {
        AdController2 home = AppLauncher.home();
        // The subscribe button turning visible shows the panel is bound for this account; a click
        // before that would land on an unbound view.
        Accounts.waitFor(() -> home.profileBinding != null && home.profileBinding.subscribeButton.getVisibility() == View.VISIBLE);
        return home;
    }

    private static void cancel(String email) throws Exception {
        AdController2 home = home();
        home.profileBinding.subscribeButton.performClick();
        // getLatestDialog returns the dialog shown most recently, which is the confirm dialog
        // opened by the click above.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm.findViewById(R.id.bt_getcode));
        confirm.findViewById(R.id.bt_getcode).performClick();
        // The cancel call runs in the background, so the toast text is polled until it matches.
        Accounts.waitFor(() -> "You Subscription has ended !".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Reading premuim back from the server record shows the cancel reached the server, not
        // only the screen.
        assertEquals(0, Accounts.user(server, email).get("premuim").getAsInt());
    }

    @Test
    public void aPayPalSubscriptionIsCancelledOnTheServer() throws Exception {
        cancel(premium("paypal"));
    }

    @Test
    public void aStripeSubscriptionIsCancelledOnTheServer() throws Exception {
        cancel(premium("stripe"));
    }
}
