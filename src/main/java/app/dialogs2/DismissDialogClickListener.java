/*
 * Dismisses its dialog on click. The stored mode selects one of four switch branches, and each of
 * them ends in the same dismiss call.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    /**
     * Values 0, 1, 2 and any other int all lead to dismiss, so callers may pass any mode.
     */
    public final int mode;

    public DismissDialogClickListener( Dialog dialog, int mode )
    {
        this.mode = mode;
        this.dialog = dialog;
    }

    public void onClick( View view ) {
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                //for video
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                //for episodes or series
                dialog.dismiss();
                break;
        }
    }

}
