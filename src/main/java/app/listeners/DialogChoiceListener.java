/*
 * Handles the pick of an entry in a quality list dialog. The constructor that was used fixes mode,
 * and mode fixes how owner is read. In mode 0 the owner is a PlaybackCastCallback, and the chosen
 * Version label becomes the link of a playback request that is built from the player's settings
 * and then started. In mode 1 the owner is an ExternalQualitiesCallback, and its holder's options
 * dialog opens with that label. items must hold Version objects, and index must be a valid
 * position in it.
 */
package app.listeners;

import adapters.DownloadController;
import android.content.DialogInterface;

import app.bundles.CastHelper;
import app.ui.adapters.DownloadAdapter;
import app.ui.adapters.ExternalQualitiesCallback;
import timber.log.Timber;
import app.sources.MediaSourceItem;
import settings.PlayerSettings;
import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final CastHelper.CastCallback owner;
    public final MediaSourceItem source;
    public final ArrayList items;
    /**
     * Set to 0 by the PlaybackCastCallback constructor and to 1 by the ExternalQualitiesCallback
     * one; the two constructors take items and source in swapped order.
     */
    public final int mode;

    public DialogChoiceListener(PlaybackCastCallback owner, ArrayList items, MediaSourceItem source) {
        this.mode = 0;
        this.owner = owner;
        this.items = items;
        this.source = source;
    }

    public DialogChoiceListener(ExternalQualitiesCallback owner, MediaSourceItem source, ArrayList items) {
        this.mode = 1;
        this.owner = owner;
        this.source = source;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        switch (this.mode) {
            case 0:
                // The handler's outer DownloadController supplies the context, which must be an
                // EasyPlexMainPlayer for the settings casts below.
                DownloadController.DownloadClickHandler clickHandler = ((PlaybackCastCallback) this.owner).handler;
                ArrayList qualities2 = this.items;
                MediaSourceItem mediaSource = this.source;
                String t = ((PlayerSettings) ((EasyPlexMainPlayer) clickHandler.outer.context).controller()).getTitle();
                DownloadController downloadController = clickHandler.outer;
                String str = ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getShowName();
                String n = ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getSeasonName();
                String nn = ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getEpisodeName();
                String s = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getDuration());
                // Unlike the stream request, the poster, backdrop, overview, episode position,
                // second poster slot and vote average are passed as null here. Only the link
                // changes with the pick: with index 1, the label of items.get(1) becomes the link.
                downloadController.playbackRequest = MediaModel.create(t, str, nn, n, ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getMediaType(), ((Version) qualities2.get(index)).label, s, null, null, null, null, null, null, null, null, null, ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getPremium(), mediaSource.getProvider(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getMediaId(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getDownloadPath(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).skipIntroEnabled.get(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).skipIntroSeconds.get(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getSubtitleUrl(), null, ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).voteAverage.get(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getEpisodeId(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).getSeasonId(), ((PlayerSettings) ((EasyPlexMainPlayer) downloadController.context).controller()).licenseFlag.get());
                ((EasyPlexMainPlayer) downloadController.context).startPlayback(downloadController.playbackRequest);
                ((EasyPlexMainPlayer) downloadController.playerActivity).onStreamSelected();
                return;
            default:
                // Mode 1 starts no playback itself; it passes the chosen label to the holder's
                // options dialog and logs that label through Timber.
                ExternalQualitiesCallback externalQualitiesCallback = (ExternalQualitiesCallback) this.owner;
                ArrayList qualities3 = this.items;
                MediaSourceItem mediaSource2 = this.source;
                DownloadAdapter.DownloadViewHolder.showOptionsDialog(externalQualitiesCallback.holder, mediaSource2, ((Version) qualities3.get(index)).label);
                Timber.d(((Version) qualities3.get(index)).label, new Object[0]);
                return;
        }
    }
}
