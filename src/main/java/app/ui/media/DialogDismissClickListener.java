/*
 * Dismisses the given dialog when its view is clicked.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog target;
        // All three branches do the same thing, so the action value never changes the outcome. Any
        // int, including values other than 0 and 1, just dismisses the dialog.
        switch (this.action) {
            case 0:
                target = this.dialog;
                target.dismiss();
                break;
            case 1:
                target = this.dialog;
                target.dismiss();
                break;
            default:
                target = this.dialog;
                target.dismiss();
                break;
        }

    }
}
