/*
 * Starts playback for a picked source or episode and hides the dialog, with the branch chosen by
 * type. Type 0 casts a video source of the first home-content episode, type 1 loads a latest
 * episode's stream through the ad host, and any other type loads a media stream through the login
 * form listener. The holder and data Objects are cast per branch, so their classes must match the
 * type.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;
import app.model.HomeContent;
import app.ui.media.EpisodeListPresenter;
import app.ui.media.LoginFormContainer;
import episodes.Episode;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

/**
 * Click listener for source and episode pickers; {@code type} selects the branch.
 */
public final class RewardActionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final Object data;

    public final Object holder;

    public final int index;

    public final int type;

    public RewardActionClickListener(Object holder, Object data, int index, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default: {
                LoginFormContainer.ClickListener viewBinding = (LoginFormContainer.ClickListener)this.holder;
                Media media = (Media)this.data;
                // This branch uses the first video's link; index is passed on to loadMediaStream
                // rather than used to pick the source.
                String link = ((MediaSourceItem)media.getVideos().get(0)).getLink();
                viewBinding.loadMediaStream(this.index, media, link);
                this.dialog.hide();
                break;
            }
            case 1: {
                EpisodeListPresenter.AdHost adHost = (EpisodeListPresenter.AdHost)this.holder;
                LatestEpisodes latestEpisodes = (LatestEpisodes)this.data;
                String link = latestEpisodes.getLink();
                adHost.loadEpisodeStream(this.index, latestEpisodes, link);
                this.dialog.hide();
                break;
            }
            case 0: {
                MediaHomeListener outer = ((MediaHomeListenerHolder)this.holder).outer;
                Context context = outer.presenter.context;
                HomeContent homeContent = (HomeContent)this.data;
                // Here index selects the video of the first episode, whose link is cast along with
                // that same episode and the presenter's settings.
                MediaLauncher.webCast(context, ((MediaSourceItem)((Episode)homeContent.getEpisodes().get(0)).getVideos().get(this.index)).getLink(), (Episode)homeContent.getEpisodes().get(0), outer.presenter.settingsRepository);
                this.dialog.hide();
            }
        }
    }
}
