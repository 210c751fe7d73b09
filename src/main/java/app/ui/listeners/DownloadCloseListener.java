/*
 * Dismisses the given dialog on every click, whatever mode it was built with, and does nothing
 * else.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/** Closes the no-download dialog. */
public final class DownloadCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DownloadCloseListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
