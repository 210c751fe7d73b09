/*
 * Binds each episode into a row with its title, overview, still and resume progress. The progress
 * comes from the local resumeDao when resumeOffline is 1 and from the API otherwise. A row tap
 * runs AdResultHandler.onEpisodeClick, which opens the episode, asks for an ad through requestAd,
 * or shows a dialog; openEpisode then picks a source, and playSource sends it to the embed screen,
 * the link resolver, a Cast session or playStream. playStream either starts the player or first
 * offers outside players, and startPlayer launches the player and then writes a History row on an
 * io thread. The configured network's rewarded ads are requested once, on the first bind, and
 * their listeners call back into the row handler.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.c50;
import com.applovin.impl.z20;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

import comments.CommentAdapter;
import app.ads.AdStatus;
import app.bundles.CastHelper;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import app.ui.listeners.MediaLauncher;
import app.ui.listeners.ObservableFlags;
import app.sources.MediaSourceItem;
import databinding.ItemResumeBinding;
import episodes.Episode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediamodels.MediaModel;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;
import timber.log.Timber;
import app.ui.listeners.MediaUtils;

/**
 * The episodes of the season picked on the series details screen. A row plays its episode through
 * the login, stream, premium and watch-ad checks; its menu and download button go to their
 * listeners.
 */
public final class AdController2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from outside after construction; null counts as no rows, and onBindViewHolder indexes it
     * directly by position.
     */
    public List<Episode> episodes;
    public boolean reversed;
    public final String mediaId;
    public final String seasonPoster;
    public final String seasonId;
    public final String seasonNumber;
    /**
     * Read only in the constructor, for the main_account flag.
     */
    public final SharedPreferences prefs;
    public final AuthSession userRepository;
    public final SettingsRepository settings;
    // The name the episode players' listeners read the settings under.
    public final SettingsRepository settingsRepository;
    /**
     * Supplies the history and resume DAOs and the API call used for resume progress.
     */
    public final CommentRepository commentRepository;
    public final String seriesTitle;
    public final String posterPath;
    public final AuthSession authSession;
    public final Context context;
    public final String backdropPath;
    public final Media media;
    public final String sourceKey;
    public final String resumeKey;
    public final ObservableFlags appState;
    public final AuthSession sharedState;
    /**
     * 1 when the main_account preference is true, otherwise 0; fixed at construction.
     */
    public final int accountType;
    public CommentAdapter commentAdapter;
    /**
     * Null until an AdMob load succeeds; loadAd requests a new ad only while this is null.
     */
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelAd;
    public boolean webViewLoaded;
    /**
     * The timer of the latest web ad page, replaced each time requestAd shows that page.
     */
    public CountDownTimer countDownTimer;
    /**
     * The row the latest startPlayer built; each play replaces it.
     */
    public History history;
    /**
     * Set once the first bind has requested the rewarded ads, so later binds skip that step.
     */
    public boolean adShown;
    /**
     * Holds the history inserts that startPlayer starts.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The names the comments' delete callback (app.bookmarks.BookmarkMenuHandler) reads the session and repository by.
    public final AuthSession authManager;
    public final CommentRepository repository;

    public AdController2(String mediaId, String seasonPoster, String seasonId, String seasonNumber, SharedPreferences prefs,
                         AuthSession userRepository, SettingsRepository settings, CommentRepository commentRepository,
                         String seriesTitle, String posterPath, AuthSession authSession, Context context, String backdropPath,
                         Media media, String sourceKey, String resumeKey, ObservableFlags appState, AuthSession sharedState) {
        this.mediaId = mediaId;
        this.seasonPoster = seasonPoster;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.prefs = prefs;
        this.userRepository = userRepository;
        this.settings = settings;
        this.settingsRepository = settings;
        this.commentRepository = commentRepository;
        this.seriesTitle = seriesTitle;
        this.posterPath = posterPath;
        this.authSession = authSession;
        this.context = context;
        this.backdropPath = backdropPath;
        this.media = media;
        this.sourceKey = sourceKey;
        this.resumeKey = resumeKey;
        this.appState = appState;
        this.sharedState = sharedState;
        // The preference is read once, so a later change to main_account does not reach this
        // adapter.
        this.accountType = prefs.getBoolean("main_account", false) ? 1 : 0;
        // authManager and repository are the same objects as authSession and commentRepository,
        // not copies.
        this.authManager = authSession;
        this.repository = commentRepository;
    }

    /**
     * Lists the episode's sources; the one picked goes to the downloads screen.
     */
    public static void startDownload(AdController2 adapter, Episode episode) {
        List<MediaSourceItem> videos = episode.getVideos();
        // names[i] and videos.get(i) share an index, so the tapped row's which picks the matching
        // source: a tap on the second label downloads videos.get(1).
        CharSequence[] names = new CharSequence[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            names[i] = videos.get(i).getServer() + " - " + videos.get(i).getQuality();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_qualities);
        builder.setCancelable(true);
        builder.setItems(names, (dialog, which) -> {
            MediaSourceItem video = videos.get(which);
            // The download gets the source's own link, server, header and user agent, together
            // with the adapter's settings.
            DownloadHelper.startDownload(adapter.context, video.getLink(), video.getServer(), video.getHeader(), adapter.settings, video.getUserAgent());
        });
        builder.show();
    }

    public final void loadAd() {
        // A failed load leaves rewardedAd null, so the next loadAd call requests again; an ad
        // already held is never replaced here.
        if (rewardedAd == null) {
            RewardedAd.load(context, settings.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    /**
     * A resolved or direct link: the player chooser when the settings ask for it, else the player.
     */
    public final void playStream(Episode episode, String link, MediaSourceItem stream) {
        // Any value other than 1 goes straight to startPlayer without the chooser.
        if (settings.getSettings().getEnablePlayerChooser() != 1) {
            startPlayer(episode, link, stream);
            return;
        }
        Dialog dialog = z20.b(context, 1, R.layout.dialog_bottom_stream, false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        // Each outside player gets the raw link, the episode and the settings. The player buttons
        // hide the dialog after the launch call, while bt_close dismisses it.
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            MediaLauncher.vlc(context, link, episode, settings);
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            MediaLauncher.mxPlayer(context, link, episode, settings);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            MediaLauncher.webCast(context, link, episode, settings);
            dialog.hide();
        });
        // The in-app choice goes through startPlayer, the same path a disabled chooser takes.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            startPlayer(episode, link, stream);
            dialog.hide();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The window attributes are applied after show(), once the dialog's window is on screen.
        dialog.getWindow().setAttributes(params);
    }

    // The name the quality pickers of the resolved-link path call.
    public final void playStreamAlt(Episode episode, String link, MediaSourceItem stream) {
        playStream(episode, link, stream);
    }

    /**
     * Opens the player on the link, then records the episode as the series' history row, the one the
     * details screen's resume bar reads.
     */
    public final void startPlayer(Episode episode, String link, MediaSourceItem stream) {
        // For seasonNumber "2" and episode 5 named "Pilot", the title is "S02E5 : Pilot";
        // castEpisode builds the same string.
        String title = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // The player receives the ids, season, premium flag, HLS and DRM fields in one MediaModel
        // under easyplex_media_key, with the series Media as movie.
        intent.putExtra("easyplex_media_key", MediaModel.create(mediaId, null, stream.getServer(), "1", title, link,
                episode.getStillPath(), null, c50.b(episode), seasonNumber, String.valueOf(episode.getId()), seasonId,
                episode.getName(), seasonNumber, 0, episode.getTmdbId(), media.getPremium(), stream.getHls(),
                media.getImdbExternalId(), posterPath, episode.getHasRecap(), episode.getRecapStart(), sourceKey,
                seriesTitle, MediaUtils.parseRating(episode.getVoteAverage()), stream.getDrmUuid(), stream.getDrmLicenceUri(), stream.getDrm()));
        intent.putExtra("movie", media);
        context.startActivity(intent);

        // The player starts before the history row is built, so writing the row never delays the
        // launch.
        history = new History(mediaId, mediaId, posterPath, title, backdropPath, "");
        history.type = "1";
        history.serieId = mediaId;
        history.serieName = seriesTitle;
        history.seasonId = seasonId;
        history.seasonNumber = seasonNumber;
        history.episodeId = String.valueOf(episode.getId());
        history.episodeName = episode.getName();
        history.episodeNumber = episode.getEpisodeNumber();
        // profileId is set only when the session's profile has an id.
        if (authSession.getProfile().getId() != null) {
            history.profileId = String.valueOf(authSession.getProfile().getId());
        }
        // The insert captures this local, so a later play that reassigns history does not change
        // which row this insert writes.
        History saved = history;
        // The insert runs on the io scheduler without holding up the tap, and its subscription is
        // kept in disposables.
        disposables.add(new CompletableFromAction(() -> commentRepository.historyDao.insert(saved))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    public final int getItemCount() {
        // Null episodes give zero rows, so binding never runs before a list is set.
        return episodes != null ? episodes.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares one view type and layout, inflated without attaching because
        // RecyclerView attaches rows itself.
        return new AdResultHandler(ItemResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AdResultHandler.
        AdResultHandler handler = (AdResultHandler) holder;
        Episode episode = episodes.get(position);
        // The configured network's rewarded ad is prepared once per adapter, on the first bind.
        if (!adShown) {
            // The network name is compared with the applovin and zenvovel strings. Any other value
            // prepares neither of them, while the AdMob ad is requested in every case.
            String network = settings.getSettings().getRewardedNetwork();
            if (context.getString(R.string.applovin).equals(network)) {
                // This requires context to be an AppCompatActivity; otherwise the cast throws
                // ClassCastException.
                maxRewardedAd = MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardUnitId(), (AppCompatActivity) context);
                maxRewardedAd.loadAd();
            } else if (context.getString(R.string.zenvovel).equals(network)) {
                zenvovelAd = new com.zenvovel.ads.rewarded.RewardedAd(context, settings.getSettings().getZenvovelRewardUnitId());
                zenvovelAd.loadAd();
            }
            loadAd();
            adShown = true;
        }
        ItemResumeBinding binding = handler.itemBinding;
        // For episode 3 named "Return", the title reads "3 - Return".
        binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        binding.episodeOverview.setText(episode.getOverview());
        Glide.with(context).load(episode.getStillPath()).centerCrop().into(binding.episodeImage);
        if (settings.getSettings().getResumeOffline() == 1) {
            // Rows are recycled, so the previous episode's observer is removed first; without
            // this, an old episode's progress could keep updating this row.
            if (handler.resumeData != null) {
                handler.resumeData.removeObservers((LifecycleOwner) context);
            }
            // context must also be a LifecycleOwner, and the returned LiveData is kept so the next
            // bind can unhook it.
            handler.resumeData = observeResume(commentRepository.resumeDao.getResume(episode.getId()), (LifecycleOwner) context, new ResumeProgressObserver(handler, episode));
        } else {
            // Otherwise each bind asks the API for the episode's resume on io, and the result is
            // delivered on the main thread to ResumeProgressRxObserver.
            commentRepository.api.getResume(String.valueOf(episode.getId()), settings.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResumeProgressRxObserver(handler, episode));
        }
        // The listeners are replaced on every bind, so a recycled row acts on the episode and
        // position it now shows.
        binding.resumeContainer.setOnClickListener(v -> handler.onEpisodeClick(episode, position));
        binding.episodeMenu.setOnClickListener(new EpisodeMenuClickListener(handler, episode, position));
        binding.episodeDownload.setOnClickListener(new DownloadClickListener(handler, episode, position));
    }

    /**
     * Returns the same LiveData it registered on, so the caller can store it and remove its
     * observers later.
     */
    private static <T> LiveData<T> observeResume(LiveData<T> data, LifecycleOwner owner, Observer<? super T> observer) {
        data.observe(owner, observer);
        return data;
    }

    /**
     * Inner, so its checks read the adapter's settings, session, media and context directly.
     */
    public final class AdResultHandler extends RecyclerView.ViewHolder {
        public static final int NO_FLAGS = 0;
        // The resume progress this row currently observes.
        public LiveData<?> resumeData;
        /**
         * The name AdmobRewardListener uses to reach the adapter for a download.
         */
        public final AdController2 adapter = AdController2.this;
        // The names the source listeners reach the adapter under.
        public final AdController2 controller = AdController2.this;
        public final AdController2 owner = AdController2.this;
        public final ItemResumeBinding itemBinding;

        public AdResultHandler(@NonNull ItemResumeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        /**
         * The play checks, in the order the latest-episode cards use: play switch, login, stream
         * switch, sources, then the title's premium flag against the user's premium status.
         */
        public final void onEpisodeClick(Episode episode, int position) {
            // A disabled play switch returns without any message.
            if (settings.getSettings().getPlayDisabled() == 1) {
                return;
            }
            // Login is checked before the stream flag, so a logged-out user sees the login toast
            // even when the episode's stream is off.
            if (settings.getSettings().getLoginRequired() == 1 && authSession.getUser() == null) {
                Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
            } else if (episode.getEnableStream() != 1) {
                Toast.makeText(context, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
            } else if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
            } else if (media.getPremium() == 1 && AdStatus.getPremiumStatus(userRepository) == 1) {
                openEpisode(episode, position);
            } else if (settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdStatus.getPremiumStatus(userRepository) == 0) {
                requestAd(episode, position, true);
            } else if (settings.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                openEpisode(episode, position);
            } else if (AdStatus.getPremiumStatus(userRepository) == 1 && media.getPremium() == 0) {
                openEpisode(episode, position);
            } else {
                // Every other case, such as premium media with a free user, gets the premium
                // dialog.
                DialogFactory.showPremiumDialog(context);
            }
        }

        /**
         * The unlock step: the web ad page for ten seconds when the settings turn it on (playing
         * only), else the watch-an-ad dialog; its ad then plays the episode, or for a download
         * starts it.
         */
        public final void requestAd(Episode episode, int position, boolean play) {
            // Only playing can use the web ad page; a download (play false) always gets the
            // watch-ad dialog.
            if (play && settings.getSettings().getAdWebViewEnabled() == 1) {
                Dialog dialog = z20.b(context, 1, R.layout.episode_webview, false);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                // The timer starts before the dialog shows and is kept in countDownTimer; it
                // receives the position, the dialog, the episode and this handler.
                countDownTimer = new WebViewAdCountDownTimer(position, dialog, episode, this).start();
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            Dialog dialog = z20.b(context, 1, R.layout.dialog_subscribe, false);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // The play flag travels to RewardedAdClickListener, so the reward either plays or
            // downloads.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, play, dialog));
            // Go pro closes this dialog before the premium dialog opens.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                dialog.dismiss();
                DialogFactory.showPremiumDialog(context);
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Plays an unlocked episode: its only source, or the one picked when quality selection is on.
         */
        public final void openEpisode(Episode episode, int position) {
            List<MediaSourceItem> videos = episode.getVideos();
            // The picker needs both conditions. With one source, or with selection off, index 0
            // plays; with three sources and selection on, tapping the second label plays index 1.
            if (settings.getSettings().getEnableQualitySelection() == 1 && videos.size() > 1) {
                CharSequence[] names = new CharSequence[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    names[i] = videos.get(i).getServer() + " - " + videos.get(i).getQuality();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.select_qualities);
                builder.setCancelable(true);
                builder.setItems(names, (dialog, which) -> playSource(episode, which));
                builder.show();
            } else {
                playSource(episode, 0);
            }
        }

        private void playSource(Episode episode, int index) {
            // index must lie within the list; on the tap path, onEpisodeClick's checks keep the
            // list non-empty.
            MediaSourceItem video = episode.getVideos().get(index);
            // The session is read once per tap and is null when nothing is casting.
            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            // The order sets priority: embeds open EmbedActivity, and links needing resolution go
            // to the resolver even while casting. Only direct links are cast.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", video.getLink());
                context.startActivity(intent);
            } else if (video.getNeedsResolve() == 1) {
                CastHelper helper = new CastHelper(context);
                // The resolver key is copied only when the settings hold one and
                // com.applovin.impl.adview.d0_2.f(settings) is false.
                if (settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(settings)) {
                    // resolverKey and baseUrl are static, so they apply to every CastHelper, not
                    // only this one.
                    CastHelper.resolverKey = settings.getSettings().getResolverKey();
                }
                CastHelper.baseUrl = AppConfig.baseUrl;
                // The callback is set before resolve, so the results reach CastStreamsCallback
                // with this tap's index, Cast session and episode.
                helper.callback = new CastStreamsCallback(index, castSession, episode, this);
                helper.resolve(video.getLink());
            } else if (castSession != null && castSession.isConnected()) {
                castEpisode(episode, castSession, video.getLink());
            } else {
                playStream(episode, video.getLink(), video);
            }
        }

        public final void playEpisode(int position, String url, Episode episode, MediaSourceItem video) {
            // Unlike playStream, this path never shows the player chooser.
            startPlayer(episode, url, video);
        }

        /**
         * This and playEpisodeSource are further names that lead into playEpisode.
         */
        public final void startEpisodeSource(int position, String url, Episode episode, MediaSourceItem video) {
            playEpisode(position, url, episode, video);
        }

        public final void playEpisodeSource(int position, String url, Episode episode, MediaSourceItem video) {
            playEpisode(position, url, episode, video);
        }

        public final void castEpisode(Episode episode, CastSession castSession, String link) {
            // The Cast title follows startPlayer's format, and the series title becomes the
            // subtitle.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, seriesTitle);
            metadata.addImage(new WebImage(Uri.parse(episode.getStillPath())));
            // The link is sent as a buffered stream carrying that metadata.
            MediaInfo mediaInfo = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            // Without a remote client, the call is logged and nothing is loaded.
            if (remoteMediaClient == null) {
                Timber.tag("ValleVoActivity").i("castEpisode(): null RemoteMediaClient");
                return;
            }
            // Autoplay starts playback on the receiver as soon as the media loads.
            remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
        }
    }

}
