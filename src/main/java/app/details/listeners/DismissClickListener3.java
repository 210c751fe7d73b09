/*
 * Click handler that closes a dialog; mode 0 simply dismisses it, and any other mode reads
 * AdController2.playbackState into a local before dismissing.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import app.home.AdController2;
import playback.PlaybackEventData;

public final class DismissClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissClickListener3(final Dialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every mode ends in dismiss, so the dialog closes whichever value the constructor
        // received.
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                PlaybackEventData.Config state = AdController2.playbackState;
                dialog.dismiss();
                break;
        }
    }
}
