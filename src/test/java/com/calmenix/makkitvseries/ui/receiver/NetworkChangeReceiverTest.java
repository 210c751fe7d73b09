/*
 * Checks the main screen's connection dialog against connectivity broadcasts under Robolectric.
 * The test server is started, the main screen is launched, and the shadow ConnectivityManager is
 * made to report no active network. Two CONNECTIVITY_ACTION broadcasts are sent and the looper is
 * idled, after which the dialog must show. A connected network is then restored and broadcast, and
 * every dialog shown since the start must be closed while the screen stays open.
 */
package com.calmenix.makkitvseries.ui.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.calmenix.makkitvseries.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.AppLauncher;
import start.TestServer;

/** The main screen's connection dialog: shown while offline, gone once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void theOfflineDialogGoesWhenTheNetworkComesBackAfterTwoOfflineBroadcasts() throws Exception {
        TestServer.start();
        BaseActivity screen = AppLauncher.mainScreen();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back later; it may be null.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // Dialogs shown earlier are counted so that only those opened during this test are checked
        // at the end.
        int before = ShadowDialog.getShownDialogs().size();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Two offline broadcasts are sent, and the dialog is checked only after the looper has run
        // both.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.connectionDialog.isShowing());

        // If there was no network at the start, a connected Wi-Fi network is built in its place.
        shadowOf(connectivity).setActiveNetworkInfo(online != null ? online : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog opened since the count was taken must have been dismissed, not just the
        // latest one.
        for (Dialog offline : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            assertFalse(offline.isShowing());
        }
        assertFalse(screen.isFinishing());
    }
}
