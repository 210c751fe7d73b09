/*
 * Handles the in-app download choice in the download options dialog. It starts the holder's own
 * download flow for the source item and URL, then dismisses the options dialog so the add-download
 * dialog is the only one left open.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;

import app.sources.MediaSourceItem;

public final class AppDownloadClickListener implements View.OnClickListener{
    public final DownloadAdapter.DownloadViewHolder holder;
    public final MediaSourceItem item;
    public final String url;
    public final Dialog dialog;

    public AppDownloadClickListener(DownloadAdapter.DownloadViewHolder downloadViewHolder, MediaSourceItem mediaSourceItem, String str, Dialog dialog) {
        holder = downloadViewHolder;
        item = mediaSourceItem;
        url = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.holder.startDownload(this.item, this.url);
        this.dialog.dismiss();
    }
}
