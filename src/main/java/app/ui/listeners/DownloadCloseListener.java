package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dispatches on mode. Mode 0 closes the no-download dialog.
 */
public final class DownloadCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DownloadCloseListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
        }
    }
}
