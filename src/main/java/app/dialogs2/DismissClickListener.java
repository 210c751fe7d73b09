/*
 * Closes the given dialog when the attached view is clicked; the stored type only selects a switch
 * branch, and both the zero branch and every other branch call dismiss.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default:
                this.dialog.dismiss();
                break;
            case 0:
                this.dialog.dismiss();
                break;
        }
    }
}
