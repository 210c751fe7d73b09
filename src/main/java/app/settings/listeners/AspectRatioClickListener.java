/*
 * Stores the aspect ratio picked from a dialog list in the activity's shared preferences under
 * "player_aspect_ratio". It then refreshes the on-screen label from the stored value and closes
 * the dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class AspectRatioClickListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;
    public final ArrayList options;

    public AspectRatioClickListener(SettingsActivity activity, ArrayList options)
    {
        this.activity = activity;
        this.options = options;
    }

    /**
     * item is a position in options, so options must hold strings in the dialog's order; for item
     * 2 the third string is saved.
     */
    public void onClick(DialogInterface dialog, int item)
    {
        activity.editor.putString("player_aspect_ratio",(String) options.get(item)).apply();
        activity.preferences.getString("player_aspect_ratio","default");
        // apply() updates the in-memory preferences at once, so this read already sees the new
        // choice, and "default" appears only when nothing is stored.
        activity.binding.currentAspectRatio.setText(String.format(activity.getString(R.string.current_aspect_ratio),activity.preferences.getString("player_aspect_ratio","default")));
        dialog.dismiss();

    }
}
