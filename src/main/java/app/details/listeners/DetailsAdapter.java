/*
 * Extends the ad-aware base with the login session, the comment repository, the comment adapter
 * and the cast helper that the comment and cast listeners reach. playResolvedSource is one more
 * route into onSourceSelected. CastSessionHandler adds three abstract ways for a row to play a
 * chosen link: casting to a session, the embedded player sheet, and the app's player at a list
 * position. SourceHost only gives a source-list listener a way back to the adapter.
 */
package app.details.listeners;

import android.content.Context;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import app.bundles.CastHelper;
import app.databinding.ResumeBinding;
import app.sources.MediaSourceItem;
import comments.CommentAdapter;
import episodes.Episode;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The anime season's episode list under the name its source, report and comment listeners reach it
 * by: AnimeDetailsPresenter extends it, and its row (AnimeDetailsPresenter.CastSessionHandler) is this
 * CastSessionHandler.
 */
public abstract class DetailsAdapter extends AnimeStreamAds {
    // The settings, session and repository under the names the listeners use.
    public final SettingsRepository appContainer;
    public final AuthSession filter;
    public final CommentRepository listener;
    // The episode's comments, as the comment listeners fill them.
    public CommentAdapter episodeAdapter;
    /**
     * Not set by the constructor, so it is null until a caller assigns it.
     */
    public CastHelper castHelper;

    protected DetailsAdapter(Context context, SettingsRepository settingsRepository, Media media, AuthSession session,
            CommentRepository repository) {
        super(context, settingsRepository, media);
        // The same repository object the base already holds as settingsRepository and its other
        // names.
        this.appContainer = settingsRepository;
        this.filter = session;
        this.listener = repository;
    }

    /**
     * Equivalent to the base's playSelectedSource: both end at onSourceSelected.
     */
    public final void playResolvedSource(Episode episode, String link, MediaSourceItem source) {
        onSourceSelected(episode, link, source);
    }

    /** One episode row, as the source listeners hold it. */
    public abstract class CastSessionHandler extends EpisodeHolder {
        /**
         * The enclosing adapter typed as DetailsAdapter. The inherited outer and streamAds fields
         * are typed as the base.
         */
        public final DetailsAdapter this$0 = DetailsAdapter.this;

        protected CastSessionHandler(ResumeBinding binding) {
            super(binding);
        }

        /**
         * The link is already resolved, and the caller supplies the cast session.
         */
        public abstract void castSource(Episode episode, CastSession session, String link);

        /** The player sheet on the link (the player-type setting asks for it). */
        public abstract void playEmbedded(Episode episode, int position, String link);

        /**
         * The argument order differs from playEmbedded: here position comes first and the episode
         * last.
         */
        public abstract void playSource(int position, String link, Episode episode, MediaSourceItem source);
    }

    /** A source list of one episode, as its pick listener holds it. */
    public final class SourceHost {
        public final DetailsAdapter val$d = DetailsAdapter.this;
    }
}
