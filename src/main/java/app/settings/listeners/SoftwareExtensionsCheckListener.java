/*
 * Stores the software-extensions switch as the boolean preference "enable_software_extentions",
 * written with apply() through the settings activity's editor on each toggle so the save does not
 * block the UI thread.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class SoftwareExtensionsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public SoftwareExtensionsCheckListener(SettingsActivity activity){
        this.activity = activity;
    }



    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The branches differ only in the literal stored, which always matches b.
        if(b)
        {
            activity.editor.putBoolean("enable_software_extentions", true).apply();
        }
        else
            activity.editor.putBoolean("enable_software_extentions",false).apply();
    }
}
