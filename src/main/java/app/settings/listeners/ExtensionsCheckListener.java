/*
 * Keeps the boolean preference "enable_extentions" in step with an extensions switch, saving with
 * apply() through the settings activity's shared editor each time the switch changes.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class ExtensionsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public ExtensionsCheckListener(SettingsActivity activity){
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The stored value equals b, so the preference holds true when checked and false when
        // unchecked.
        if(b)
        {
            activity.editor.putBoolean("enable_extentions", true).apply();
        }
        else
            activity.editor.putBoolean("enable_extentions",false).apply();
    }
}
