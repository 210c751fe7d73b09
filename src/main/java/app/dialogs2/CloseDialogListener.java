/*
 * Dismisses its dialog when clicked. The mode matters only for mode 2, which reads
 * AnimeDetailsActivity.DEFAULT_FLAG into a local before dismissing.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

public final class CloseDialogListener implements View.OnClickListener {
    public final int mode;

    public final Dialog dialog;

    public CloseDialogListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // Every branch, including any mode outside 0 to 2, ends in the same dismiss call.
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                final int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
