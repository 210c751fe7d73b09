package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import episodes.EpisodeRequest;
import episodes.StreamLink;
import prefs.PlayerPrefs;
import responses.CommentsResponse;
import utils.MediaUtils;
import app.ui.listeners.MediaLauncher;

public final class SerieOptionRetryClickListener implements View.OnClickListener {
    public final MediaResolveObserver holder;
    public final CommentsResponse seasons;
    public final int position;
    public final Dialog dialog;

    public SerieOptionRetryClickListener(MediaResolveObserver holder, CommentsResponse seasons, int position, Dialog dialog) {
        this.holder = holder;
        this.seasons = seasons;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * For each episode, plays the link at this position from the first episode's link list. No
     * episodes means nothing plays. A position past that list throws. The dialog is hidden, not
     * dismissed, after each play.
     */
    @Override
    public final void onClick(View view) {
        MediaResolveObserver mediaResolveObserver = this.holder;
        mediaResolveObserver.getClass();
        CommentsResponse response = this.seasons;
        for (EpisodeRequest episodeRequest : response.getEpisodes()) {
            String link = ((StreamLink) ((EpisodeRequest) response.getEpisodes().get(0)).getLinks().get(this.position)).getLink();
            ValleVoActivity valleVoActivity = mediaResolveObserver.activity;
            PlayerPrefs playerPrefs = valleVoActivity.settings;
            MediaLauncher.vlc(valleVoActivity, link, episodeRequest);
            this.dialog.hide();
        }
    }
}
