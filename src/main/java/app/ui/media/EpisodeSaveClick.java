/*
 * Plays an episode's link in VLC through MediaLauncher, using the context of the EpisodeFragment
 * reached through the observer's controller, and then hides the dialog the click came from.
 */
package app.ui.media;

import android.app.Dialog;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class EpisodeSaveClick implements android.view.View.OnClickListener {
    public final EpisodeStreamObserver observer;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeSaveClick(EpisodeStreamObserver observer, LatestEpisodes episode, Dialog dialog) {
        this.observer = observer;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        EpisodeFragment parent = this.observer.controller.fragment;
        SettingsRepository settings = parent.settings;

        MediaLauncher.vlc(parent.context, this.episode.getLink(), this.episode);
        // hide leaves the dialog object reusable instead of dismissing it.
        this.dialog.hide();
    }
}
