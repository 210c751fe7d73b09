/*
 * Click handler for one option in an episode dialog. It hands the adapter's context, the title and
 * the episode to MediaLauncher.vlc, then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.ui.media.EpisodesAdapter.EpisodeViewHolder;
import app.ui.listeners.MediaLauncher;

public final class EpisodeDialogClickListener2 implements View.OnClickListener {
    public final EpisodeViewHolder owner;
    public final String title;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeDialogClickListener2(EpisodeViewHolder owner, String title, LatestEpisodes episode, Dialog dialog) {
        this.owner = owner;
        this.title = title;
        this.episode = episode;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MediaLauncher.vlc(owner.adapter.context, title, episode);
        // If the vlc call throws, this line is skipped and the dialog stays visible.
        dialog.hide();
    }
}
