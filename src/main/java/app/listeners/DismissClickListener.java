/*
 * Closes a dialog on click for types 0 through 6, all in the same way. For any other type the held
 * object is treated as the login screen, which opens the password-reset screen with a fade
 * transition and closes nothing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import playback.PlaybackEventData;
import app.home.AdController2;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Holds a Dialog for types 0 to 6 and a LoginActivity for any other type, which is why it is
     * typed Object.
     */
    public final Object dialog;

    public DismissClickListener(final Object dialog,
                                final int type) {
        this.type = type;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                ((Dialog) dialog).dismiss();

            }
            case 1 -> {
                ((Dialog) dialog).dismiss();
            }
            case 2 -> {
                ((Dialog) dialog).dismiss();
            }
            case 3 -> {
                ((Dialog) dialog).dismiss();
            }
            case 4 -> {
                int adInfoById = AnimeDetailsActivity.DEFAULT_FLAG;
                ((Dialog) dialog).dismiss();
            }
            case 5 -> {
                PlaybackEventData.Config adInfoById = AdController2.eventData;
                ((Dialog) dialog).dismiss();
            }
            case 6 -> {
                int useValueOf = SettingsActivity.DEFAULT_FLAG;
                ((Dialog) dialog).dismiss();
            }
            default -> {
                int adInfoById = LoginActivity.DEFAULT_FLAG;
                // Any object other than a LoginActivity fails here with ClassCastException.
                final var activity = (LoginActivity) dialog;
                activity.startActivity(new Intent(activity, PasswordForget.class));
                // Called right after startActivity so the fade animations apply to this
                // transition.
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        }
    }
}
