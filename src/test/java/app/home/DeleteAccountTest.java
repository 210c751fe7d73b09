/*
 * Checks account deletion from the home profile panel against the shared test server.
 * confirmDelete signs the account in, opens the home tab, waits until the delete button is wired,
 * then clicks it and confirms the dialog. The two tests check opposite outcomes. An ordinary
 * account is removed from the server and the app restarts at SplashActivity. An admin account gets
 * a refusal toast, stays on the server, and no new screen starts.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import apiserver.ApiServer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.Accounts;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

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
 * Deleting the account from the home profile panel: the confirm dialog, the server's delete and the
 * restart; an admin account is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** The confirm dialog of the signed-in account's profile panel, confirmed. */
    private static void confirmDelete(String email) throws Exception {
        Accounts.signIn(server, email, "secret-1");
        AdController2 home = AppLauncher.home();
        // Waiting for a click listener means the button is not clicked before the panel has wired
        // it up.
        Accounts.waitFor(() -> home.profileBinding != null && home.profileBinding.deleteAccountButton.hasOnClickListeners());
        home.profileBinding.deleteAccountButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_getcode).performClick();
    }

    @Test
    public void aConfirmedDeleteRemovesTheAccountAndRestarts() throws Exception {
        String email = Accounts.register(server);
        confirmDelete(email);
        Accounts.waitFor(() -> "Account deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Accounts.user(server, email));
        // peekNextStartedActivity only looks at the next intent without taking it, so
        // getNextStartedActivity below can still take it.
        Accounts.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAdminAccountIsNotDeleted() throws Exception {
        String email = Accounts.register(server);
        // The role goes onto the server record after registration and before confirmDelete signs
        // in, so the session starts as an admin.
        Accounts.user(server, email).addProperty("role", "admin");
        confirmDelete(email);
        // Asserted without waiting, so the refusal is expected as soon as the confirm click
        // returns.
        assertEquals("You cannot delete your own admin account !", ShadowToast.getTextOfLatestToast());
        assertNotNull(Accounts.user(server, email));
        // A null peek shows that no screen was started, so the app did not restart.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
