/*
 * Tracks connectivity changes for the screen held in activity, which must be a BaseActivity
 * because both branches cast it. When the network is up it sets the view model's connectionState
 * to true and closes the dialog. When it is down it sets connectionState to false and shows a
 * full-screen dialog that the user cannot dismiss. Nothing happens until activity is assigned.
 */
package com.calmenix.makkitvseries.ui.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;

import network.ConnectivityListener;

import app.ui.listeners.MediaUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Screen to notify. It stays null until a caller assigns it, and while it is null every
     * broadcast is ignored.
     */
    public ConnectivityListener activity;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (MediaUtils.isNetworkAvailable(context)) {
            if (activity != null) {
                final BaseActivity b = (BaseActivity) activity;
                b.viewModel.connectionState.setValue(true);
                // The dialog only exists after an earlier offline broadcast, so this check covers
                // the first online broadcast.
                if (b.connectionDialog != null) {
                    b.connectionDialog.cancel();
                }
            }

        } else {
            if (activity != null) {
                final BaseActivity b = (BaseActivity) activity;
                b.viewModel.connectionState.setValue(false);

                // Cancels any earlier dialog before making a new one, so repeated offline
                // broadcasts leave only one dialog on screen.
                if (b.connectionDialog != null) {
                    b.connectionDialog.cancel();
                }
                b.connectionDialog = new Dialog(b);
                b.connectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                b.connectionDialog.setContentView(R.layout.dialog_monitor_cnx);
                // Not cancelable, so back or an outside tap cannot hide it. Only a later online
                // broadcast calls cancel().
                b.connectionDialog.setCancelable(false);

                final WindowManager.LayoutParams params = q_2.e(b.connectionDialog.getWindow(), 0);
                h_2.h(b.connectionDialog, params);
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                b.connectionDialog.show();
                // The bottom gravity and MATCH_PARENT size are written to the window after show().
                b.connectionDialog.getWindow().setAttributes(params);
            }
        }
    }
}
