/*
 * Click handler that passes the episode's first video link, the episode and the adapter's settings
 * to MediaLauncher.sendLink, using the row handler's adapter context, then hides the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import episodes.Episode;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.MediaLauncher;

public final class SendLinkClickListener implements View.OnClickListener {

    public final AdController2.AdResultHandler owner;
    public final Episode media;
    public final Dialog dialog;

    public SendLinkClickListener(AdController2.AdResultHandler owner, Episode media, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        AdController2.AdResultHandler handlr = this.owner;
        Episode episode = this.media;
        Context context = handlr.adapter.context;
        // Only the first video entry is sent; an empty video list makes get(0) throw.
        MediaLauncher.sendLink(
                context,
                episode.getVideos()
                        .get(0)
                        .getLink(),
                episode,
                handlr.adapter.settings
        );
        // Hidden only after sendLink returns.
        this.dialog.hide();
    }
}
