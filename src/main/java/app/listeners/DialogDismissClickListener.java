/*
 * Click listener that dismisses its dialog. Types 0 to 3 only dismiss; any other type first reads
 * SettingsActivity's static mode field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DialogDismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in dismiss(), so a click always closes the dialog whatever the type.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.dialog.dismiss();
                break;
            default: {
                int mode = SettingsActivity.mode;
                this.dialog.dismiss();
                break;
            }
        }
    }
}
