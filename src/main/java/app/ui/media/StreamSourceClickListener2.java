/*
 * Plays one chosen source of an episode with MediaLauncher.vlc and then hides the source dialog.
 * index picks a video from the first episode entry of the HomeContent. The context comes from the
 * owning EpisodeStreamObserver's controller and its owner.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;


import app.model.HomeContent;

import episodes.Episode;
import app.sources.MediaSourceItem;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class StreamSourceClickListener2 implements View.OnClickListener {
    public final EpisodeStreamObserver owner;
    public final HomeContent source;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public StreamSourceClickListener2(int index, Dialog dialog, LatestEpisodes episode,
                                      HomeContent source, EpisodeStreamObserver owner) {
        this.owner = owner;
        this.source = source;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeStreamAdapter.EpisodeActions actions = owner.controller;
        Context context = actions.owner.context;
        // Only the first episode entry is read, and index must be inside its video list or get
        // throws IndexOutOfBoundsException.
        Episode group = (Episode) source.getEpisodes().get(0);
        MediaSourceItem link = (MediaSourceItem) group.getVideos().get(index);
        String url = link.getLink();
        SettingsRepository settings = actions.owner.settings;
        MediaLauncher.vlc(context, url, episode);
        // Runs after the launch call. hide() leaves the dialog attached rather than dismissing it.
        dialog.hide();
    }
}
