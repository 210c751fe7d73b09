/*
 * Click listener that dismisses its dialog on every click. The stored type changes nothing,
 * because all cases, including default, reach the same dismiss call.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListenerAlt implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DialogDismissClickListenerAlt(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
