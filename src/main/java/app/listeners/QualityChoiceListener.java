/*
 * Handles a tap in a quality dialog for one of two callers, told apart by kind, which each
 * constructor fixes. For a movie (kind 0) it builds the stream from the chosen Version label and
 * the video at index, then starts playback in EasyPlexMainPlayer. For an episode (any other kind)
 * it hands the label to the CastSessionHandler, which casts, plays or streams the episode.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.CastSession;

import app.details.listeners.AnimeDetailsPresenter;
import app.bundles.CastHelper;
import app.version.Version;
import episodes.Episode;
import app.sources.MediaSourceItem;
import mediamodels.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Set to 0 by the movie constructor and to 1 by the episode one. onClick casts owner and
     * source according to it.
     */
    public final int kind;

    public final CastHelper.CastCallback owner;

    public final Object source;
    /**
     * Position of the chosen video in the media's or the episode's video list. It is separate from
     * which, the row tapped in this dialog.
     */
    public final int index;
    /**
     * Raw list of Version items that must match the dialog rows; only their label is used.
     */
    public final ArrayList items;

    public QualityChoiceListener(
            AnimeDetailsPresenter.CastSessionHandler.CastSessionListener listener,
            Episode episode,
            ArrayList items,
            int index) {
        this.kind = 1;
        this.owner = listener;
        this.source = episode;
        this.items = items;
        this.index = index;
    }

    public QualityChoiceListener(
            QualityPickCallback handler,
            Media media,
            int mediaIndex,
            ArrayList qualityItems
    ) {
        this.kind = 0;
        this.owner = handler;
        this.source = media;
        this.index = mediaIndex;
        this.items = qualityItems;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                QualityPickCallback handler = (QualityPickCallback) owner;

                Media m = (Media) source;

                String id = m.getId();
                List<MediaSourceItem> list = m.getVideos();
                String server = list.get(index).getServer();
                String title = m.getTitle();
                // The tapped Version's label fills the link slot. Server, stream type, quality and
                // DRM fields still come from the video at index.
                String link = ((Version) items.get(which)).label;
                String backdrop = m.getBackdropPath();
                Integer premium = m.getPremium();
                int streamType = m.getVideos().get(index).getHls();
                String imdbId = m.getImdbExternalId();
                String poster = m.getPosterPath();
                int width = m.getHasRecap();
                int height = m.getRecapStart();
                MoviesAdapter host = handler.owner;
                MediaModel request = MediaModel.create(id, null, server, "0", title, link, backdrop, null,
                        null, null, null, null, null, null, null, null, premium, streamType, imdbId, poster, width,
                        height, host.selectedGenre, null, m.getVoteAverage(), m.getVideos().get(index).getQuality(),
                        m.getVideos().get(index).getDrmLicenceUri(), m.getVideos().get(index).getDrm());
                ((EasyPlexMainPlayer) host.context).startPlayback(request);
                break;

            default:
                AnimeDetailsPresenter.CastSessionHandler.CastSessionListener sub = (AnimeDetailsPresenter.CastSessionHandler.CastSessionListener) owner;
                AnimeDetailsPresenter.CastSessionHandler h = sub.handler;

                CastSession castSession = qu_2.c(h.presenter.context);

                Episode episode = (Episode) source;

                // A connected cast session wins over the player setting. With no session, player
                // type 1 plays the episode and any other type streams the video.
                if (castSession != null && castSession.isConnected()) {
                    h.castEpisode(episode, castSession, ((Version) items.get(which)).label);
                } else if (h.presenter.settings.getSettings().getPlayerType() == 1) {
                    h.playEpisode(episode, index, ((Version) items.get(which)).label);
                } else {
                    // This passes the episode's video at `index`.
                    h.playEpisodeStream(index, ((Version) items.get(which)).label, episode, episode.getVideos().get(index));
                }
        }
    }
}
