package app.dialogs;

import android.content.DialogInterface;

/**
 * An OnClickListener implementation that simply dismisses the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, so any button or item closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dlg, int which) {
        dlg.dismiss();
    }
}
