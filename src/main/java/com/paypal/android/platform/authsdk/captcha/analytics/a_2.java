/*
 * Routes LiveData updates to one of several screens. The constructor stores a branch code b and
 * the object c to act on, and onChanged casts c and the new value to the types that branch
 * expects. Branch 2 hands the value to the home-panel payment observer built with its branch 4.
 * Branch 4 handles a password-reset reply. Branch 3 feeds a paged title list to an adapter. Any
 * other code ignores the value.
 */
package com.paypal.android.platform.authsdk.captcha.analytics;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;

import status.StatusResponse;
import app.browse.NetworkSpinnerListener;
import playback.PlaybackEventData;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class a_2 implements Observer {
    public final int b;
    public final Object c;

    public a_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 2:
                // The home panel's Stripe payment result.
                new com.paypal.android.platform.authsdk.otplogin.ui.error.a_2(c, 4).onChanged(value);
                return;
            case 4: {
                // The answer to a password reset: on success the user signs in with the new one.
                PasswordForget activity = (PasswordForget) c;
                StatusResponse response = (StatusResponse) value;
                activity.binding.progressBar.setVisibility(View.GONE);
                // A null response goes to the else branch instead of throwing, so a failed request
                // shows the form again with the refusal error on the code field.
                if (response != null && response.getStatus() == 1) {
                    Toast.makeText(activity, R.string.password_changed, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    // Finishing after starting LoginActivity takes the reset screen off the back
                    // stack, so Back from login does not return to it.
                    activity.finish();
                } else {
                    activity.binding.formLayout.setVisibility(View.VISIBLE);
                    activity.binding.codeLayout.setError(activity.getString(R.string.reset_refused));
                }
                return;
            }

            case 3:
                // The chosen network's titles, page after page.
                ((NetworkSpinnerListener) this.c).owner.adapter.submitList((PlaybackEventData) value);
                return;
        }
    }
}
