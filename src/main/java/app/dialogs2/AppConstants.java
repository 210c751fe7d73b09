/*
 * A click listener that acts only for kind 1. It reaches the download adapter through the view
 * holder's outer field and hands the url, with the adapter's context, media and preferences, to
 * MediaUtils.openExternalDownloader. It then dismisses the dialog; other kinds do nothing. The
 * static state field is one value shared by the whole process.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import app.ui.adapters.DownloadAdapter;
import app.ui.listeners.MediaUtils;

/**
 * Project code under the name R8 gave it: kind 1 is the with1DM option of the download options
 * dialog, which hands the url to 1DM, then closes the dialog.
 */
public final class AppConstants implements View.OnClickListener {
    // A static R8 kept in this class; app.player.AppodealInitCallback reads it when Appodeal is ready.
    public static int state;

    public final DownloadAdapter.DownloadViewHolder holder;
    public final String url;
    public final Dialog dialog;
    public final int kind;

    public AppConstants(DownloadAdapter.DownloadViewHolder holder, String url, Dialog dialog, int kind) {
        this.holder = holder;
        this.url = url;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                DownloadAdapter adapter = holder.outer;
                MediaUtils.openExternalDownloader(adapter.context, url, adapter.media, adapter.prefs, null, true);
                // The dismiss comes after the handoff, so if that call throws, the dialog stays
                // open.
                dialog.dismiss();
                return;
        }
    }
}
