/*
 * Mirrors the autoplay switch into the boolean preference "autoplay_check", written asynchronously
 * through the activity's shared editor on every toggle.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class AutoplayCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsActivity activity;
    public AutoplayCheckListener(SettingsActivity activity){
        this.activity = activity;
    }



    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Both branches store the state b itself: checked writes true and unchecked writes false.
        if(b)
        {
            activity.editor.putBoolean("autoplay_check",true).apply();
        }
        else
            activity.editor.putBoolean("autoplay_check",false).apply();
    }
}
