/*
 * Plays the dialog's chosen source, taken by index from the episode's video list. Embed sources
 * open EmbedActivity with the link. Sources flagged for resolving go to a CastHelper whose
 * QualityListener carries on with the resolved result. All others go straight to the holder's
 * playAndRecordHistory. sourceId travels along each path.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import app.bundles.CastHelper;
import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;
import episodes.Episode;
import settings.SettingsRepository;

/**
 * A source picked for an episode of the player's series panel: an embed opens EmbedActivity, a
 * source to resolve goes through CastHelper (QualityListener), any other plays as it is.
 */
public final class CastSessionCallback implements DialogInterface.OnClickListener {
    public final int sourceId;
    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;

    public CastSessionCallback(int sourceId, EpisodeAdapter2.EpisodeViewHolder holder, Context context, Episode episode) {
        this.sourceId = sourceId;
        this.holder = holder;
        this.context = context;
        this.episode = episode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the picked dialog row and indexes getVideos directly, so the dialog's items
        // must follow the order of that list.
        MediaSourceItem source = episode.getVideos().get(which);
        // Embed is tested first, so a source with both flags at 1 opens the embed and is never
        // resolved.
        if (source.getEmbed() == 1) {
            // The activity is started from the adapter's context, not from this callback's context
            // field.
            Intent intent = new Intent(holder.adapter.context, EmbedActivity.class);
            intent.putExtra("link", source.getLink());
            holder.adapter.context.startActivity(intent);
        } else if (source.getNeedsResolve() == 1) {
            CastHelper castHelper = new CastHelper(context);
            SettingsRepository settings = holder.adapter.appConfigProvider;
            // The resolver key is copied only when one is set and the shown check on settings is
            // false. Otherwise CastHelper.resolverKey keeps whatever it already held.
            if (settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(settings)) {
                CastHelper.resolverKey = settings.getSettings().getResolverKey();
            }
            // resolverKey and baseUrl are static on CastHelper, so they are set before resolve and
            // are shared by every instance.
            CastHelper.baseUrl = AppConfig.baseUrl;
            // The callback is assigned before resolve is called, so the resolved result has a
            // listener waiting.
            castHelper.callback = new QualityListener(holder, context, episode, sourceId, which);
            castHelper.resolve(source.getLink());
        } else {
            holder.playAndRecordHistory(sourceId, source.getLink(), episode, source);
        }
    }
}
