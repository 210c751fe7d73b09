/*
 * Closes the dialog it was built with when clicked; the type given at construction only selects
 * which branch runs. The dialog is dismissed rather than hidden, so it leaves the window and must
 * be rebuilt to appear again.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

/**
 * Close-dialog click listener; every {@code type} dismisses the dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog d = dialog;
        // The values 0, 1 and any other all end in the same dismiss call.
        switch (type) {
            case 0: {
                int constant = StreamingetailsActivity.DEFAULT_VALUE;
                d.dismiss();
                break;
            }

            case 1: {
                d.dismiss();
                break;
            }

            default: {
                int constant = EpisodeDetailsActivity.DEFAULT_VALUE;
                d.dismiss();
                break;
            }
        }
    }
}
