/*
 * Handles a click in the premium gate dialog. With mode 1 it closes the dialog and opens the
 * settings screen from the dialog's own context. Any other mode leaves the click without effect.
 */
package app.ui.common;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

/** The premium gate's "get a plan": the plans are on the account screen. */
public final class PremiumDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public PremiumDialogListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                dialog.dismiss();
                dialog.getContext().startActivity(new Intent(dialog.getContext(), SettingsActivity.class));
                return;
        }
    }
}
