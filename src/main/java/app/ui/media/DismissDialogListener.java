/*
 * Click listener that closes the dialog it was built with, whatever kind value it was given.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Selector passed in by the creator; cases 0, 1 and every other value all lead to the same
     * dismiss call.
     */
    public final int kind;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
