/*
 * Persists the Wi-Fi switch as the boolean preference "wifi_check" through the settings activity's
 * shared editor, applied asynchronously each time the switch changes.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class WifiCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public WifiCheckListener(SettingsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Whatever state b carries is what gets stored, true when checked and false otherwise.
        if(b)
        {
            activity.editor.putBoolean("wifi_check",true).apply();
        }
        else
            activity.editor.putBoolean("wifi_check",false).apply();
    }
}
