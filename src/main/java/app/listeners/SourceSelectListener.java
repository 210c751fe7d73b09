/*
 * Handles a pick in a version dialog by rebuilding the current playback request. The chosen index
 * selects a Version, whose label goes into a new MediaModel. The media id, type, name, season id
 * and cover are read back from the player's controller, and the source's HLS value, header, user
 * agent and DRM are added. The model becomes the adapter's current media, is loaded into the
 * player activity, and then the player is reloaded.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.version.Version;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import app.sources.MediaSourceItem;

/**
 * Reloads the player with the chosen version of the current media.
 */
public final class SourceSelectListener implements DialogInterface.OnClickListener {

    public final QualityListener2 owner;
    public final ArrayList<Version> items;
    public final MediaSourceItem source;

    public SourceSelectListener(QualityListener2 qualityListener,
                                ArrayList<Version> items,
                                MediaSourceItem source) {
        this.owner = qualityListener;
        this.items = items;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // owner.listener is the subtitle row holder; its parent adapter carries the player context
        // and the player.
        SubtitleAdapter.ViewHolder viewHolder = owner.listener;

        // The adapter's context must be an EasyPlexMainPlayer whose controller is a
        // PlayerSettings; any other type throws ClassCastException.
        String mediaId = ((PlayerSettings) ((EasyPlexMainPlayer) viewHolder.parent.context).controller()).getMediaId();
        String lastAutoPlayState = ((PlayerSettings) ((EasyPlexMainPlayer) viewHolder.parent.context).controller()).getMediaType();
        String lastLatestContent = ((PlayerSettings) ((EasyPlexMainPlayer) viewHolder.parent.context).controller()).getMediaName();
        String lastPlayedId = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) viewHolder.parent.context).controller()).getSeasonId());
        String lastLatestEpisode = ((PlayerSettings) ((EasyPlexMainPlayer) viewHolder.parent.context).controller()).getMediaCover();

        // i is the index the dialog reports, so items must be in the same order the dialog listed
        // them.
        MediaModel playbackRequest = MediaModel.create(
                mediaId,
                null,
                lastLatestContent,
                lastAutoPlayState,
                lastLatestEpisode,
                items.get(i).label,
                lastPlayedId,
                null, null, null, null, null, null, null, null, null, null,
                source.getHls(),
                null, null, 0, 0, null, null, 0f,
                source.getHeader(), source.getUserAgent(), source.getDrm());

        // The model is stored as the adapter's current media first, then loaded, and only after
        // that is the player reloaded.
        viewHolder.parent.currentMedia = playbackRequest;
        ((EasyPlexMainPlayer) viewHolder.parent.context).loadMedia(playbackRequest);
        ((EasyPlexMainPlayer) viewHolder.parent.player).reloadPlayer();
    }
}
