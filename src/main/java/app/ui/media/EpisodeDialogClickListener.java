/*
 * Click handler for a latest-episode entry in a dialog: it sends the episode's link, with the
 * episode itself, to the web-cast launcher using the context of the observer's fragment.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.ui.listeners.MediaLauncher;

/**
 * Opens the selected latest episode and hides the dialog.
 */
public final class EpisodeDialogClickListener implements View.OnClickListener {
    public final EpisodeStreamObserver host;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeDialogClickListener(EpisodeStreamObserver host, LatestEpisodes episode, Dialog dialog) {
        this.host = host;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EpisodeStreamObserver observer = this.host;
        MediaLauncher.webCast(observer.controller.fragment.context, this.episode.getLink(), this.episode);
        // hide only hides the window; the dialog object stays alive and can be shown again.
        this.dialog.hide();
    }
}
