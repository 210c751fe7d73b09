/*
 * Ends a lapsed subscription on the settings screen. Branch 6 shows a toast, starts SplashActivity
 * and finishes SettingsActivity. The value itself is never read, so any update on the watched data
 * triggers this.
 */
package com.paypal.pyplcheckout.ui.feature.address.view.customview;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

/** Shared observer: b picks the handler that gets the target c and the changed value. */
public final class b_2 implements Observer {
    public final int b;
    public final Object c;

    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.b) {
            case 6: {
                // The server has ended the subscription: the app starts again as a free account.
                SettingsActivity activity = (SettingsActivity) this.c;
                MediaUtils.showToast(activity, "You Subscription has ended !");
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // Finishing after startActivity takes settings off the back stack, so Back from
                // the splash cannot return to it.
                activity.finish();
                return;
            }
        }
    }
}
