/*
 * Dismisses its dialog on every click whatever the mode; DialogFactory binds it to many dialog
 * buttons with modes 0, 1 and 3.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/** Simple dialog dismissal. */
public final class SimpleDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public SimpleDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
