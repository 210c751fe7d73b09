package app.listeners;

import android.content.DialogInterface;

import app.sources.MediaSourceItem;
import app.model.PlayerSettings;
import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * Plays one quality picked from the list that StreamCastCallback collected. items must hold
 * Version entries, and the dialog index selects one of them.
 */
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
        StreamAdapter.StreamClickHandler streamClickHandler = this.owner.holder;
        ArrayList qualities = this.items;
        MediaSourceItem mediaSource = this.source;
        String t = ((PlayerSettings) ((EasyPlexMainPlayer) streamClickHandler.outer.context).getSettings()).getTitle();
        StreamAdapter streamAdapter = streamClickHandler.outer;
        String str = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getShowName();
        String str2 = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getSeasonName();
        String str3 = ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getEpisodeName();
        String s = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getDuration());
        // The request matches the direct play path in ClickHandler, except that the link is the
        // chosen Version label. It is stored on the adapter before startPlayback reads it back.
        streamAdapter.playbackRequest = MediaModel.create(t, str, str3, str2, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getMediaType(), ((Version) qualities.get(index)).label, s, null, null, null, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getPosterPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getBackdropPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getOverview(), null, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).externalId.value, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getPosterPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getYear(), mediaSource.getProvider(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getMediaId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getDownloadPath(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).quality.value, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).subtitle.value, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getSubtitleUrl(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getVoteAverage(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).server.value, ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getEpisodeId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).getSeasonId(), ((PlayerSettings) ((EasyPlexMainPlayer) streamAdapter.context).getSettings()).referrer.value);
        ((EasyPlexMainPlayer) streamAdapter.context).startPlayback(streamAdapter.playbackRequest);
        ((EasyPlexMainPlayer) streamAdapter.playerActivity).onStreamSelected();
    }
}
