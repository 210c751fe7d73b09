/*
 * Handles a quality picked from a list tied to StreamCastCallback, the callback that ClickHandler
 * sets on CastHelper for stream links. The chosen Version's label becomes the link of a new
 * playback request, and the rest of the request comes from the player's current settings plus the
 * source's provider. The request is stored on the DownloadController and started on its
 * EasyPlexMainPlayer, and the player activity is then told a stream was selected.
 */
package app.listeners;

import adapters.DownloadController;
import android.content.DialogInterface;

import app.sources.MediaSourceItem;
import settings.PlayerSettings;
import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final StreamCastCallback owner;
    public final ArrayList items;
    public final MediaSourceItem source;

    public StreamChoiceListener(StreamCastCallback owner, ArrayList items, MediaSourceItem source) {
        this.owner = owner;
        this.items = items;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // The holder is the StreamClickHandler; its outer adapter's context and playerActivity
        // must both be EasyPlexMainPlayer instances, or the casts below throw.
        DownloadController.StreamClickHandler streamClickHandler = this.owner.holder;
        ArrayList qualities = this.items;
        MediaSourceItem mediaSource = this.source;
        String t = ((PlayerSettings) ((EasyPlexMainPlayer) streamClickHandler.outer.context).controller()).getTitle();
        DownloadController streamAdapter = streamClickHandler.outer;
        String str = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getShowName();
        String str2 = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getSeasonName();
        String str3 = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getEpisodeName();
        String s = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getDuration());
        // The arguments match ClickHandler's direct-play request except for the link, so a
        // resolved stream keeps its poster, backdrop, overview and vote average. index picks the
        // Version, and index 0 plays items.get(0).label; an index outside items throws before
        // anything is stored.
        streamAdapter.playbackRequest = MediaModel.create(t, str, str3, str2, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getMediaType(), ((Version) qualities.get(index)).label, s, null, null, null, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getPosterPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getBackdropPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getOverview(), null, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).episodePosition.get(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getPosterPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getPremium(), mediaSource.getProvider(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getMediaId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getDownloadPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).skipIntroEnabled.get(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).skipIntroSeconds.get(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getSubtitleUrl(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getVoteAverage(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).voteAverage.get(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getEpisodeId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).getSeasonId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).controller()).licenseFlag.get());
        ((EasyPlexMainPlayer) streamAdapter.context).startPlayback(streamAdapter.playbackRequest);
        ((EasyPlexMainPlayer) streamAdapter.playerActivity).onStreamSelected();
    }
}
