/*
 * Lists movies as poster rows in the player's playlist and starts playback of a movie's first
 * video when a row is played. onBindViewHolder loads the poster, starts a one-time interstitial
 * load from the configured ad network and attaches the row click handler; startPlayback and the
 * detach callbacks clear the adsInitialized flag so a later bind loads again. startPlayback stops
 * and resets the host player and then shows a server chooser, opens EmbedActivity for embedded
 * links, hands the link to a CastHelper resolver with QualitySelectionCallback, or calls
 * playDirect. openPlayer and playWithSource both forward to playDirect, which builds the
 * MediaModel handed to EasyPlexMainPlayer.playMedia.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bundles.CastHelper;
import app.databinding.RowPlayerMoviesListBinding;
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
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class MoviesAdapter extends ListAdapter {
    /**
     * Shared by all instances; lists are diffed by media id first and by Media.equals second.
     */
    public static final MovieDiffCallback DIFF_CALLBACK = new MovieDiffCallback();
    /**
     * Must be an EasyPlexMainPlayer: it is cast to control playback and passed to the ad SDKs.
     */
    public final Context context;
    public final PlayerActivity playerCallback;
    public final AuthSession preferences;
    public final SettingsRepository settings;
    public final AuthSession adSettings;
    public final CommentRepository resolver;
    /**
     * True once an ad load has started in this attach cycle; cleared by startPlayback and both
     * detach callbacks.
     */
    public boolean adsInitialized;
    public MaxInterstitialAd interstitialAd;
    /**
     * Ends up as the last genre's name after startPlayback and is passed to MediaModel by
     * playDirect.
     */
    public String selectedGenre;

    public MoviesAdapter(final Context context, final PlayerActivity playerCallback, final AuthSession preferences, final SettingsRepository settings, final AuthSession adSettings, final CommentRepository resolver) {
        super(DIFF_CALLBACK);
        adsInitialized = false;
        this.context = context;
        this.playerCallback = playerCallback;
        this.preferences = preferences;
        this.settings = settings;
        this.adSettings = adSettings;
        this.resolver = resolver;
    }

    /**
     * Starts playback of the media's first stream, asking for a quality first when the settings require it.
     *
     * @param adapter The adapter instance.
     * @param media   The media object to be played.
     */
    public static void startPlayback(final MoviesAdapter adapter, final Media media) {
        // Cleared so the playlist's next bind loads a new ad; the playlist is hidden and the
        // player stopped and reset before any path below runs.
        adapter.adsInitialized = false;
        ((EasyPlexMainPlayer) adapter.playerCallback).hidePlaylist();
        ((EasyPlexMainPlayer) adapter.context).stopPlayer();
        ((EasyPlexMainPlayer) adapter.context).resetPlayer();
        // Quality selection at 1 shows a chooser and stops; labels follow getVideos() order, and
        // with language display at 1 a video on "Main" in "FR" reads "Main - FR".
        // MediaChoiceListener receives the picked index.
        if (adapter.settings.getSettings().getEnableQualitySelection() == 1) {
            final String[] resolutionList = new String[media.getVideos().size()];
            for (int i = 0; i < media.getVideos().size(); i++) {
                if (adapter.settings.getSettings().getShowLang() == 1) {
                    resolutionList[i] = media.getVideos().get(i).getServer() + " - " + media.getVideos().get(i).getLang();
                } else {
                    resolutionList[i] = media.getVideos().get(i).getServer();

                }
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(adapter.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(resolutionList, new MediaChoiceListener(0, adapter, media));
            builder.show();
        } else {
            // These reads need at least one video; an empty list throws IndexOutOfBoundsException
            // at get(0). Only a non-empty header or user agent replaces the value left in
            // AppConfig.
            if (media.getVideos().get(0).getHeader() != null && !media.getVideos().get(0).getHeader().isEmpty()) {
                AppConfig.streamHeader = media.getVideos().get(0).getHeader();
            }
            if (media.getVideos().get(0).getUserAgent() != null && !media.getVideos().get(0).getUserAgent().isEmpty()) {
                AppConfig.streamUserAgent = media.getVideos().get(0).getUserAgent();
            }

            final String link = media.getVideos().get(0).getLink();
            // Each pass overwrites selectedGenre, so the last genre in the list is the one kept.
            for (Genre genre : media.getGenres()) {
                adapter.selectedGenre = genre.getName();
            }

            // The embed flag wins over needs-resolve; the intent carries the Media itself under
            // "movie" as well as the link.
            if (media.getVideos().get(0).getEmbed() == 1) {
                final Intent intent = new Intent(adapter.context, EmbedActivity.class);
                intent.putExtra("link", link);
                intent.putExtra("movie", media);
                adapter.context.startActivity(intent);
            } else if (media.getVideos().get(0).getNeedsResolve() == 1) {
                // The resolver key comes straight from settings, and only when it is set and the
                // second condition is false; the new CastHelper lives in this local, with the
                // adapter and media handed to QualitySelectionCallback.
                final CastHelper downloader = new CastHelper(adapter.context);
                if (adapter.settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(adapter.settings)) {
                    CastHelper.resolverKey = adapter.settings.getSettings().getResolverKey();
                }
                CastHelper.baseUrl = AppConfig.baseUrl;
                downloader.callback = new QualitySelectionCallback(adapter, media);
                downloader.resolve(link);
            } else {
                // A plain link skips resolving and plays at once.
                adapter.playDirect(media, link);
            }
        }
    }

    /**
     * Builds a PlaybackRequest for the media's first stream and hands it to the player.
     *
     * @param media     The media object to be played.
     * @param streamUrl The URL of the selected stream.
     */
    public final void playDirect(final Media media, final String streamUrl) {
        // The request's poster is the backdrop path and its title the first video's server name;
        // the HLS value and DRM fields also come from getVideos().get(0), while streamUrl only
        // supplies the link.
        final String mediaPoster = media.getBackdropPath();
        final String streamTitle = media.getVideos().get(0).getServer();
        final int contentRating = media.getVideos().get(0).getHls();
        // Arguments are positional: the nine nulls stand where EpisodesAdapter passes episode
        // type, season, episode and series values, and the null after the genre stands where it
        // passes the series name.
        final MediaModel requestedMedia = MediaModel.create(media.getId(),
                null,
                streamTitle, "0",
                media.getTitle(),
                streamUrl,
                mediaPoster, null, null, null, null, null, null, null, null, null, media.getPremium(), contentRating, media.getImdbExternalId(), media.getPosterPath(), media.getHasRecap(), media.getRecapStart(),
                selectedGenre, null, media.getVoteAverage(), media.getVideos().get(0).getDrmUuid(), media.getVideos().get(0).getDrmLicenceUri(), media.getVideos().get(0).getDrm());
        ((EasyPlexMainPlayer) context).playMedia(requestedMedia);
    }

    // The name the quality picker plays a resolved link by.
    public final void openPlayer(final Media media, final String streamUrl) {
        playDirect(media, streamUrl);
    }

    // The source chooser's name for the same call.
    public final void playWithSource(final Media media, final String streamUrl) {
        playDirect(media, streamUrl);
    }

    /**
     * Draws the row and, on the first bind after attaching or after startPlayback, makes the ad
     * request.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolderInternal, final int position) {
        final MoviesViewHolder holder = (MoviesViewHolder) viewHolderInternal;
        final RowPlayerMoviesListBinding binding = holder.binding;
        final Media media = (Media) getItem(position);
        // A null item throws NullPointerException here rather than partway through binding.
        Objects.requireNonNull(media);

        MediaUtils.loadImage(context, media.getPosterPath(), binding.poster);

        // Network names are matched against string resources; IronSource and Appodeal need a
        // non-null key. The flag is set even when nothing matched, so an unknown name is not
        // retried on later binds.
        if (!adsInitialized) {
            final String network = settings.getSettings().getAdNetwork();
            if (context.getString(R.string.vungle).equals(network)) {
                Vungle.loadAd(settings.getSettings().getVungleRewardPlacementId(), new VungleQuietAdCallback());
            } else if (context.getString(R.string.applovin).equals(network)) {
                interstitialAd = new MaxInterstitialAd(settings.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(network) && settings.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(network) && settings.getSettings().getAppodealAppKey() != null) {
                // Unlike the episode list, Appodeal here is initialised with an
                // AppodealInitListener.
                Appodeal.initialize((EasyPlexMainPlayer) context, settings.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL, new AppodealInitListener());
            }
            adsInitialized = true;
        }
        // A new handler is made on each bind so it refers to the media now bound to this holder.
        binding.itemLayout.setOnClickListener(new ClickActionHandler(0, holder, media));
    }

    /**
     * Inflates without attaching, since RecyclerView attaches the holder's view itself; every
     * holder is a MoviesViewHolder, which the bind cast relies on.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        final RowPlayerMoviesListBinding binding = RowPlayerMoviesListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false, null);

        return new MoviesViewHolder(binding);
    }

    /**
     * Leaving the RecyclerView clears the flag and destroys Appodeal's interstitial.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Runs whenever any row leaves the window, so scrolling a row off screen also resets the flag
     * and the next bind reloads an ad.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((MoviesViewHolder) holder);
        adsInitialized = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * VIEW_TYPE is 0 and onCreateViewHolder ignores viewType, so every row uses this holder.
     */
    public final class MoviesViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE;

        static {
            VIEW_TYPE = 0;
        }

        public final RowPlayerMoviesListBinding binding;
        // The names the row listeners reach the adapter by.
        public final MoviesAdapter adapter = MoviesAdapter.this;
        public final MoviesAdapter parent = MoviesAdapter.this;

        public MoviesViewHolder(@NonNull final RowPlayerMoviesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for differentiating movie items in the data list.
     */
    private static final class MovieDiffCallback extends DiffUtil.ItemCallback {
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
