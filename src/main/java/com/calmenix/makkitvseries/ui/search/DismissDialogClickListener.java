/*
 * Closes the dialog it was built with when the view it is attached to is clicked.
 */
package com.calmenix.makkitvseries.ui.search;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The dialog this listener closes on each click.
     */
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DiscoverStyleAdapter.MainViewHolder.DEFAULT_SPACING;
        this.dialog.dismiss();
    }
}
