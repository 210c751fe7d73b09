/*
 * Once the bookmark edit dialog is shown, attaches click listeners to its positive, negative and
 * neutral buttons, each given the dialog presenter.
 */
package app.bookmarks;

import android.content.DialogInterface;
import android.view.View;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BookmarkEditDialog presenter;

    public DialogShowListener(BookmarkEditDialog dialogPresenter) {
        this.presenter = dialogPresenter;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BookmarkEditDialog dialogPresenter = this.presenter;
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
        // The buttons are read in onShow because the dialog's buttons are available once it is
        // shown.
        View positiveButton = dialogPresenter.dialog.getButton(-1);
        View negativeButton = dialogPresenter.dialog.getButton(-2);
        View neutralButton = dialogPresenter.dialog.getButton(-3);
        // Setting a listener directly on a button replaces the dialog's default handler, so a
        // click no longer dismisses the dialog by itself.
        positiveButton.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.d_2(dialogPresenter, 2));
        negativeButton.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.phone.a_2(dialogPresenter, 1));
        neutralButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(dialogPresenter, 3));
    }
}
