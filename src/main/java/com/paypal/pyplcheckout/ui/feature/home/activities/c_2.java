/*
 * Handles the reply to saving the profile on EditProfileActivity. Branch 1 hides the progress bar
 * and shows the save button again whatever the outcome. On a UserAuthInfo value it saves the user
 * in the session, shows a toast and closes the screen; otherwise it shows the failure toast and
 * stays.
 */
package com.paypal.pyplcheckout.ui.feature.home.activities;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;

/**
 * Observer shared by several screens: b picks the branch and the type of c.
 */
public final class c_2 implements Observer {
    public final int b;
    public final Object c;

    public c_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 1: {
                // The answer to saving the account: the user's updated record.
                EditProfileActivity activity = (EditProfileActivity) c;
                // The spinner and button are reset before the check, so a failed save leaves the
                // form ready for another try.
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.saveButton.setVisibility(View.VISIBLE);
                // instanceof is false for null, so a null reply counts as a failure rather than
                // throwing.
                if (value instanceof UserAuthInfo) {
                    activity.getSession().saveUser((UserAuthInfo) value);
                    Toast.makeText(activity, R.string.profile_updated, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, R.string.profile_not_updated, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
