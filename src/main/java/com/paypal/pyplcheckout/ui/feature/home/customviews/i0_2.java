/*
 * Handles LiveData updates for one of two targets held as a KeyEvent.Callback, a type that both
 * Android views and activities implement. Index 0 passes a Boolean to a static method of
 * PayPalSnappingRecyclerView. Any other index reads a SubscriptionStatus for a SettingsActivity
 * and acts only when its status is exactly "expired".
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import subscription.SubscriptionStatus;

public final class i0_2 implements Observer {
    public final int b;
    public final KeyEvent.Callback c;

    public i0_2(KeyEvent.Callback callback, int index) {
        b = index;
        c = callback;
    }

    @Override
    public final void onChanged(Object value) {
        KeyEvent.Callback callback = this.c;
        switch (b) {
            case 0:
                PayPalSnappingRecyclerView.f((PayPalSnappingRecyclerView) callback, (Boolean) value);
                return;
            default:
                {
                    SubscriptionStatus response = (SubscriptionStatus) value;
                    int code = SettingsActivity.REQUEST_CODE;
                    SettingsActivity activity = (SettingsActivity) callback;
                    // The match is case-sensitive. The expiredStatus observer is registered after
                    // setSubscriptionExpired, once for each "expired" value received.
                    if (response.getStatus().equals("expired")) {
                        activity.loginViewModel.setSubscriptionExpired();
                        activity.loginViewModel.expiredStatus.observe(activity,
                                new com.paypal.pyplcheckout.ui.feature.address.view.customview.b_2(activity, 6));
                    }
                    return;
                }
        }
    }
}
