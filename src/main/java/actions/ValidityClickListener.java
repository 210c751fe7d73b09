/*
 * Click listener whose kind picks the branch; kind 3 opens the settings screen's premium details
 * for the user passed in as data.
 */
package actions;

import android.view.View;

import app.settings.listeners.UserInfoObserver;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

/**
 * One click listener for several screens; kind picks the branch and the types of target and data.
 */
public final class ValidityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ValidityClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 3 ignore the click; for kind 3, target must be a UserInfoObserver and
        // data a UserAuthInfo, or the casts throw.
        switch (kind) {
            case 3:
                // The settings screen's subscription row: how long the plan runs.
                SettingsActivity.showPremiumDetails(((UserInfoObserver) target).activity, (UserAuthInfo) data, true);
                return;
        }
    }
}
