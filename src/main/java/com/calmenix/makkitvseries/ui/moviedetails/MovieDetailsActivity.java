/*
 * Shows one movie's details. onCreate reads the Media passed in, sets up adapters, Cast and, for
 * non-premium users, ads. It then observes the view model's detail and related LiveData and asks
 * for both by id. bind swaps media for the server copy and fills in the views and button
 * listeners. The public gate, source, download, player and cast methods take the movie and the
 * chosen source and start each step of playback. Rx subscriptions share one CompositeDisposable
 * cleared in onDestroy; the Cast listener is added in onResume and removed in onPause.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.search.ActionClickListener;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.ui.feature.home.customviews.l_2;
import com.unity3d.ads.UnityAds;

import java.util.List;

import javax.inject.Inject;

import ads.AdLoadListener;
import ads.CastShareClickListener;
import ads.CommentClickListener;
import ads.CommentCountObserver;
import ads.DetailsActionClickListener;
import ads.DialogClickListener;
import ads.HistoryItemClickListener;
import ads.RewardedAdClickListener;
import ads.RewardedAdLoadHandler;
import ads.ScrollToolbarListener;
import ads.StreamChoiceListener;
import ads.TrailerClickListener;
import ads.ActionDialogClickListener;
import app.ads.AdStatus;
import app.browse.DispatchingClickListener;
import app.bundles.CastHelper;
import app.callbacks.DialogActionHandler;
import app.databinding.MovieDetailsBinding;
import app.details.listeners.MultiActionClickListener2;
import app.handlers.DialogClickListener2;
import app.listeners.ActionClickListener2;
import app.sources.MediaSourceItem;
import app.ui.adapters.CastAdapter;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import app.ui.listeners.MediaLauncher;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;
import app.ui.media.DismissDialogClickListener;
import app.ui.media.RelatedMediaAdapter;
import comments.CommentAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediamodels.MediaModel;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;
import status.StatusResponse;
import timber.log.Timber;

/**
 * Movie details: the title from the "movie" extra, reloaded from the server, with its play, trailer,
 * download, My List, comments, rating, report and share controls, its cast, related titles and
 * resume point.
 */
public class MovieDetailsActivity extends AppCompatActivity implements Injectable {

    public static final int REQUEST_CODE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SettingsRepository settings;

    @Inject
    public AuthSession authManager;

    @Inject
    public CommentRepository repository;

    @Inject
    public SharedPreferences sharedPreferences;

    public MovieDetailViewModel movieDetailViewModel;
    public MovieDetailsBinding binding;
    /**
     * Starts as the intent's copy and is replaced by the server's copy in bind.
     * RemoveWatchlistObserver reads whichever copy is here when it fires.
     */
    public Media media;

    public CastContext castContext;
    public CastSession castSession;
    public DialogActionHandler castStateListener;
    public CastHelper playerHelper;

    public CastAdapter castAdapter;
    public RelatedMediaAdapter relatedAdapter;
    public CommentAdapter commentsAdapter;

    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelRewardedAd;

    /**
     * Cancelled and set to null in onDestroy, so it stops ticking once the activity is gone.
     */
    public CountDownTimer countDownTimer;
    public boolean isTrailerShown;

    /** In the server's list (cloud My List); the local list is asked on each tap. */
    public boolean isLoggedIn;

    /**
     * Holds the favourite check, the server resume fetch and the watchlist observers'
     * subscriptions; onDestroy clears them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.item_movie_detail);
        // The intent must carry a Media under "movie", because its id is used at once by
        // loadMovie.
        media = getIntent().getParcelableExtra("movie");
        movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);

        castContext = CastContext.getSharedInstance(this);
        castStateListener = new DialogActionHandler(this, 0);
        playerHelper = new CastHelper(this);
        castAdapter = new CastAdapter(settings, this);
        relatedAdapter = new RelatedMediaAdapter(new ObservableFlags(), settings);
        commentsAdapter = new CommentAdapter();

        // The content stays hidden behind the progress bar until bind runs.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.backButton.setOnClickListener(new DispatchingClickListener(this, 2));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollToolbarListener(this, media));
        MediaUtils.setupRecyclerView(binding.castRecyclerView, this, castAdapter);
        MediaUtils.setupRecyclerView(binding.relatedRecyclerView, this, relatedAdapter);

        // Ads are set up only when the premium status is anything other than 1.
        if (AdStatus.getPremiumStatus(authManager) != 1) {
            initAds();
        }

        // bind runs for every new detail value, including each time loadMovie is called again.
        movieDetailViewModel.movieDetail.observe(this, this::bind);
        movieDetailViewModel.movieRelateds.observe(this, content -> {
            relatedAdapter.items = content.getRelateds();
            relatedAdapter.notifyDataSetChanged();
            // The no-related text shows only when the related list is empty.
            binding.noRelatedText.setVisibility(relatedAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        loadMovie(media.getId());
    }

    /**
     * Both requests use the same id. Their results come back through the LiveData observed in
     * onCreate, not as return values.
     */
    public void loadMovie(String id) {
        movieDetailViewModel.loadMovieDetails(id);
        movieDetailViewModel.loadRelateds(id);
    }

    private void bind(Media movie) {
        // From here on, every listener and observer works with the server copy.
        media = movie;
        binding.titleText.setText(movie.getTitle());
        binding.overviewText.setText(movie.getOverview());
        binding.ratingText.setText(String.valueOf(movie.getVoteAverage()));
        binding.viewsText.setText(movie.getViews());
        binding.releaseDateText.setText(movie.getReleaseDate());
        binding.runtimeText.setText(movie.getRuntime());
        binding.premiumBadge.setVisibility(movie.getPremium() == 1 ? View.VISIBLE : View.GONE);
        MediaUtils.loadImage(this, movie.getBackdropPath(), binding.backdropImage);
        MediaUtils.loadImage(this, movie.getPosterPath(), binding.posterImage);

        // Example: the genres Action and Drama give "Action, Drama". The separator is skipped
        // while the builder is still empty. A null list leaves the text blank.
        StringBuilder genres = new StringBuilder();
        if (movie.getGenres() != null) {
            for (Genre genre : movie.getGenres()) {
                genres.append(genres.length() == 0 ? "" : ", ").append(genre.getName());
            }
        }
        binding.genreText.setText(genres);

        List<Certification> certifications = movie.getCertifications();
        // Only the first certification is shown. With none, the layout's visibility is left
        // unchanged.
        if (certifications != null && !certifications.isEmpty()) {
            binding.certificationLayout.setVisibility(View.VISIBLE);
            binding.certificationText.setText(certifications.get(0).getCertification());
            binding.certificationLayout.setOnClickListener(new HistoryItemClickListener(this, certifications.get(0), 0));
        }

        // Comments appear only when the setting is 1. The count request parses the movie id with
        // parseInt, so the id must be numeric.
        if (settings.getSettings().getEnableComments() == 1) {
            binding.commentsView.setVisibility(View.VISIBLE);
            binding.commentsButton.setVisibility(View.VISIBLE);
            binding.commentsButton.setOnClickListener(new app.handlers.ActionClickListener(this, movie, 1));
            repository.api.postComment(Integer.parseInt(movie.getId()), settings.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentCountObserver(this));
        } else {
            binding.commentsView.setVisibility(View.GONE);
            binding.commentsButton.setVisibility(View.GONE);
        }

        // The cast list, favourite icon and resume point are all refreshed from the new copy.
        castAdapter.setCasts(movie.getCasts());
        loadFavoriteState(movie);
        loadResume(movie);

        // Every button gets the server copy of the movie, replacing the listeners set by any
        // earlier bind.
        binding.actionButton.setOnClickListener(new ActionClickListener(3, this, movie));
        binding.trailerButton.setOnClickListener(new TrailerClickListener(this, movie));
        binding.downloadButton.setOnClickListener(new ActionClickListener2(2, this, movie));
        binding.favoriteButton.setOnClickListener(new MultiActionClickListener2(this, movie, 2));
        binding.reviewButton.setOnClickListener(new DialogClickListener2(1, this, movie));
        binding.reportButton.setOnClickListener(new DetailsActionClickListener(this, movie, 0));
        binding.shareButton.setOnClickListener(v -> MediaLauncher.shareMedia(this, movie, settings, "movie"));

        // Only now does the content replace the progress bar.
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    // Signed in with the server's list on, the server knows; otherwise the local list does.
    private void loadFavoriteState(Media movie) {
        if (settings.getSettings().getFavoritesOnline() == 1 && authManager.getSession().getToken() != null) {
            repository.api.isMovieFavorite(movie.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StatusResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(StatusResponse status) {
                            // A status of 1 means the movie is listed; any other value shows the
                            // add icon.
                            isLoggedIn = status.getStatus() == 1;
                            binding.favoriteButton.setImageResource(isLoggedIn ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                        }

                        // A failed request leaves the icon as it was.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // The DAO call returns its answer directly, so it runs on the thread bind runs on.
            boolean inList = repository.favoriteDao.isFavorite(Integer.parseInt(movie.getId()));
            binding.favoriteButton.setImageResource(inList ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        }
    }

    // The resume point is kept on the device or on the server, as the settings say.
    private void loadResume(Media movie) {
        // The same observer gets either the local record or the server record, whichever source
        // the settings choose.
        l_2 resumeObserver = new l_2(this, 2);
        // Offline resume (setting 1) observes the DAO's LiveData. Otherwise the server is asked
        // only when the session has an id; with neither, no resume point loads.
        if (settings.getSettings().getResumeOffline() == 1) {
            repository.resumeDao.getResumeById(Integer.parseInt(movie.getId())).observe(this, resumeObserver);
        } else if (authManager.getSession().getId() != null) {
            // The record the player saved: the chosen profile's, or the one under 0 while none is chosen.
            int profile = authManager.getProfile().getId() != null ? authManager.getProfile().getId() : 0;
            // A failed request is passed on as null, so the observer gets null instead of an
            // error.
            disposables.add(repository.api.getProfileResume(movie.getId(), profile, settings.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resumeObserver::onChanged, e -> resumeObserver.onChanged(null)));
        }
        // Tapping the resume row does the same as tapping the play button.
        binding.resumeLayout.setOnClickListener(v -> binding.actionButton.performClick());
    }

    private void initAds() {
        // Each network is started only when the settings name it, as the banner network or as the
        // rewarded network, so several can run at the same time.
        String network = settings.getSettings().getAdNetwork();
        String rewarded = settings.getSettings().getRewardedNetwork();
        // This network starts when it is either the banner or the rewarded choice, and its banner
        // is added and shown at once.
        if (getString(R.string.appodeal).equals(network) || getString(R.string.appodeal).equals(rewarded)) {
            Appodeal.initialize(this, settings.getSettings().getAppodealAppKey(), Appodeal.BANNER | Appodeal.REWARDED_VIDEO);
            binding.bannerContainer.addView(new BannerView(this));
            Appodeal.show(this, Appodeal.BANNER);
        }
        if (getString(R.string.ironsource).equals(rewarded)) {
            IronSource.init(this, settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
        }
        if (getString(R.string.unityads).equals(network)) {
            UnityAds.load(settings.getSettings().getUnityRewardPlacementId(), new AdLoadListener(this));
        }
        if (getString(R.string.applovin).equals(rewarded)) {
            maxRewardedAd = MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        }
        if (getString(R.string.zenvovel).equals(rewarded)) {
            zenvovelRewardedAd = new com.zenvovel.ads.rewarded.RewardedAd(this, settings.getSettings().getZenvovelRewardUnitId());
            zenvovelRewardedAd.loadAd();
        }
        // The AdMob rewarded ad loads whenever a unit id is set, whatever network is chosen.
        if (settings.getSettings().getAdmobRewardUnitId() != null) {
            loadRewardedAd();
        }
        if (settings.getSettings().getAdmobNativeEnabled() == 1) {
            // Only the native ad's headline is shown, as plain text; each new ad replaces what the
            // container held.
            new AdLoader.Builder(this, settings.getSettings().getAdmobNativeUnitId())
                    .forNativeAd(nativeAd -> {
                        TextView headline = new TextView(this);
                        headline.setText(nativeAd.getHeadline());
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(headline);
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /** Requests an AdMob rewarded ad only while none is held. */
    public void loadRewardedAd() {
        // Once rewardedAd is set, later calls do nothing until it is set back to null.
        if (rewardedAd == null) {
            RewardedAd.load(this, settings.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadHandler(this));
        }
    }

    /** The unlock offer: watch the configured network's rewarded ad, or go premium. */
    public void showSubscribeDialog(Media movie, boolean play) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_subscribe);
        // Back presses and outside taps do not close it; only its own buttons do.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, movie, play, dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogClickListener(0, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 1));
        dialog.show();
        // The full-width, wrap-height params are applied to the window after show().
        dialog.getWindow().setAttributes(params);
    }

    /** After the gate: the source dialog, or the first source when the settings ask for none. */
    public void playMedia(Media movie) {
        // A null or empty source list shows the no-stream dialog and nothing plays.
        if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(this);
        } else if (settings.getSettings().getSourceDialog() == 1) {
            String[] servers = new String[movie.getVideos().size()];
            for (int i = 0; i < servers.length; i++) {
                MediaSourceItem source = movie.getVideos().get(i);
                // Example: server "S1" with lang "EN" is labelled "S1 - EN"; with a null or empty
                // lang the label is just "S1".
                servers[i] = source.getLang() == null || source.getLang().isEmpty()
                        ? source.getServer() : source.getServer() + " - " + source.getLang();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(servers, new StreamChoiceListener(this, movie));
            builder.show();
        } else {
            // With the source dialog off, the same listener runs as though item 0 had been picked,
            // with no dialog to pass.
            new StreamChoiceListener(this, movie).onClick(null, 0);
        }
    }

    /** The sources offered for download; the chosen one goes to the download manager. */
    public void showDownloadsDialog(Media movie) {
        // Download sources fall back to the streaming sources when there are none. If both lists
        // are null or empty, the no-download dialog shows instead.
        List<MediaSourceItem> sources = movie.getDownloads() != null && !movie.getDownloads().isEmpty()
                ? movie.getDownloads() : movie.getVideos();
        if (sources == null || sources.isEmpty()) {
            DialogFactory.showNoDownloadDialog(this, getString(R.string.about_no_stream_download));
            return;
        }
        String[] servers = new String[sources.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = sources.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_download_source);
        builder.setCancelable(true);
        // The chosen index picks from the same list the labels came from, so each label stays
        // matched to its source.
        builder.setItems(servers, (dialog, which) -> DownloadHelper.startDownload(this, sources.get(which).getLink(),
                sources.get(which).getServer(), sources.get(which).getHeader(), settings, sources.get(which).getUserAgent()));
        builder.show();
    }

    /** The player sheet: VLC, MX Player, Web Video Caster or the app's own player. */
    public void playInBrowser(Media movie, String url, MediaSourceItem source) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        params.gravity = 80;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LinearLayout vlc = dialog.findViewById(R.id.vlc);
        LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
        LinearLayout webCast = dialog.findViewById(R.id.webCast);
        LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
        vlc.setOnClickListener(new CommentClickListener(dialog, movie, this, url, source));
        mx.setOnClickListener(v -> {
            MediaLauncher.mxPlayer(this, url, movie, source);
            // hide() keeps the dialog object, unlike dismiss().
            dialog.hide();
        });
        webCast.setOnClickListener(new CastShareClickListener(dialog, movie, this, url, source));
        easyplex.setOnClickListener(new ActionDialogClickListener(dialog, movie, this, url, source));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /** Opens the app's player on the link, with the movie and the source's DRM. */
    public void playInPlayer(Media movie, String url, MediaSourceItem source) {
        // The first genre's name is passed along, or null when the movie has no genres.
        String genre = movie.getGenres() != null && !movie.getGenres().isEmpty() ? movie.getGenres().get(0).getName() : null;
        // A positional factory call in which many slots are null for a movie; any change must keep
        // the argument order in step with MediaModel.create.
        MediaModel request = MediaModel.create(movie.getId(), null, source.getServer(), "0", movie.getTitle(), url,
                movie.getBackdropPath(), null, null, null, null, null, null, null, null, movie.getTmdbId(),
                movie.getPremium(), source.getHls(), movie.getImdbExternalId(), movie.getPosterPath(),
                movie.getHasRecap(), movie.getRecapStart(), genre, movie.getBackdropPath(), movie.getVoteAverage(),
                source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // The player gets both the built request and the full movie.
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("movie", movie);
        startActivity(intent);
    }

    /** Loads the link on the connected Cast receiver. */
    public void castMedia(Media movie, String url) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, movie.getTitle());
        metadata.addImage(new WebImage(Uri.parse(movie.getPosterPath())));
        MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
        // castSession is filled in onResume. With no session or no remote client, the request is
        // logged and dropped.
        RemoteMediaClient client = castSession != null ? castSession.getRemoteMediaClient() : null;
        if (client == null) {
            Timber.i("castMedia(): not connected to a cast device");
            return;
        }
        // Autoplay starts playback as soon as the receiver has loaded it.
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The key event goes to the Cast context first; if that returns false, normal dispatch
        // handles it.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event) || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        // The screen security flag is applied again on every resume, from the current setting.
        MediaUtils.applySecureFlag(settings.getSettings().getScreenSecurity(), this);
        castContext.addCastStateListener(castStateListener);
        // Only an empty castSession is refilled, so a session already held is kept.
        if (castSession == null) {
            castSession = castContext.getSessionManager().getCurrentCastSession();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Matches the add in onResume, so the listener is registered only while this screen is in
        // the foreground.
        castContext.removeCastStateListener(castStateListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Disposes every subscription added to the set, including those the watchlist observers
        // added.
        disposables.clear();
        super.onDestroy();
    }

    /** Hears the server drop the movie from the user's list. */
    public static final class RemoveWatchlistObserver implements Observer<Object> {
        public final MovieDetailsActivity activity;

        public RemoveWatchlistObserver(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Joining the activity's set means onDestroy disposes this subscription.
            activity.disposables.add(d);
        }

        @Override
        public void onNext(Object o) {
            // Reads activity.media when the result arrives, which is the server copy once bind has
            // run. The title is appended straight after the message, with no separator added.
            MediaUtils.showToast(activity, activity.getString(R.string.removed_mylist) + activity.media.getTitle());
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /** Hears the server add the movie to the user's list. */
    public static final class AddWatchlistObserver implements Observer<Object> {
        public final MovieDetailsActivity activity;
        /**
         * This observer keeps its own media, so the toast names the movie it was built with even
         * if activity.media changes later.
         */
        public final Media media;

        public AddWatchlistObserver(MovieDetailsActivity activity, Media media) {
            this.activity = activity;
            this.media = media;
        }

        @Override
        public void onSubscribe(Disposable d) {
            activity.disposables.add(d);
        }

        @Override
        public void onNext(Object o) {
            MediaUtils.showToast(activity, activity.getString(R.string.added_mylist) + media.getTitle());
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
