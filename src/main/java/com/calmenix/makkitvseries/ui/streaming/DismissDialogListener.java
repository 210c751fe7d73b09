/*
 * Closes the stored dialog on any click. Every actionType value, including ones with no case of
 * their own, reaches the same dismiss call, so the stored type does not change the outcome.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses a dialog when the view is clicked.
 */
public final class DismissDialogListener implements View.OnClickListener {
    /**
     * The dialog closed by each branch of onClick.
     */
    public final Dialog dialog;
    public final int actionType;

    public DismissDialogListener(Dialog dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
