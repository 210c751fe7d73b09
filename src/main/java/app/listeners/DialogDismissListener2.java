/*
 * Click listener that closes the dialog it was built with. Both action values end in dismiss. The
 * default branch first reads the playback flag from AdController2 into a local, so no path leaves
 * the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import playback.PlaybackEventData;
import app.home.AdController2;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog2, int i) {
        this.action = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        switch (this.action) {
            case 0:
                dialog2.dismiss();
                return;
            default:
                PlaybackEventData.Config playbackEventFlag = AdController2.defaultFlag;
                dialog2.dismiss();
                return;
        }
    }
}
