/*
 * Dismisses the dialog passed at construction, whatever type it was given. The per-type branches
 * differ only in reading a constant from StreamingetailsActivity or AdController2, which does not
 * change the outcome.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

import app.home.AdController2;
import playback.PlaybackEventData;

public final class DismissDialogClickListener2 implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DismissDialogClickListener2(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // dismiss() removes the dialog for good, so callers that want to show it again need hide()
        // instead.
        final Dialog dialog = this.dialog;

        switch (type) {
            case 0: {
                int i = StreamingetailsActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }

            case 1: {
                PlaybackEventData.Config kind = AdController2.DEFAULT_KIND;
                dialog.dismiss();
                break;
            }

            default:
                dialog.dismiss();
                break;
        }
    }
}
