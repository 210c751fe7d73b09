/*
 * Dismisses the dialog it was built with. The action code is stored, but both switch branches
 * dismiss, so any value gives the same result.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int action;


    public DialogDismissClickListener2(Dialog d, int i) {
        this.action = i;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
