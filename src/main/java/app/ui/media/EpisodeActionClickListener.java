/*
 * Click handler for one option in an episode dialog. It passes the adapter's context, the title
 * and the episode to MediaLauncher.mxPlayer, then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.ui.media.EpisodesAdapter.EpisodeViewHolder;
import app.ui.listeners.MediaLauncher;

public final class EpisodeActionClickListener implements View.OnClickListener {
    public final EpisodeViewHolder owner;
    public final String title;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeActionClickListener(EpisodeViewHolder owner, String title, LatestEpisodes episode, Dialog dialog) {
        this.owner = owner;
        this.title = title;
        this.episode = episode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MediaLauncher.mxPlayer(owner.adapter.context, title, episode);
        // hide() leaves the dialog undismissed. It runs only if the launcher call returns without
        // throwing.
        dialog.hide();
    }
}
