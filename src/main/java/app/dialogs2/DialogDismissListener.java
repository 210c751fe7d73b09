/*
 * Dismisses its dialog when clicked, whatever the mode. Only mode 2 first reads
 * AdController2.DEFAULT_FLAG into a local; modes 0, 1, 3 and any other value go straight to
 * dismiss.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import app.home.AdController2;
import playback.PlaybackEventData;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // No branch keeps the dialog open, so a new mode changes nothing unless it does more than
        // dismiss.
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                final PlaybackEventData.Config playbackFlag = AdController2.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
