package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final int action;
    public final Dialog dialog;

    /**
     * Creates a click listener that dismisses the given dialog.
     *
     * @param dialog A {@code Dialog} object for this listener to do its work on.
     * @param action Which of the dialogs this listener was created for.
     */
     public DismissDialogClickListener(final Dialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Every action value, including ones not listed, dismisses the dialog. action only records
        // which dialog the listener was built for.
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

}
