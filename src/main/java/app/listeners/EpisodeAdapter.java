/*
 * Binds a season's episodes into rows for the player's episode panel and plays the chosen one. The
 * first bind after attach starts at most one ad network, chosen from settings and guarded by
 * adsLaunched; either detach callback clears that flag, so the next bind starts the network again.
 * Each bind loads the still, the texts and the resume progress, taking progress from a local
 * LiveData or the remote API according to the resume setting. Playback of a row runs through
 * ViewHolder.onItemClick, which stops the current player and picks a source: a quality dialog, an
 * embed screen, a host resolver, or the first link directly. startPlayer then hands a MediaModel
 * to the player and fills a History entry.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bundles.CastHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import app.databinding.RowPlayerEpisodesBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import episodes.Episode;
import app.sources.MediaSourceItem;
import io.reactivex.rxjava3.disposables.Disposable;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import repositories.CommentRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AuthSession;
import settings.SettingsRepository;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Created and loading only when the AppLovin branch of the first bind runs; cleared on either
     * detach.
     */
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Assigned from outside; while null the adapter reports zero rows, so no row is bound from it.
     */
    public List<Episode> episodes;
    /**
     * The History entry built by the latest startPlayer call, replaced on each play.
     */
    public History history;
    /**
     * Becomes true once the first bind has tried to start an ad network. It stays true even when
     * no network matched, so the chain is not tried again until a detach resets it.
     */
    public boolean adsLaunched = false;
    /**
     * Collects the background history tasks started by startPlayer.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final String mediaId;
    public final String seasonNumber;
    public final String seasonId;
    public final String seasonName;
    public final PlayerActivity playerActivity;
    /**
     * Session read by startPlayer for the user id stored in History; authSession holds the other
     * session argument.
     */
    public final AuthSession appConfigProvider;
    public final SettingsRepository settingsRepository;
    public final AuthSession authSession;
    public final CommentRepository commentRepository;
    public final Context context;
    // The names the row listeners use for the settings and the session.
    public final SettingsRepository adConfig;
    public final AuthSession remoteConfig;

    public EpisodeAdapter(String mediaId, String seasonNumber, String seasonId, String seasonName, PlayerActivity playerActivity, AuthSession appConfigProvider, SettingsRepository settingsRepository, AuthSession authSession, CommentRepository commentRepository, Context context) {
        this.mediaId = mediaId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.playerActivity = playerActivity;
        this.appConfigProvider = appConfigProvider;
        this.settingsRepository = settingsRepository;
        this.authSession = authSession;
        this.commentRepository = commentRepository;
        this.context = context;
        this.adConfig = settingsRepository;
        this.remoteConfig = authSession;
    }

    @Override
    public final int getItemCount() {
        List<Episode> list = this.episodes;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Every holder comes from onCreateViewHolder, which only builds ViewHolder, so the cast
        // holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Assumes episodes is set; the index comes from RecyclerView and stays below getItemCount.
        Episode episode = this.episodes.get(i);
        RowPlayerEpisodesBinding rowPlayerEpisodesBinding = viewHolder.binding;
        Context context = this.context;
        MediaUtils.loadImage(context, episode.getStillPath(), rowPlayerEpisodesBinding.poster);
        boolean launched = this.adsLaunched;
        SettingsRepository settingsRepository = this.settingsRepository;
        // Each branch needs a non-null key or id in settings. The casts require the adapter's
        // context to be an EasyPlexMainPlayer, or binding throws ClassCastException.
        if (!launched) {
            if (context.getString(R.string.applovin).equals(settingsRepository.getSettings().getAdNetwork()) && settingsRepository.getSettings().getApplovinInterstitialUnitId() != null) {
                // The interstitial is bound to the player activity, and its load starts here,
                // before any row is tapped.
                MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(settingsRepository.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                this.maxInterstitialAd = maxInterstitialAd;
                maxInterstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(settingsRepository.getSettings().getAdNetwork()) && settingsRepository.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, settingsRepository.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            } else if (context.getString(R.string.appodeal).equals(settingsRepository.getSettings().getAdNetwork()) && settingsRepository.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, settingsRepository.getSettings().getAppodealAppKey(), 3, new AppodealInitCallback());
            } else if (context.getString(R.string.unityads).equals(settingsRepository.getSettings().getRewardedNetwork())) {
                // Unlike the branches above, Unity is picked by the rewarded network setting
                // rather than the ad network setting, and no id is checked for null.
                UnityAds.load(settingsRepository.getSettings().getUnityInterstitialPlacementId(), new UnityAdsLoadListener());
            }
            this.adsLaunched = true;
        }
        rowPlayerEpisodesBinding.title.setText(episode.getName());
        // Example: episode number 4 shows as "4 -".
        rowPlayerEpisodesBinding.episodeNumber.setText(episode.getEpisodeNumber() + " -");
        rowPlayerEpisodesBinding.overview.setText(episode.getOverview());
        int resumeOffline = settingsRepository.getSettings().getResumeOffline();
        CommentRepository commentRepository = this.commentRepository;
        // Value 1 reads progress from the local resume table through LiveData; any other value
        // asks the remote API.
        if (resumeOffline == 1) {
            // A recycled holder still observes the previous episode's LiveData. Removing those
            // observers first stops old progress from landing on this row.
            if (viewHolder.resumeLiveData != null) {
                viewHolder.resumeLiveData.removeObservers((EasyPlexMainPlayer) context);
            }
            viewHolder.resumeLiveData = commentRepository.resumeDao.getResume(episode.getId());
            // The observer is tied to the player activity's lifecycle, so it stops receiving once
            // that activity is destroyed.
            viewHolder.resumeLiveData.observe((EasyPlexMainPlayer) context, new ResumeProgressObserver(viewHolder, episode));
        } else {
            // The request runs on the io scheduler, and ResumeCallback gets the result on the main
            // thread, where views can be updated.
            commentRepository.api.getResume(String.valueOf(episode.getId()), settingsRepository.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeCallback(viewHolder, episode));
        }
        // The listener captures this bind's holder, episode and position, so a recycled row gets a
        // fresh listener on each bind.
        rowPlayerEpisodesBinding.container.setOnClickListener(new WatchAdClickListener(viewHolder, episode, i));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return new ViewHolder(RowPlayerEpisodesBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Resetting here lets the next bind start the ad network again. Appodeal.destroy gets the
        // same ad type value that was passed to initialize.
        this.adsLaunched = false;
        this.maxInterstitialAd = null;
        Appodeal.destroy(3);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((ViewHolder) holder);
        // Runs for every row that leaves the window. Scrolling a single row off resets
        // adsLaunched, so the next bound row repeats the ad setup.
        this.adsLaunched = false;
        this.maxInterstitialAd = null;
        Appodeal.destroy(3);
    }

    /**
     * The name the ad listeners use for a row's holder: when their ad is done, the episode the
     * row was tapped for plays.
     */
    public abstract class DownloadCallback extends RecyclerView.ViewHolder {
        public static int count;
        public final EpisodeAdapter outer = EpisodeAdapter.this;
        public final EpisodeAdapter adapter = EpisodeAdapter.this;

        public DownloadCallback(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void onItemClick(Episode episode, int i, Context context);

        /**
         * load and startDownload both just forward to onItemClick, so every path through them ends
         * in ViewHolder's source choice.
         */
        public final void load(Episode episode, int i, Context context) {
            onItemClick(episode, i, context);
        }

        public final void startDownload(Episode episode, int i, Context context) {
            onItemClick(episode, i, context);
        }
    }

    public final class ViewHolder extends DownloadCallback {
        public static int viewType;
        public final RowPlayerEpisodesBinding binding;
        // The resume row this holder currently observes when resume is offline.
        public LiveData resumeLiveData;

        public ViewHolder(@NonNull RowPlayerEpisodesBinding rowPlayerEpisodesBinding) {
            super(rowPlayerEpisodesBinding.getRoot());
            this.binding = rowPlayerEpisodesBinding;
        }

        @SuppressLint("StaticFieldLeak")
        public final void onItemClick(Episode episode, int i, Context context) {
            // The episode panel is hidden (8 is View.GONE). The old player is then released and
            // its state cleared before any source is chosen, so even a dismissed quality dialog
            // leaves playback stopped.
            EpisodeAdapter episodeAdapter = EpisodeAdapter.this;
            ((EasyPlexMainPlayer) episodeAdapter.playerActivity).binding.episodesLayout.setVisibility(8);
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) context;
            easyPlexMainPlayer.releasePlayer();
            easyPlexMainPlayer.clearPlayerState();
            SettingsRepository settingsRepository = episodeAdapter.settingsRepository;
            int qualitySelection = settingsRepository.getSettings().getEnableQualitySelection();
            // Value 1 lets the user pick any of the episode's sources. Otherwise only the first
            // source is used, so getVideos must not be empty on that path.
            if (qualitySelection == 1) {
                String[] strArr = new String[episode.getVideos().size()];
                for (int i2 = 0; i2 < episode.getVideos().size(); i2++) {
                    // Each label is "server - lang": server "A" and language "en" give "A - en".
                    // Item positions match indexes into getVideos.
                    strArr[i2] = ((MediaSourceItem) episode.getVideos().get(i2)).getServer() + " - " + ((MediaSourceItem) episode.getVideos().get(i2)).getLang();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // SourceSelectionClickListener gets the row position, this holder, the context and
                // the episode to act on the chosen item.
                builder.setItems(strArr, new SourceSelectionClickListener(i, this, context, episode));
                builder.show();
            } else {
                String link = ((MediaSourceItem) episode.getVideos().get(0)).getLink();
                // Embed sources open EmbedActivity with the raw link under the "link" extra and
                // skip startPlayer, so no History entry is built.
                if (((MediaSourceItem) episode.getVideos().get(0)).getEmbed() == 1) {
                    Intent intent = new Intent(episodeAdapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    episodeAdapter.context.startActivity(intent);
                } else if (((MediaSourceItem) episode.getVideos().get(0)).getSupportedHosts() == 1) {
                    // Supported-host links are resolved first; FirstLinkCallback receives the
                    // resolved versions.
                    CastHelper castHelper = new CastHelper(context);
                    // resolverKey and baseUrl are static on CastHelper, so the values set here
                    // apply to every CastHelper, not just this instance.
                    if (settingsRepository.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(settingsRepository)) {
                        CastHelper.resolverKey = settingsRepository.getSettings().getResolverKey();
                    }
                    CastHelper.baseUrl = AppConfig.baseUrl;
                    // The callback is set before resolve, so the result has somewhere to go.
                    castHelper.callback = new FirstLinkCallback(i, this, context, episode);
                    castHelper.resolve(((MediaSourceItem) episode.getVideos().get(0)).getLink());
                } else {
                    // Plain sources play the first link directly, with the first source's
                    // metadata.
                    startPlayer(i, ((MediaSourceItem) episode.getVideos().get(0)).getLink(), episode, (MediaSourceItem) episode.getVideos().get(0));
                }
            }
        }

        /**
         * Server, stream type and the DRM fields come from sourceItem. voteAverage must parse as a
         * float, or this throws before playback starts.
         */
        // The quality chooser's name for startPlayer.
        public final void onSourceSelected(int i, String link, Episode episode, MediaSourceItem sourceItem) {
            startPlayer(i, link, episode, sourceItem);
        }

        /**
         * link is played as given and may be a resolved version label rather than sourceItem's own
         * link. After the player starts, a History entry is filled and a background task is
         * queued.
         */
        public final void startPlayer(int i, String link, Episode episode, MediaSourceItem sourceItem) {
            Integer episodeExtra = c50.b(episode);
            String episodeName = episode.getName();
            // The episode id and the tmdb value are the same getId string.
            String episodeId = String.valueOf(episode.getId());
            String episodeTmdb = String.valueOf(episode.getId());
            String stillPath = episode.getStillPath();
            String server = sourceItem.getServer();
            EpisodeAdapter episodeAdapter = EpisodeAdapter.this;
            // Example: seasonNumber "2" and episode 5 named "Pilot" give "S02E5 : Pilot".
            String title = "S0" + episodeAdapter.seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            int streamType = sourceItem.getHls();
            float voteAverage = MediaUtils.parseRating(episode.getVoteAverage());
            int drm = sourceItem.getDrm();
            String drmUuid = sourceItem.getDrmUuid();
            String drmLicenseUri = sourceItem.getDrmLicenceUri();
            Integer position = i;
            Context context = episodeAdapter.context;
            // Premium, external id, poster, cover and genre are copied from the media the player's
            // controller currently holds.
            Integer premium = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentPremium();
            String externalId = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentExternalId();
            String posterPath = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentPosterPath();
            int hasRecap = episode.getHasRecap();
            int recapStart = episode.getRecapStart();
            String coverPath = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentCoverPath();
            String genre = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentGenre();
            // Arguments are positional, so their order must match MediaModel.create; the type is
            // fixed to "anime".
            MediaModel request = MediaModel.create(episodeAdapter.mediaId, null, server, "anime", title, link, stillPath, null, episodeExtra, episodeAdapter.seasonNumber, episodeTmdb, episodeAdapter.seasonId, episodeName, episodeAdapter.seasonName, position,
                    episodeId, premium, streamType, externalId, posterPath, hasRecap, recapStart, coverPath, genre, voteAverage, drmUuid, drmLicenseUri, drm);
            ((EasyPlexMainPlayer) context).playMedia(request);
            String mediaId = episodeAdapter.mediaId;
            // mediaId fills both leading constructor slots; the setters below then set the title
            // and other fields on the entry.
            History history = new History(mediaId, mediaId, stillPath, title, "", "");
            episodeAdapter.history = history;
            // The vote average is parsed again here with the same helper used for the MediaModel.
            history.setVoteAverage(MediaUtils.parseRating(episode.getVoteAverage()));
            history.genreName = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentGenre();
            history.setPosterPath(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentPosterPath());
            history.setTitle(title);
            history.setBackdropPath(episode.getStillPath());
            history.episodeNumber = episode.getEpisodeNumber();
            history.seasonId = episodeAdapter.seasonId;
            history.type = "anime";
            String serieId = episodeAdapter.mediaId;
            history.setTmdbId(serieId);
            history.position = i;
            history.episodeId = String.valueOf(episode.getId());
            history.episodeName = episode.getName();
            history.episodeTmdb = String.valueOf(episode.getId());
            history.serieId = serieId;
            history.seasonNumber = episodeAdapter.seasonNumber;
            history.seasonName = episodeAdapter.seasonName;
            history.setImdbExternalId(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentExternalId());
            history.setPremium(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getCurrentPremium());
            AuthSession appConfigProvider = episodeAdapter.appConfigProvider;
            // The user id stays unset when the session has no id.
            if (appConfigProvider.getSession().getId() != null) {
                history.userId = String.valueOf(appConfigProvider.getSession().getId());
            }
            // Runs the follow-up history task on the io scheduler
            ViewHolderAction action = new ViewHolderAction(this, 0);
            // The returned disposable joins the adapter's composite.
            Disposable observer = new CompletableFromAction(action).subscribeOn(Schedulers.io()).subscribe();
            episodeAdapter.disposables.add(observer);
        }

        // The name the source picker plays a chosen source by.
        public final void startPlayback(int i, String link, Episode episode, MediaSourceItem sourceItem) {
            startPlayer(i, link, episode, sourceItem);
        }
    }

}
