/*
 * Dismisses the dialog it was built with on each click; the mode value is kept, but every branch
 * of the switch performs the same dismissal.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/** Dismisses the given Dialog. */
public final class ConfirmDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public ConfirmDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
