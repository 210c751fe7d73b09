/*
 * Click listener that dismisses its dialog for any action value. For action 0 the switch only
 * reads the shared flag, then control falls out to the single dismiss call.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import playback.PlaybackEventData;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int action;

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = this.dialog;

        // Without a matching case, any value other than 0 goes straight to the dismiss.
        switch (this.action) {
            case 0:
                PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;
                break;
        }

        dialog.dismiss();
    }
}
