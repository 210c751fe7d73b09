/*
 * Handles the external-downloader choice in the download options dialog. It passes the chosen URL,
 * along with the adapter's context, media and settings, to MediaUtils.openExternalDownloader, then
 * dismisses the dialog.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;

import app.ui.listeners.MediaUtils;

public final class AdmDownloadClickListener implements View.OnClickListener{
    public final DownloadAdapter.DownloadViewHolder holder;
    public final String url;
    public final Dialog dialog;


    public AdmDownloadClickListener(DownloadAdapter.DownloadViewHolder downloadViewHolder, String str, Dialog dialog) {
        holder = downloadViewHolder;
        url = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaUtils.openExternalDownloader(this.holder.outer().context, this.url, this.holder.outer().media, this.holder.outer().prefs, null, false);
        this.dialog.dismiss();
    }
}
