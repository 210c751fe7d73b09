/*
 * Click listener that closes the dialog it was built with. Every action value, 0, 1 or any other,
 * ends in exactly one dismiss call.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import playback.PlaybackEventData;

public final class ConfirmDismissClickListener implements View.OnClickListener {

    public final int action;

    public final Dialog dialog;

    public ConfirmDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = this.dialog;

        // Case 0 dismisses and returns, so that dialog is not dismissed a second time. Any other
        // value reaches the dismiss call after the switch.
        switch (this.action) {
            case 0:
                PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            case 1:
                break;
        }

        dialog.dismiss();
    }
}
