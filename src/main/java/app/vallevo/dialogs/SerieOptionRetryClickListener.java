package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import episodes.Episode;
import app.sources.MediaSourceItem;
import settings.SettingsRepository;
import app.model.HomeContent;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.MediaLauncher;

public final class SerieOptionRetryClickListener implements View.OnClickListener {
    public final MediaResolveObserver holder;
    public final HomeContent seasons;
    public final int position;
    public final Dialog dialog;

    public SerieOptionRetryClickListener(MediaResolveObserver holder, HomeContent seasons, int position, Dialog dialog) {
        this.holder = holder;
        this.seasons = seasons;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Plays the link at this position from the first episode's link list, once, with the first
     * episode. No episodes means nothing plays. A position past that list throws. The dialog is
     * hidden, not dismissed, after the play.
     */
    @Override
    public final void onClick(View view) {
        MediaResolveObserver mediaResolveObserver = this.holder;
        mediaResolveObserver.getClass();
        HomeContent response = this.seasons;
        for (Episode episodeRequest : response.getEpisodes()) {
            String link = ((MediaSourceItem) ((Episode) response.getEpisodes().get(0)).getVideos().get(this.position)).getLink();
            ValleVoActivity valleVoActivity = mediaResolveObserver.activity;
            SettingsRepository playerPrefs = valleVoActivity.settings;
            MediaLauncher.vlc(valleVoActivity, link, episodeRequest);
            this.dialog.hide();
            break;
        }
    }
}
