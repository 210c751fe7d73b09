/*
 * Acts on a video source picked from an episode's list and routes it to one way of playing. First,
 * a non-empty session token from the source is copied into both static AppConfig token fields.
 * Then the checks run in order. Embedded sources open EmbedActivity. Sources that need resolving
 * go through a fresh CastHelper. A connected cast session gets the link. Otherwise the player type
 * setting chooses embedded or normal playback.
 */
package app.details.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.adview.d0_2;
import com.google.android.gms.cast.framework.CastSession;

import app.sources.MediaSourceItem;
import episodes.Episode;
import app.ui.listeners.AppConfig;
import app.bundles.CastHelper;
import dialogs.PlayerDialogFactory;
import settings.SettingsRepository;

public final class StreamSourceClickListener implements DialogInterface.OnClickListener {

    public final DetailsAdapter.CastSessionHandler owner;
    public final Episode sources;
    public final CastSession castSession;
    /**
     * The episode's position, fixed at construction. The dialog's own index i picks the video.
     */
    public final int position;

    public StreamSourceClickListener(DetailsAdapter.CastSessionHandler owner, Episode episode, CastSession castSession, int position) {
        this.owner = owner;
        this.sources = episode;
        this.castSession = castSession;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Episode episode = sources;
        CastSession session = castSession;
        // A null or empty token leaves both static fields with whatever an earlier click stored.
        if ((((MediaSourceItem) sources.getVideos().get(i)).getSessionToken() != null) && !((MediaSourceItem) sources.getVideos().get(i)).getSessionToken().isEmpty())
            AppConfig.sessionToken = ((MediaSourceItem) sources.getVideos().get(i)).getSessionToken();

        if ((((MediaSourceItem) sources.getVideos().get(i)).getSessionToken() != null) && !((MediaSourceItem) sources.getVideos().get(i)).getSessionToken().isEmpty())
            AppConfig.userToken = ((MediaSourceItem) sources.getVideos().get(i)).getSessionToken();

        DetailsAdapter adapter = owner.this$0;
        // Checked first, so an embed source opens EmbedActivity even when a cast session is
        // connected.
        if (((MediaSourceItem) sources.getVideos().get(i)).getEmbed() == 1) {
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", ((MediaSourceItem) sources.getVideos().get(i)).getLink());
            adapter.context.startActivity(intent);
        } else if (((MediaSourceItem) sources.getVideos().get(i)).getNeedsResolve() == 1) {
            // A new helper is created on each click and stored on the adapter, replacing any
            // earlier one.
            adapter.castHelper = new CastHelper(adapter.context);
            SettingsRepository settings = adapter.appContainer;
            // If this check fails, resolverKey keeps its earlier static value.
            if (settings.getSettings().getResolverKey() != null && !d0_2.f(settings)) {
                CastHelper.resolverKey = PlayerDialogFactory.create(settings, adapter.castHelper);
            }
            // baseUrl is copied from AppConfig into the static CastHelper field on every resolve.
            CastHelper.baseUrl = AppConfig.baseUrl;
            CastHelper helper = adapter.castHelper;
            // The callback is set before resolve, so the resolved result reaches a
            // QualitySelectionListener that holds this episode and index i.
            helper.callback = new QualitySelectionListener(owner, sources, i);
            helper.resolve(((MediaSourceItem) sources.getVideos().get(i)).getLink());
        } else if (session != null && session.isConnected()) {
            owner.castSource(episode, session, ((MediaSourceItem) sources.getVideos().get(i)).getLink());
        } else if (adapter.appContainer.getSettings().getPlayerType() == 1) {
            owner.playEmbedded(episode, position, ((MediaSourceItem) sources.getVideos().get(i)).getLink());
        } else {
            owner.playSource(position, ((MediaSourceItem) sources.getVideos().get(i)).getLink(), episode, (MediaSourceItem) sources.getVideos().get(i));
        }
    }
}
