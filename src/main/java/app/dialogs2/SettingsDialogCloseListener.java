/*
 * Click listener for a sheet's close button that dismisses the stored dialog; kind 0, 1, 2 and
 * every other value reach the same dismiss call.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

public final class SettingsDialogCloseListener implements android.view.View.OnClickListener
{
    public final int kind;
    public final Dialog dialog;

    public SettingsDialogCloseListener(Dialog dialog0, int i)
    {
        this.kind = i;
        this.dialog = dialog0;
    }

    @Override
    public final void onClick(View view)
    {
        // dismiss ends the dialog, unlike the hide used by the player rows.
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
