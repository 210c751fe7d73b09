/*
 * Dismisses its dialog on click; the mode only chooses among switch branches that all call
 * dismiss(), and the default branch, taken for modes other than 0 to 3, first reads
 * SettingsActivity.FLAGS into a local.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

/** Multi-purpose action dismissing a specific dialog. */
public final class OptionDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public OptionDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            case 2 -> dialog.dismiss();
            case 3 -> dialog.dismiss();
            default -> {
                int flags = SettingsActivity.FLAGS;
                dialog.dismiss();
            }
        }
    }
}
