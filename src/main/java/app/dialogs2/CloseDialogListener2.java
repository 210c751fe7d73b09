/*
 * Click listener that dismisses the dialog it was built with; kind 0, 1, 2 and every other value
 * all reach the same dismiss call.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener2 implements android.view.View.OnClickListener
{
    public final Dialog dialog;
    /**
     * Selects a switch branch in onClick, but no branch behaves differently from another.
     */
    public final int kind;

    public CloseDialogListener2(Dialog dialog0, int i)
    {
        this.kind = i;
        this.dialog = dialog0;
    }

    @Override
    public final void onClick(View view)
    {
        Dialog dialog0 = dialog;

        switch(this.kind) {
            case 0: {
                dialog0.dismiss();
                break;
            }
            case 1: {
                dialog0.dismiss();
                break;
            }
            case 2: {
                dialog0.dismiss();
                break;
            }
            default: {
                dialog0.dismiss();
                break;
            }
        }
    }
}
