/*
 * Click handler that dismisses the dialog it was built with. The mode picks a switch branch, and
 * both branches end by dismissing that same dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * A mode of 0 takes the first case; every other value, negative ones included, takes the
     * default.
     */
    public final int mode;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog2 = this.dialog;
        switch (this.mode) {
            case 0:
                dialog2.dismiss();
                return;
            default:
                int i = MovieDetailsActivity.REQUEST_CODE;
                dialog2.dismiss();
                return;
        }
    }
}
