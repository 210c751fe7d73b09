/*
 * Dismisses the dialog it holds on each click; every mode, including values outside 0 to 2 that
 * reach the default branch, ends in dismiss(). DialogFactory uses it with mode 0 for the login
 * error dialog's close button.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

/** Handles simple dialog dismiss action. */
public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            case 2 -> dialog.dismiss();
            default -> {
                int flags = ValleVoActivity.NO_FLAGS;
                dialog.dismiss();
            }
        }
    }
}
