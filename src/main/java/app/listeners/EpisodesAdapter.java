/*
 * Lists media as poster rows in the player's playlist and, when a row is played, starts the first
 * stream of the first episode of the first season. onBindViewHolder loads the poster, starts an
 * interstitial load from the configured ad network once per attach cycle, toggles the premium
 * badge and wires the row's click listener. The adsInitialized flag it sets is cleared by
 * startPlayback and by both detach callbacks, so a later bind loads an ad again. startPlayback
 * stops and resets the host player, then shows a server chooser, opens the embed screen, hands the
 * link to a CastHelper resolver whose callback gets the gathered values, or builds a MediaModel
 * and calls playMedia. The Context and PlayerActivity given to the constructor are both cast to
 * EasyPlexMainPlayer, so both must be that activity.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bundles.CastHelper;
import app.databinding.RowPlayerMoviesListBinding;
import dialogs.PlayerDialogFactory;
import androidx.recyclerview.widget.ListAdapter;
import mediamodels.MediaModel;
import repositories.CommentRepository;
import prefs.AuthSession;
import settings.SettingsRepository;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class EpisodesAdapter extends ListAdapter {
    /**
     * Shared by all instances, so every submitted list is diffed by media id first and by
     * Media.equals second.
     */
    public static final EpisodeDiffCallback DIFF_CALLBACK = new EpisodeDiffCallback();
    /**
     * Must be an EasyPlexMainPlayer: startPlayback and onBindViewHolder cast it to stop, reset and
     * feed the player and to hand it to the ad SDKs.
     */
    public final Context context;
    /**
     * Cast to EasyPlexMainPlayer in startPlayback to reach the playlist layout that is hidden
     * before playback.
     */
    public final PlayerActivity playerCallback;
    public final AuthSession preferences;
    /**
     * Source of the runtime switches used here: ad network and its keys, quality selection,
     * language labels and the resolver key; getSettings() is read again on each use.
     */
    public final SettingsRepository settings;
    public final AuthSession adSettings;
    public final CommentRepository resolver;
    /**
     * True once an ad load has been started for the current attach cycle; startPlayback and both
     * detach callbacks set it back to false, so the next bind loads a fresh ad.
     */
    public boolean adsInitialized;
    /**
     * Only created when the configured network is AppLovin, and replaced by a new instance on each
     * bind that reinitialises ads.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Holds the name of the last genre in the media's genre list after startPlayback; an empty
     * genre list leaves the previous value in place. It becomes the genre of the MediaModel on the
     * direct path.
     */
    public String selectedGenre;
    /**
     * Replaced by a new CastHelper each time startPlayback takes the resolve path; its callback is
     * set before resolve() is called.
     */
    public CastHelper downloader;
    // The resolver helper of the quality chooser's path, kept while it resolves.
    public CastHelper castHelper;
    // The player screen under the name the source chooser uses.
    public final PlayerActivity player;

    /**
     * adsInitialized starts false so the first bind triggers an ad load; player and playerCallback
     * end up as the same object.
     */
    public EpisodesAdapter(final Context context, final PlayerActivity playerCallback, final AuthSession preferences, final SettingsRepository settings, final AuthSession adSettings, final CommentRepository resolver) {
        super(DIFF_CALLBACK);
        adsInitialized = false;
        this.context = context;
        this.playerCallback = playerCallback;
        this.player = playerCallback;
        this.preferences = preferences;
        this.settings = settings;
        this.adSettings = adSettings;
        this.resolver = resolver;
    }

    /**
     * Starts playback of the first episode's stream, through a quality chooser, the embed screen,
     * the link resolver or the player directly.
     *
     * @param adapter The adapter that contains the media episodes.
     * @param media   The media object being played.
     */
    public static void startPlayback(final EpisodesAdapter adapter, final Media media) {
        // Cleared first so that when the playlist is shown and bound again, a new ad is loaded.
        adapter.adsInitialized = false;
        // The playlist overlay is hidden before the player is stopped and reset, whichever of the
        // paths below is taken.
        final View adsContainer = ((EasyPlexMainPlayer) adapter.playerCallback).binding.playlistLayout;
        adsContainer.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) adapter.context).stopPlayer();
        ((EasyPlexMainPlayer) adapter.context).resetPlayer();
        // Quality selection at 1 shows a chooser of the first episode's videos and stops here; the
        // chosen index is handled by MediaStreamChoiceListener.
        if (adapter.settings.getSettings().getEnableQualitySelection() == 1) {
            // One label per video, in the same order as getVideos(); with no videos the chooser
            // opens with no entries.
            final String[] resolutionList = new String[media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                    .size()];
            for (int i = 0; i < media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                    .size(); i++) {
                // With language display at 1, a video on server "Main" in language "EN" is
                // labelled "Main - EN"; otherwise just "Main".
                if (adapter.settings.getSettings().getShowLang() == 1) {
                    resolutionList[i] = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i)
                            .getServer() +
                            " - " + media.getSeasons().get(0).getEpisodes().get(0).getVideos()
                            .get(i).getLang();
                } else {
                    resolutionList[i] = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i)
                            .getServer();
                }
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(adapter.context.getString(R.string.select_qualities));
            // Cancelling closes the dialog without starting anything, leaving the player stopped.
            builder.setCancelable(true);
            builder.setItems(resolutionList, new MediaStreamChoiceListener(adapter, media));
            builder.show();
        } else {
            // Only a non-null, non-empty header overwrites the shared AppConfig.streamHeader;
            // otherwise the value set by an earlier playback stays in effect.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !media
                    .getSeasons().get(0).getEpisodes()
                    .get(0).getVideos().get(0).getHeader().isEmpty()) {
                AppConfig.streamHeader = media.getSeasons().get(0).getEpisodes()
                        .get(0).getVideos().get(0).getHeader();
            }
            // Same rule for the user agent: an empty or null value keeps whatever AppConfig
            // already holds.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent() != null && !media
                    .getSeasons().get(0).getEpisodes()
                    .get(0).getVideos().get(0).getUserAgent().isEmpty()) {
                AppConfig.streamUserAgent = media.getSeasons().get(0).getEpisodes()
                        .get(0).getVideos().get(0).getUserAgent();
            }
            // The values below come from the first season, first episode and first video and are
            // passed by position to PlaybackQualityCallback or MediaModel.create, so their order
            // in those calls has to match the receivers' parameter lists.
            final String mediaId = String.valueOf(media.getSeasons().get(0).getId());
            final Integer mediaType = c50.b(media.getSeasons().get(0).getEpisodes().get(0));
            final String episodeName = media.getSeasons().get(0).getEpisodes().get(0).getName();
            final String episodeId = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String seasonId = media.getSeasons().get(0).getSeasonNumber();
            final String seriesId = media.getSeasons().get(0).getSeasonNumber();
            final String episodeNumber = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String episodeTitle = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            // A null or non-numeric vote average gives a rating of 0.
            final float rating = MediaUtils.parseRating(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            final String poster = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            // For season number 2, episode number 5 named Pilot this reads "S02E5 : Pilot"; the
            // "S0" prefix is fixed text.
            final String episodeInfo =
                    "S0" + seasonId + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media
                            .getSeasons().get(0).getEpisodes()
                            .get(0).getName();
            final String streamUrl = media.getSeasons().get(0)
                    .getEpisodes().get(0).getVideos().get(0).getLink();
            final String mediaPoster = media.getPosterPath();
            final Integer season = media.getSeasons().get(0).getEpisodes().get(0).getHasRecap();
            final Integer contentRating = media.getSeasons().get(0).getEpisodes().get(0).getRecapStart();
            final int languageId = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHls();
            final int qualityId = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrm();
            final String networkName = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmUuid();
            final String networkLogo = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDrmLicenceUri();

            // Each pass overwrites selectedGenre, so the last genre wins: genres Drama then Crime
            // leave "Crime".
            for (final Genre genre : media.getGenres()) {
                adapter.selectedGenre = genre.getName();
            }

            // The embed flag is checked before needs-resolve, so an embedded video opens
            // EmbedActivity with the raw link and never reaches the resolver or the player.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                final Intent intent = new Intent(adapter.context, EmbedActivity.class);
                intent.putExtra("link", streamUrl);
                adapter.context.startActivity(intent);
            } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getNeedsResolve() == 1) {
                // resolverKey and baseUrl are static on CastHelper, so they are set before
                // resolve() and apply to every CastHelper instance.
                adapter.downloader = new CastHelper(adapter.context);
                // The resolver key is only replaced when settings holds one and the second
                // condition is false; otherwise the earlier static value stays.
                if (adapter.settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(adapter.settings)) {
                    CastHelper.resolverKey = PlayerDialogFactory
                            .create(adapter.settings, adapter.downloader);
                }

                CastHelper.baseUrl = AppConfig.baseUrl;
                final CastHelper downloader2 = adapter.downloader;
                // The callback receives the adapter, media and every gathered value before
                // resolve() starts, so they are in place when it is called back.
                downloader2.callback = new PlaybackQualityCallback(adapter, media, poster, episodeInfo, episodeTitle, mediaType, seasonId, episodeNumber, mediaId, episodeName, seriesId, episodeId, languageId, mediaPoster, season, contentRating, rating, networkName, networkLogo, qualityId);
                downloader2.resolve(streamUrl);
            } else {
                // Direct path: the plain link is wrapped in a MediaModel, with the genre from the
                // loop above, and played at once.
                final MediaModel episodeInfos = MediaModel.create(media.getId(), null, poster, "1",
                        episodeInfo, streamUrl, episodeTitle, null, mediaType, seasonId, episodeNumber, mediaId, episodeName, seriesId, null, episodeId, media.getPremium(), languageId, media.getImdbExternalId(), mediaPoster, season, contentRating, adapter.selectedGenre, media.getName(), rating, networkName, networkLogo, qualityId);
                ((EasyPlexMainPlayer) adapter.context).playMedia(episodeInfos);
            }
        }
    }

    /**
     * Besides drawing the row, the first bind after attaching or after startPlayback is where the
     * ad request is made.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolderInternal, final int position) {
        final EpisodesViewHolder holder = (EpisodesViewHolder) viewHolderInternal;
        final RowPlayerMoviesListBinding binding = holder.binding;
        final Media media = (Media) getItem(position);
        // A null item throws NullPointerException here rather than partway through binding.
        Objects.requireNonNull(media);

        MediaUtils.loadImage(context, media.getPosterPath(), binding.poster);

        // The configured network name is compared with string resources; IronSource and Appodeal
        // are skipped when their app key is null. The flag is set even when no network matched, so
        // an unknown name is not retried on later binds.
        if (!adsInitialized) {
            String network = settings.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(network)) {
                Vungle.loadAd(settings.getSettings().getVungleRewardPlacementId(), new VungleDefaultAdCallback());
            } else if (context.getString(R.string.applovin).equals(network)) {
                interstitialAd = new MaxInterstitialAd(settings.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(network) && settings.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, settings.getSettings().getIronsourceAppKey(),
                        IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(network) && settings.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, settings.getSettings().getAppodealAppKey(),
                        Appodeal.INTERSTITIAL);
            }
            adsInitialized = true;
        }

        // Only premium value 1 shows the badge; any other value hides it, which also clears a
        // badge left on a recycled holder.
        if (media.getPremium() == 1) {
            binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            binding.premiumBadge.setVisibility(View.GONE);
        }

        // A new listener is made on each bind so it refers to the media now bound to this holder.
        binding.itemLayout.setOnClickListener(new ActionClickListener(0, holder, media));

    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the holder's view
     * itself; every holder is an EpisodesViewHolder, which the cast in onBindViewHolder relies on.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final RowPlayerMoviesListBinding binding = RowPlayerMoviesListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false, null);
        return new EpisodesViewHolder(binding);
    }

    /**
     * Leaving the RecyclerView clears the flag and destroys Appodeal's interstitial, so the next
     * attach loads ads again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Runs whenever any row leaves the window, not only when the list goes away, so scrolling a
     * row off screen also resets the flag and the next bind reloads an ad.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((EpisodesViewHolder) holder);
        adsInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    // The name the row listeners use for a row's holder, and theirs for the adapter.
    public abstract class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both fields hold the enclosing adapter; as an inner class each holder belongs to the
         * adapter that created it.
         */
        public final EpisodesAdapter parent = EpisodesAdapter.this;
        public final EpisodesAdapter adapter = EpisodesAdapter.this;

        public EpisodeViewHolder(@NonNull final View view) {
            super(view);
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the poster, premium badge and item layout
     * without looking views up.
     */
    public final class EpisodesViewHolder extends EpisodeViewHolder {
        public final RowPlayerMoviesListBinding binding;

        public EpisodesViewHolder(@NonNull final RowPlayerMoviesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for determining changes in the episode data.
     */
    private static final class EpisodeDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Rows are the same item when their ids are equal; the old item's getId() must not be
         * null.
         */
        @Override
        public boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            final Media oldMedia = (Media) oldItem;
            final Media newMedia = (Media) newItem;
            return oldMedia.getId().equals(newMedia.getId());
        }

        /**
         * Contents are compared with Media.equals, so a row is redrawn whenever that method
         * reports a difference.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(final Object oldItem, @NotNull final Object newItem) {
            return ((Media) oldItem).equals((Media) newItem);
        }
    }
}
