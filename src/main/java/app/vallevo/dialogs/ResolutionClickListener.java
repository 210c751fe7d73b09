/*
 * Click handler that plays an episode in-app through the row handler, using the first video's link
 * as the stream and that same first video as the entry, then hides the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;

public final class ResolutionClickListener implements View.OnClickListener {

    public final AdController2.AdResultHandler owner;
    public final Episode media;
    public final int position;
    public final Dialog dialog;

    public ResolutionClickListener(int position, Dialog dialog, Episode media,
                                   AdController2.AdResultHandler owner) {
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View p) {
        final AdController2.AdResultHandler ep = this.owner;
        final Episode media = this.media;
        final int position = this.position;
        // The first video is used no matter what position holds; position is only passed through
        // to playEpisode, and getVideos() must not be empty.
        final String url = media.getVideos().get(0).getLink();
        ep.playEpisode(position,url, media, media.getVideos().get(0));
        // Hidden only after playEpisode returns.
        this.dialog.hide();
    }
}
