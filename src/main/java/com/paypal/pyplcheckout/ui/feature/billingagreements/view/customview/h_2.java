/*
 * Refreshes the settings screen from a user record. Branch 2 saves the UserAuthInfo through the
 * activity's authManager, shows its plan name, and hides the cancel-subscription button when the
 * account is not premium.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class h_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public h_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 2: {
                // The account as the server has it after the subscription lapsed: kept, and shown.
                SettingsActivity activity = (SettingsActivity) c;
                UserAuthInfo user = (UserAuthInfo) value;
                activity.authManager.saveUser(user);
                activity.binding.accountType.setText(user.getPlanName());
                // Only a premium value of exactly 1 keeps the button; any other number hides it.
                // This code never makes the button visible, so it stays as it was before.
                if (user.getPremium() != 1) {
                    activity.binding.cancelSubscriptionButton.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
