/*
 * Plays the source picked in a dialog for a series being resumed. The picked index selects from
 * the first episode's videos, and the first matching case wins. An embed flag of 1 opens the embed
 * page, a resolve flag of 1 hands the link to CastHelper, and a connected cast session queues the
 * link. Otherwise the player starts with the history entry.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.bundles.CastHelper;
import app.model.HomeContent;
import app.sources.MediaSourceItem;
import app.vallevo.dialogs.MediaResolveObserver;
import app.vallevo.dialogs.SerieStreamsCallback;

/**
 * The source picked for resuming a series: an embed page, the resolver, the cast queue or the
 * player, as for the first source without a picker.
 */
public final class MediaSelectListener implements DialogInterface.OnClickListener {
    public final MediaResolveObserver owner;
    public final HomeContent mediaInfo;
    public final History history;
    public final Media media;

    public MediaSelectListener(MediaResolveObserver owner, HomeContent mediaInfo, History history, Media media) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ValleVoActivity activity = owner.activity;
        // which is the position in the list shown, so the dialog must list these videos in this
        // same order.
        MediaSourceItem source = mediaInfo.getEpisodes().get(0).getVideos().get(which);
        if (source.getEmbed() == 1) {
            Intent intent = new Intent(activity, EmbedActivity.class);
            intent.putExtra("link", source.getLink());
            activity.startActivity(intent);
        } else if (source.getNeedsResolve() == 1) {
            CastHelper helper = new CastHelper(activity);
            // The callback is set before resolve starts, so the resolved streams go back to the
            // owner together with this series.
            helper.callback = new SerieStreamsCallback(owner, mediaInfo);
            helper.resolve(source.getLink());
        } else if (activity.castSession != null && activity.castSession.isConnected()) {
            owner.showQueuePopup2(mediaInfo, source.getLink());
        } else {
            ValleVoActivity.startPlayerWithSource(activity, source.getLink(), history, mediaInfo, media);
        }
    }
}
