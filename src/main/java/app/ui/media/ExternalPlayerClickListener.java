/*
 * Opens an episode video in an external player. On click it reads the link of the video at the
 * stored position from the first episode of the home content. It hands that link, with the
 * episode, to MediaLauncher.vlc and then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.model.HomeContent;
import app.sources.MediaSourceItem;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final EpisodeStreamObserver owner;
    public final HomeContent details;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public ExternalPlayerClickListener(int position, Dialog dialog, LatestEpisodes episode, HomeContent details, EpisodeStreamObserver owner) {
        this.owner = owner;
        this.details = details;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EpisodeFragment.EpisodeActions actions = this.owner.controller;
        Context context = actions.fragment.context;
        // Only the video list of episode 0 is read; position must index inside that list, or get
        // throws IndexOutOfBoundsException.
        String link = ((MediaSourceItem) this.details.getEpisodes().get(0).getVideos().get(this.position)).getLink();
        SettingsRepository settingsManager = actions.fragment.settingsManager;
        MediaLauncher.vlc(context, link, this.episode);
        this.dialog.hide();
    }
}
