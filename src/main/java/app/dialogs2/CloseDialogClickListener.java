/*
 * Dismisses the dialog it was built with when the view is clicked. Cases 0 to 3 and the default
 * branch all make the same dismiss call, so the stored mode does not change the outcome.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    /**
     * Any int is accepted here; no value leaves the dialog open.
     */
    public final int mode;

    public CloseDialogClickListener( Dialog dialog, int mode )
    {
        this.mode = mode;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        Dialog dialog = this.dialog;
        switch ( mode )
        {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
