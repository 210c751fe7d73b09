/*
 * Dismisses the given dialog on click.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DismissClickListener2(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and any other value all reach dismiss, so type has no effect on the outcome.
        switch (type) {
            case 0:
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
