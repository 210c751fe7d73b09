/*
 * Handles a tap on a latest episode's player sheet. It reads the link of the source at position
 * among the first episode's videos in details, passes it with episode to MediaLauncher.webCast on
 * the context reached through owner, then hides the sheet.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.model.HomeContent;
import app.ui.listeners.MediaLauncher;

/** Web Video Caster in a latest episode's player sheet, on the source at position of its first episode. */
public final class EpisodeWebCastClick implements View.OnClickListener {
    public final int position;
    public final Dialog dialog;
    public final LatestEpisodes episode;
    public final HomeContent details;
    public final EpisodeStreamObserver owner;

    public EpisodeWebCastClick(int position, Dialog dialog, LatestEpisodes episode, HomeContent details, EpisodeStreamObserver owner) {
        this.position = position;
        this.dialog = dialog;
        this.episode = episode;
        this.details = details;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only episode 0 is read, and position must be a valid index into its videos.
        String link = details.getEpisodes().get(0).getVideos().get(position).getLink();
        MediaLauncher.webCast(owner.controller.fragment.context, link, episode);
        dialog.hide();
    }
}
