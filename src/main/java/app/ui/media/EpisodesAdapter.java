/*
 * Shows the latest-episodes list as RecyclerView cards and starts playback, casting or download
 * resolution for a tapped episode. getItemCount first calls link. link copies the list and
 * services stored under the superclass's field names into this adapter's own fields, then aliases
 * them back so every reader shares one set. The first bind prepares the configured rewarded ad
 * network once. Row listeners receive the EpisodeViewHolder, and its static helpers reach the
 * adapter through getAdapter. openEasyPlexPlayer starts the player activity and saves a History
 * row on an io thread.
 */
package app.ui.media;

import app.bundles.CastHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import repositories.CommentRepository;
import app.databinding.ItemLatestEpisodesBinding;

import app.ads.bridge.LogHelper;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zenvovel.ads.rewarded.RewardedAd;

import queue.QueueDataProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ui.listeners.AppConfig;
import util.GlideRequest;
import util.GlideRequests;
import app.ui.listeners.ObservableFlags;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.appcompat.widget.PopupMenu;

import timber.log.Timber;

import prefs.AuthSession;
import settings.SettingsRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;

import app.ui.listeners.MediaUtils;
import app.core.ConversionUtils;
import mediamodels.MediaModel;

public final class EpisodesAdapter extends EpisodeListPresenter {
    /**
     * Every inflated row binding gets this same object, and its flagOne is rewritten on each
     * onCreateViewHolder.
     */
    public final ObservableFlags viewModel;
    public CountDownTimer countDownTimer;
    /**
     * Passed unchanged into the MediaModel and the History entry built by openEasyPlexPlayer.
     */
    public String mediaKey;
    /**
     * The rows' data, filled from items by link(), which getItemCount runs before counting.
     */
    public List<LatestEpisodes> episodes;
    /**
     * Gives History its profile id. link() fills it from sessionManager and republishes it under
     * the premium, auth and status names.
     */
    public AuthSession sessionStore;
    /**
     * Supplies api.getEpisodeStreams for loadEpisodeLinks. link() takes it from commentRepository
     * when that is set.
     */
    public CommentRepository repository;
    // The names the latest-episodes card's click (app.handlers.MultiClickListener case 1) reads the repository by.
    public CommentRepository animeRepository;
    public CommentRepository mediaRepository;
    public AuthSession remoteConfig;
    /**
     * Guards the one-time ad setup in onBindViewHolder and is set after the first bind whatever
     * network is configured.
     */
    public boolean adShown;
    public boolean loading;
    /**
     * A single slot for the whole adapter, overwritten by each openEasyPlexPlayer call; it is not
     * kept per row.
     */
    public History history;
    /**
     * Holds the background History saves that openEasyPlexPlayer queues.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts with the ad setup pending. The list and services arrive later through link().
     */
    public EpisodesAdapter(ObservableFlags observableFlags) {
        loading = false;
        adShown = false;
        viewModel = observableFlags;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerviewViewHolder, int position) {
        // The cast always holds, because onCreateViewHolder creates only EpisodeViewHolder.
        final EpisodeViewHolder vh = (EpisodeViewHolder) recyclerviewViewHolder;
        EpisodesAdapter adapter = vh.getAdapter();
        // RecyclerView asks getItemCount before binding, and that call runs link(), so episodes is
        // filled by the time a position is read.
        LatestEpisodes latestEpisodes = adapter.episodes.get(position);
        // Initialize the configured rewarded ad network once
        if (!adapter.adShown) {
            // The setting is compared with the applovin string resource, and "Appodeal" is matched
            // literally, only when an app key is set. Any other value prepares neither network,
            // but loadRewardedAd below still runs.
            String adNetwork = adapter.settings.getSettings().getRewardedNetwork();
            if (adapter.context.getString(R.string.applovin).equals(adNetwork)) {
                // The context is cast to BaseActivity because MaxRewardedAd.getInstance takes an
                // activity, so a plain Context fails here.
                adapter.maxRewardedAd = MaxRewardedAd.getInstance(adapter.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) adapter.context);
                adapter.maxRewardedAd.loadAd();
            } else if ("Appodeal".equals(adNetwork) && adapter.settings.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((BaseActivity) adapter.context, adapter.settings.getSettings().getAppodealAppKey(), 128);
            }
            // Set before the AdMob request, so a failed load is not retried on later binds.
            adapter.adShown = true;
            // The AdMob rewarded ad is requested whichever network is configured. The only guard
            // is that no googleRewardedAd is held yet.
            vh.loadRewardedAd();
        }

        ((GlideRequest) ((GlideRequests) Glide.with(adapter.context)).asDrawable().load(latestEpisodes.getImageUrl())).centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.placehoder_episodes).into(vh.binding.episodeImage);
        vh.binding.itemContainer.setOnClickListener(new com.paypal.pyplcheckout.ui.feature.home.adapters.c_2(2, vh, latestEpisodes));
        // Builds the season/episode label. For example, season 2, episode 5 named Pilot gives
        // "S02E5 : Pilot", and the card title becomes "<show name> : S02E5 : Pilot".
        StringBuilder bb = new StringBuilder();
        bb.append("S0");
        bb.append(latestEpisodes.getSeasonNumber());
        bb.append("E");
        bb.append(latestEpisodes.getEpisodeNumber());
        bb.append(" : ");
        bb.append(latestEpisodes.getEpisodeName());
        String seasonEpisode = bb.toString();
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(latestEpisodes.getName());
        titleBuilder.append(" : ");
        titleBuilder.append(seasonEpisode);
        vh.binding.episodeTitle.setText(titleBuilder.toString());
        // The bar shows half the vote average while the text keeps the full value; 7.6 gives 3.8
        // on the bar and "7.6" as text.
        float halfRating = latestEpisodes.getVoteAverage() / 2.0F;
        vh.binding.ratingBar.setRating(halfRating);
        vh.binding.ratingValue.setText(String.valueOf(latestEpisodes.getVoteAverage()));
        // The position is captured as it was at bind time; the listener keeps that int even if
        // rows move later.
        vh.binding.moreOptions.setOnClickListener(new DownloadTabsMenuListener(vh, latestEpisodes, position));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layoutVersion = ItemLatestEpisodesBinding.LAYOUT_VERSION;
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        // Inflated with attachToRoot false, because RecyclerView attaches row views itself.
        ItemLatestEpisodesBinding inflate = (ItemLatestEpisodesBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_lastest_episodes, viewGroup, false, null);
        inflate.setViewModel(viewModel);
        // flagOne is refreshed from settings on every inflation, and only a value of 1 makes it
        // true. The card is styled from it right after.
        viewModel.flagOne.set(settings.getSettings().getCardStyle() == 1);
        CardView view = (CardView) inflate.getRoot().findViewById(R.id.cardViewlayout);
        // Boolean.TRUE.equals treats a null flag as false instead of unboxing it.
        MediaUtils.applyCardStyle(viewGroup.getContext().getApplicationContext(), view, Boolean.TRUE.equals(viewModel.flagOne.get()));
        return new EpisodeViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        // link runs on every count, so a list or service set later on the superclass is picked up
        // on the next layout pass.
        link();
        // A null list counts as zero rows instead of throwing.
        return this.episodes != null ? this.episodes.size() : 0;
    }

    /** The home feed sets the list and services under EpisodeFragment's names: they become the row's. */
    final void link() {
        // Each copy happens only for a non-null source, so a superclass field that is still null
        // leaves the earlier value in place.
        if (items != null) episodes = items;
        if (commentRepository != null) repository = commentRepository;
        // Both alias names always follow repository, even while it is null.
        animeRepository = mediaRepository = repository;
        if (sessionManager != null) sessionStore = sessionManager;
        if (authSession != null) remoteConfig = authSession;
        if (settingsRepository != null) settings = settingsRepository;
        // Publishes settings under every name the superclass and rows read. Later calls copy it
        // back unchanged unless settingsRepository was replaced in between.
        settingsRepository = settingsManager = config = settings;
        // Premium, auth and status checks all read the same session object as sessionStore.
        premiumManager = authManager = statusManager = sessionStore;
    }

    /**
     * Row holder. As an inner class it reads the adapter's fields directly, and its static helpers
     * take a holder so listeners can call them without an instance.
     */
    public final class EpisodeViewHolder extends EpisodeFragment.EpisodeActions {
        public static final int VIEW_TYPE = 0;
        public final ItemLatestEpisodesBinding binding;

        public EpisodeViewHolder(@NonNull ItemLatestEpisodesBinding itemLatestEpisodesBinding) {
            super(itemLatestEpisodesBinding.getRoot());
            this.binding = itemLatestEpisodesBinding;
        }

        /**
         * Builds Cast MediaInfo for the episode, with the card's label as title, the episode name
         * as subtitle, the image as artwork and the link as content ID. When the session has a
         * remote media client, it shows a queue popup anchored on the row's more-options button,
         * and QueueMenuItemClickListener handles the chosen item. Without a client it only logs
         * and nothing is cast.
         */
        public static void castEpisode(EpisodeViewHolder vh, LatestEpisodes latestEpisodes, CastSession castSession, String episodeLink) {
            String episodeDescription = latestEpisodes.getEpisodeName();
            String episodeImageUrl = latestEpisodes.getImageUrl();
            StringBuilder bb = new StringBuilder();
            bb.append("S0");
            bb.append(latestEpisodes.getSeasonNumber());
            bb.append("E");
            bb.append(latestEpisodes.getEpisodeNumber());
            bb.append(" : ");
            bb.append(latestEpisodes.getEpisodeName());
            String episodeTitle = bb.toString();
            MediaMetadata metadata = new MediaMetadata(1);
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", episodeTitle);
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", episodeDescription);
            metadata.addImage(new WebImage(Uri.parse(episodeImageUrl)));
            // The track list is empty, so no subtitle or audio tracks are sent with the media.
            ArrayList<MediaTrack> mediaTrackArrayList = new ArrayList<MediaTrack>();
            MediaInfo mediaInfo = new MediaInfo.Builder(episodeLink).setMetadata(metadata).setMediaTracks(mediaTrackArrayList).build();
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                Timber.tag("TAG").i("showQueuePopup(): null RemoteMediaClient");
            } else {
                EpisodesAdapter adapter = vh.getAdapter();
                QueueDataProvider downloadQueue = QueueDataProvider.getInstance(adapter.context);
                PopupMenu popupMenuHelper = new PopupMenu(adapter.context, vh.binding.moreOptions);
                MenuInflater menuInflater = popupMenuHelper.getMenuInflater();
                // A detached queue or an empty one gets the detached menu. For example, an
                // attached queue holding 3 items gets popup_add_to_queue.
                int menuRes = (downloadQueue.detached || downloadQueue.queueItems.size() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue;
                menuInflater.inflate(menuRes, popupMenuHelper.getMenu());
                popupMenuHelper.setOnMenuItemClickListener(new QueueMenuItemClickListener(vh, mediaInfo, remoteMediaClient));
                popupMenuHelper.show();
            }
        }

        /**
         * When enablePlayerChooser is 1, opens a full-screen bottom dialog with four player rows,
         * each given the link, episode and dialog. Any other value skips the dialog and plays
         * straight in openEasyPlexPlayer.
         */
        public static void showPlayerChooser(EpisodesAdapter.EpisodeViewHolder vh, LatestEpisodes latestEpisodes, int position, String episodeLink) {
            EpisodesAdapter adapter = vh.getAdapter();
            if (adapter.settings.getSettings().getEnablePlayerChooser() == 1) {
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(
                        ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(dialog, layoutParams);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                // window from the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
                LinearLayout player = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);
                vlc.setOnClickListener(new EpisodeDialogClickListener2(vh, episodeLink, latestEpisodes, dialog));
                mx.setOnClickListener(new EpisodeActionClickListener(vh, episodeLink, latestEpisodes, dialog));
                webCast.setOnClickListener(new EpisodeWatchClickListener(vh, episodeLink, latestEpisodes, dialog));
                // Only the built-in player row is given the adapter position.
                player.setOnClickListener(new app.dialogs2.ExternalPlayerClickListener(position, 1, dialog, vh, latestEpisodes, episodeLink));
                dialog.show();
                // Attributes are applied after show(), so they override the size the window takes
                // when it first appears.
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            } else {
                vh.openEasyPlexPlayer(position, latestEpisodes, episodeLink);
            }
        }

        /**
         * Runs the extractor on the link and hands the results to DownloadOptionsListener. token
         * and userAgent are static, so they apply to every CastHelper. The token is replaced
         * only when one is configured and the settings check returns false.
         */
        public static void showDownloadOptions(EpisodeViewHolder vh, LatestEpisodes latestEpisodes, String episodeLink) {
            // A new helper for each call; only its callback and the two static fields are set
            // before resolve.
            CastHelper helper = new CastHelper(vh.getAdapter().context);
            if (vh.getAdapter().settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(vh.getAdapter().settings)) {
                CastHelper.resolverKey = vh.getAdapter().settings.getSettings().getResolverKey();
            }
            // baseUrl is a static field, so it stays set for every helper created after this.
            CastHelper.baseUrl = AppConfig.baseUrl;
            // The callback is set before resolve, so results are tied to this holder and this
            // episode.
            helper.callback = new SeriesListPresenter(vh, latestEpisodes);
            helper.resolve(episodeLink);
        }

        /**
         * Requests an AdMob rewarded ad with a default AdRequest only when none is held. The
         * outcome goes to RewardedAdLoadListener with this holder.
         */
        public final void loadRewardedAd() {
            if (null == googleRewardedAd) {
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.rewarded.RewardedAd.load(context, settings.getSettings().getAdmobRewardUnitId(),
                        adRequest, new RewardedAdLoadListener(this));
            }
        }

        /**
         * Fetches the episode's stream list with the settings API key. The request is subscribed
         * on the io scheduler and wrapped by LogHelper.buildResult, and StreamLinkObserver
         * receives the reply along with the episode and row position.
         */
        @SuppressLint({"StaticFieldLeak"})
        public final void loadEpisodeLinks(LatestEpisodes latestEpisodes, int position) {
            CommentRepository repository = EpisodesAdapter.this.repository;
            // The numeric episode id is sent as text, so 1234 becomes "1234".
            String episodeKey = String.valueOf(latestEpisodes.getEpisodeId());
            String apiKey = settings.getSettings().getApiKey();
            LogHelper.buildResult(repository.api.getEpisodeStreams(episodeKey, apiKey).subscribeOn(Schedulers.io()))
                    .subscribe(new StreamLinkObserver(this, latestEpisodes, position));
        }

        /**
         * Starts EasyPlexMainPlayer with a MediaModel built from the episode, then records the
         * play as History and saves it on an io thread. The activity is started first, so the
         * history save does not delay opening the player.
         */
        public final void openEasyPlexPlayer(int position, LatestEpisodes latestEpisodes, String episodeLink) {
            String tvShowName = latestEpisodes.getTvShowName();
            int showId = latestEpisodes.getSerieId();
            String description = latestEpisodes.getEpisodeName();
            String imageUrl = latestEpisodes.getImageUrl();
            String backdropPath = latestEpisodes.getBackdropPath();
            // The same label as the card, for example "S02E5 : Pilot". It is both the player title
            // and the History title.
            String movieTitle = "S0" + latestEpisodes.getSeasonNumber() + "E" + latestEpisodes.getEpisodeNumber() + " : " + latestEpisodes.getEpisodeName();
            float rating = latestEpisodes.getVoteAverage();

            EpisodesAdapter adapter = EpisodesAdapter.this;
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            // getHasRecap, getSkipRecapStart and getEnableStream are unboxed with intValue(). A
            // null from any of them throws NullPointerException before the player starts. Media
            // type "1" must match history.type below.
            intent.putExtra("easyplex_media_key",
                    MediaModel.create(String.valueOf(latestEpisodes.getSerieId()), null, backdropPath, "1",
                    movieTitle, episodeLink, imageUrl, null, latestEpisodes.getEpisodeId(),
                    String.valueOf(latestEpisodes.getSeasonNumber()), String.valueOf(latestEpisodes.getEpisodeId()),
                    String.valueOf(latestEpisodes.getSerieId()), description,
                    latestEpisodes.getReleaseYear(), Integer.valueOf(0), String.valueOf(latestEpisodes.getEpisodeId()),
                    latestEpisodes.getPremium(), latestEpisodes.getHasRecap().intValue(), tvShowName,
                    latestEpisodes.getImdbExternalId(), latestEpisodes.getSkipRecapStart().intValue(),
                    latestEpisodes.getEnableStream().intValue(), adapter.mediaKey, latestEpisodes.getName(), rating,
                    latestEpisodes.getDrmUuid(), latestEpisodes.getDrmLicenseUri(), latestEpisodes.getDrm()));
            adapter.context.startActivity(intent);

            // The series id fills two constructor slots; most fields are then set again below from
            // the episode.
            history = new History(String.valueOf(latestEpisodes.getSerieId()), String.valueOf(latestEpisodes.getSerieId()), latestEpisodes.getImdbExternalId(), movieTitle, "", "");
            // A null profile id leaves profileId unset, but a null profile itself would throw
            // here.
            if (sessionStore.getProfile().getId() != null) {
                history.profileId = String.valueOf(sessionStore.getProfile().getId());
            }

            history.serieName = latestEpisodes.getName();
            history.setImdbExternalId(latestEpisodes.getImdbExternalId());
            history.setTitle(movieTitle);
            history.setBackdropPath(latestEpisodes.getImageUrl());
            history.episodeNumber = String.valueOf(latestEpisodes.getEpisodeNumber());
            history.showIdText = String.valueOf(showId);
            history.showId = showId;
            // The row index at the time of the tap, not an episode number.
            history.position = position;
            history.type = "1";
            history.serieId = String.valueOf(latestEpisodes.getSerieId());
            history.episodeId = String.valueOf(latestEpisodes.getEpisodeId());
            history.episodeName = latestEpisodes.getEpisodeName();
            history.currentEpisodeId = String.valueOf(latestEpisodes.getEpisodeId());
            history.currentSerieId = String.valueOf(latestEpisodes.getSerieId());
            history.seasonNumber = String.valueOf(latestEpisodes.getSeasonNumber());
            history.showIdText = String.valueOf(latestEpisodes.getSerieId());
            history.releaseYear = latestEpisodes.getReleaseYear();
            history.tvShowName = tvShowName;
            history.episodeLabel = latestEpisodes.getEpisodeLabel();
            history.setVoteAverage(latestEpisodes.getVoteAverage());
            // The adapter's field, the same value given to the MediaModel above.
            history.mediaKey = mediaKey;

            // Save the history entry in the background
            app.ui.media.ClickListener saveAction = new app.ui.media.ClickListener(this);
            // CompletableFromAction runs the ClickListener action on an io thread. Because
            // subscribe() has no error handler, a failing save goes to RxJava's global error
            // handler.
            Disposable subscription = new CompletableFromAction(saveAction).subscribeOn(Schedulers.io()).subscribe();

            // Kept in the adapter's composite, so the pending save can be disposed together with
            // the adapter's other work.
            disposables.add(subscription);
        }

        /**
         * Gives the static helpers, which receive a holder, access to the enclosing adapter.
         */
        private EpisodesAdapter getAdapter() {
            return EpisodesAdapter.this;
        }

        // The row under the names the player-choice listeners use.
        public final EpisodesAdapter adapter = EpisodesAdapter.this;
        public final EpisodesAdapter this$0 = EpisodesAdapter.this;
    }
}
