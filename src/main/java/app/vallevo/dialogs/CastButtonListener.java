/*
 * Click handler that sends an episode's first video link and the episode to MediaLauncher.webCast,
 * using the context held by the row handler's AdController2 adapter, then hides the dialog it was
 * opened from.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import episodes.Episode;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.MediaLauncher;

public final class CastButtonListener implements View.OnClickListener {

    public final AdController2.AdResultHandler owner;
    public final Episode media;
    public final Dialog dialog;

    public CastButtonListener(AdController2.AdResultHandler owner, Episode media, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AdController2.AdResultHandler handlr = this.owner;
        Episode episode = this.media;
        Context context = handlr.adapter.context;
        // Only the first video entry is used, so getVideos() must hold at least one item or get(0)
        // throws.
        MediaLauncher.webCast(
                context,
                episode.getVideos()
                        .get(0)
                        .getLink(),
                episode
        );
        // hide() only takes the dialog off screen; the Dialog object itself is not dismissed.
        this.dialog.hide();
    }
}
