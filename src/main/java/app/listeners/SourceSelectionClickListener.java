/*
 * Handles a pick from an episode's source dialog, using the tapped index into episode.getVideos().
 * An embed source opens EmbedActivity with its link. A source flagged as needing resolve goes
 * through CastHelper, with IndexedLinkCallback given the holder, context, episode, source id and
 * index. Any other source passes straight to the view holder's startPlayback. The embed check runs
 * first, so an embed source is never resolved.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import app.bundles.CastHelper;
import settings.SettingsRepository;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;

public final class SourceSelectionClickListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.ViewHolder callback;
    public final Episode source;
    public final Context context;
    public final int sourceId;

    public SourceSelectionClickListener(int sourceId, EpisodeAdapter.ViewHolder viewHolder, Context context, Episode season) {
        this.callback = viewHolder;
        this.source = season;
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EpisodeAdapter.ViewHolder callback = this.callback;
        // getClass() throws NullPointerException here when the holder is null, before any list is
        // read.
        callback.getClass();
        Episode episode = this.source;
        MediaSourceItem sourceItem = (MediaSourceItem) episode.getVideos().get(which);
        int type = sourceItem.getEmbed();
        EpisodeAdapter adapter = callback.adapter;
        if (type == 1) {
            String url = ((MediaSourceItem) episode.getVideos().get(which)).getLink();
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", url);
            adapter.context.startActivity(intent);
        } else {
            sourceItem = (MediaSourceItem) episode.getVideos().get(which);
            int indexedLink = sourceItem.getNeedsResolve();
            int sourceId = this.sourceId;
            if (indexedLink == 1) {
                CastHelper castHelper = new CastHelper(this.context);
                // The resolver key is copied into CastHelper's static field only when settings
                // hold one and the check on adConfig returns false; otherwise the earlier static
                // value stays.
                if (adapter.adConfig.getSettings().getResolverKey() != null) {
                    SettingsRepository adConfig = adapter.adConfig;
                    if (!com.applovin.impl.adview.d0_2.f(adConfig)) {
                        String castAppId = adConfig.getSettings().getResolverKey();
                        CastHelper.resolverKey = castAppId;
                    }
                }
                // Both static fields are shared by every CastHelper instance and are set before
                // resolve runs.
                String baseUrl = AppConfig.baseUrl;
                CastHelper.baseUrl = baseUrl;
                // The tapped index goes to IndexedLinkCallback along with the rest of the dialog
                // state.
                castHelper.callback = new IndexedLinkCallback(callback, this.context, episode, sourceId, which);
                String url2 = ((MediaSourceItem) episode.getVideos().get(which)).getLink();
                castHelper.resolve(url2);
            } else {
                String link = ((MediaSourceItem) episode.getVideos().get(which)).getLink();
                MediaSourceItem selectedItem = (MediaSourceItem) episode.getVideos().get(which);
                callback.startPlayback(sourceId, link, episode, selectedItem);
            }
        }
    }
}
