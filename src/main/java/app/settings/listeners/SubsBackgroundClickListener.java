/*
 * Saves the subtitle background picked from a dialog list under "subs_background", shows it in the
 * settings label and dismisses the dialog.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class SubsBackgroundClickListener implements DialogInterface.OnClickListener
{
    public final SettingsActivity activity;
    public final ArrayList options;

    public SubsBackgroundClickListener(SettingsActivity activity, ArrayList options)
    {
        this.activity = activity;
        this.options = options;
    }

    public void onClick(DialogInterface dialog, int item)
    {
        // item is a position in options, which must hold strings; an index outside the list throws
        // IndexOutOfBoundsException.
        activity.editor.putString("subs_background",(String) options.get(item)).apply();
        activity.preferences.getString("subs_background","Transparent");
        // After apply() the in-memory preferences already hold the choice, so the fallback
        // "Transparent" is used only when no value is stored.
        activity.binding.currentSubsBackground.setText(String.format(activity.getString(R.string.current_color),activity.preferences.getString("subs_background","Transparent")));
        dialog.dismiss();

    }
}
