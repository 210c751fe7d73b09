/*
 * Lists a season's episodes inside the player and plays a chosen one. onBindViewHolder fills a
 * row, starts an interstitial load once per adShown cycle, reads resume progress from local
 * LiveData in link mode 1 or from the API otherwise, and sets an EpisodeClickListener. playEpisode
 * offers a quality dialog when selection is on; otherwise video 0 opens in EmbedActivity, goes to
 * CastHelper to be resolved, or plays at once. playAndRecordHistory sends a MediaModel to the
 * player, then saves a History row on the io scheduler. context and hostActivity are cast to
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowPlayerEpisodesBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.util.List;

import app.bundles.CastHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AuthSession;
import settings.SettingsRepository;
import episodes.Episode;
import app.sources.MediaSourceItem;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import repositories.CommentRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

public final class EpisodeAdapter2 extends RecyclerView.Adapter {
    /**
     * Null until assigned from outside; getItemCount then reports 0, so no row is bound against
     * it.
     */
    public List<Episode> episodes;
    public final AuthSession sessionProvider;
    /**
     * appConfigProvider supplies the ad, quality, link-mode and resolver settings;
     * settingsProvider is read only for the History language.
     */
    public final SettingsRepository appConfigProvider;
    public final SettingsRepository settingsProvider;
    /**
     * Set by the first bind that starts an ad load, so later binds skip it; playEpisode and both
     * detach callbacks clear it, so the next bind loads again.
     */
    public boolean adShown = false;
    public final CommentRepository seriesViewModel;
    public final PlayerActivity hostActivity;
    public final Context context;
    /**
     * Replaced by each playAndRecordHistory call with the row for the episode just started.
     */
    public History history;
    public final String mediaId;
    public final String seriesPoster;
    public final String seasonNumber;
    public final String seriesName;
    /**
     * Holds each history save subscription made by playAndRecordHistory.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The names the row listeners read the settings by.
    public final SettingsRepository settingsRepository;
    public final SettingsRepository settings;

    // The player makes an empty one when it opens; a season picked in its panel brings a full one.
    public EpisodeAdapter2() {
        // With all ten arguments null, episodes stays null and getItemCount returns 0, so no row
        // binds against the null collaborators.
        this(null, null, null, null, null, null, null, null, null, null);
    }

    public EpisodeAdapter2(String mediaId, String seasonNumber, String seriesName, String seriesPoster, PlayerActivity hostActivity, SettingsRepository settingsProvider, SettingsRepository appConfigProvider, AuthSession sessionProvider, CommentRepository seriesViewModel, Context context) {
        this.mediaId = mediaId;
        this.seasonNumber = seasonNumber;
        this.seriesName = seriesName;
        this.seriesPoster = seriesPoster;
        this.hostActivity = hostActivity;
        this.settingsProvider = settingsProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionProvider = sessionProvider;
        this.seriesViewModel = seriesViewModel;
        this.context = context;
        // settingsRepository and settings alias settingsProvider, so all three name one
        // repository.
        this.settingsRepository = settingsProvider;
        this.settings = settingsProvider;
    }

    /**
     * Created and loaded in onBindViewHolder when the ad network is AppLovin; each such load
     * replaces the previous instance.
     */
    public MaxInterstitialAd interstitialAd;

    @Override
    public final int getItemCount() {
        if (episodes != null)
            return episodes.size();
        return 0;
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE=0;
        public final RowPlayerEpisodesBinding binding;
        // The names the row listeners reach the adapter by.
        public final EpisodeAdapter2 adapter = EpisodeAdapter2.this;
        public final EpisodeAdapter2 outer = EpisodeAdapter2.this;
        public final EpisodeAdapter2 parent = EpisodeAdapter2.this;
        public final EpisodeAdapter2 manager = EpisodeAdapter2.this;
        // The resume row this holder currently observes in link mode 1.
        public LiveData resumeLiveData;

        public EpisodeViewHolder(@NonNull RowPlayerEpisodesBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Hides the host's loader and the player controls and resets the player before a source is
         * chosen. Only video 0 is used when quality selection is off.
         */
        @SuppressLint("StaticFieldLeak")
        public final void playEpisode(Episode episode, int episodeId, Context context) {
            adShown = false;
            ((EasyPlexMainPlayer) hostActivity).binding.loader.setVisibility(View.GONE);
            final EasyPlexMainPlayer activity = (EasyPlexMainPlayer) context;
            activity.hideControls();
            activity.resetPlayer();
            String link;
            if (appConfigProvider.getSettings().getEnableQualitySelection() == 1) {
                // source[i] is built from video i, so an index picked in the dialog points at the
                // same position in getVideos(). Quality "720p" and server "Main" give the label
                // "720p - Main".
                String[] source = new String[episode.getVideos().size()];
                for (int i = 0; i < episode.getVideos().size(); i++) {
                    source[i] = episode.getVideos().get(i).getQuality() + " - " + episode.getVideos().get(i).getServer();
                }
                final androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(context.getString(R.string.select_qualities));
                mBuilder.setCancelable(true);
                mBuilder.setItems(source, new CastSessionCallback(episodeId, this, context, episode));
                mBuilder.show();
            } else {
                // Video 0 is read unchecked, so an episode with no videos throws
                // IndexOutOfBoundsException here.
                link = episode.getVideos().get(0).getLink();
                if (episode.getVideos().get(0).getEmbed() == 1) {
                    // Embed sources start EmbedActivity from the adapter's context rather than the
                    // context argument, and no history row is written for them.
                    Intent intent = new Intent(EpisodeAdapter2.this.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    EpisodeAdapter2.this.context.startActivity(intent);
                } else {
                    if (episode.getVideos().get(0).getNeedsResolve() == 1) {
                        CastHelper qualityPickerTask = new CastHelper(context);
                        // CastHelper.resolverKey is static. It keeps its last value when no id is
                        // configured or the check fails.
                        if (appConfigProvider.getSettings().getResolverKey() != null) {
                            if (!com.applovin.impl.adview.d0_2.f(appConfigProvider)) {
                                CastHelper.resolverKey = appConfigProvider.getSettings().getResolverKey();
                            }
                        }
                        // Both static fields are set before resolve runs.
                        CastHelper.baseUrl = AppConfig.baseUrl;
                        // The callback is attached before resolve, so the resolved result has
                        // somewhere to go.
                        qualityPickerTask.callback = new QualityListenerB(episodeId, this,
                                context, episode);

                        qualityPickerTask.resolve(episode.getVideos().get(0).getLink());

                    } else {
                        // A source that needs neither embedding nor resolving plays at once with
                        // video 0's own link and MediaSourceItem.
                        playAndRecordHistory(episodeId, episode.getVideos().get(0).getLink(), episode, episode.getVideos().get(0));
                    }
                }
            }
        }

        // The name the IronSource listener plays the episode by once its ad is closed.
        public final void onInterstitialClosed(Episode episode, int episodeId, Context context) {
            playEpisode(episode, episodeId, context);
        }

        // The quality chooser's name for playAndRecordHistory.
        public final void onSourceSelected(int episodeId, String url, Episode episode, MediaSourceItem item) {
            playAndRecordHistory(episodeId, url, episode, item);
        }

        /**
         * Gathers fields from the episode, the chosen source and the player's PlayerSettings,
         * requests playback, then builds and saves a History row. The title is "S0" + season + "E"
         * + number + " : " + name, so season "2", episode 5 and name "Pilot" give "S02E5 : Pilot".
         */
        public final void playAndRecordHistory(int episodeId, String url, Episode episode, MediaSourceItem item) {
            Integer episodeIndex = c50.b(episode);
            String episodeTitle = episode.getName();
            String poster = episode.getStillPath();
            String sourceName = item.getServer();
            String title = "S0" + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            int serverIndex = item.getIndex();
            int priority = item.getPriority();
            String subtitle = item.getSubtitle();
            String referer = item.getReferer();
            // A null or non-numeric vote average gives 0.
            float movie_progress_ratio = MediaUtils.parseRating(episode.getVoteAverage());
            String tv_or_movie = item.getType();
            Integer repeat_watch = episodeId;
            String aspect_ratio = item.getType();
            // context must be an EasyPlexMainPlayer whose controller() returns a PlayerSettings,
            // or each of these casts throws ClassCastException.
            Integer user_id = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getUserId();
            String user_token = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getUserToken();
            String year11 = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getStreamHost();
            int video_id = episode.getHasRecap();
            int video_orientation = episode.getVoteCount();
            String quality_video_text = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getPlayerName();
            String content_type = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getYear();

            // Arguments go by position, so their order must match MediaModel.create's parameter
            // list.
            MediaModel item2 = MediaModel.create(mediaId,
                    null,
                    sourceName,
                    "1",
                    title,
                    url,
                    poster,
                    null,
                    episodeIndex,
                    seasonNumber,
                    tv_or_movie,
                    seriesName,
                    episodeTitle,
                    seriesPoster,
                    repeat_watch,
                    aspect_ratio,
                    user_id,
                    serverIndex,
                    user_token,
                    year11,
                    video_id,
                    video_orientation,
                    quality_video_text,
                    content_type,
                    movie_progress_ratio,
                    subtitle,
                    referer,
                    priority
            );
            ((EasyPlexMainPlayer) context).playRequest(item2);
            // Playback is requested before the history row is built, so a throw while building it
            // comes after the stream has been handed over.
            String id = mediaId;
            history = new History(mediaId, id, poster, title, "", "");
            // The position gets the same parsed vote average as movie_progress_ratio above.
            history.setPlaybackPosition(MediaUtils.parseRating(episode.getVoteAverage()));
            history.year = ((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getYear();
            history.setPosterPath(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getStreamHost());
            history.setTitle(title);
            history.setBackdropPath(episode.getStillPath());
            history.overview = episode.getEpisodeNumber();
            history.localPath = seriesName;
            history.type = "1";
            history.setTmdbId(mediaId);
            history.voteAverage = episodeId;
            history.cast = item.getType();
            history.releaseDate = episode.getName();
            history.rating = item.getType();
            history.director = mediaId;
            history.genres = seasonNumber;
            history.duration = seriesPoster;
            history.setImdbExternalId(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getUserToken());
            history.setUserId(((PlayerSettings) ((EasyPlexMainPlayer) context).controller()).getUserId());
            // Language is copied only when set; otherwise the field keeps what the History
            // constructor gave it.
            if (settingsProvider.getSettings().getLanguage() != null) {
                history.language = String.valueOf(settingsProvider.getSettings().getLanguage());
            }
            // CompletableFromAction runs the save on the io scheduler, keeping the database write
            // off the main thread; subscribe() has no error handler, so a failure goes to RxJava's
            // global error handler.
            HistorySaveObserver saveObserver = new HistorySaveObserver(this);
            Disposable subscription = new CompletableFromAction(saveObserver)
                    .subscribeOn(Schedulers.io()).subscribe();
            disposables.add(subscription);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is ignored; attachToParent is false because
        // RecyclerView attaches the row itself.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowPlayerEpisodesBinding itemBinding = RowPlayerEpisodesBinding.inflate(layoutInflater, parent, false);
        return new EpisodeViewHolder(itemBinding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes EpisodeViewHolder.
        final EpisodeViewHolder viewHolder = ((EpisodeViewHolder) holder);
        final Episode episode = episodes.get(position);
        final RowPlayerEpisodesBinding binding = viewHolder.binding;
        MediaUtils.loadImage(context, episode.getStillPath(), binding.poster);
        // The network's string resource is compared with the configured ad network name;
        // IronSource and Appodeal start only with a non-null app key. An unmatched or keyless
        // network loads nothing but still sets adShown.
        if (!adShown) {
            String adType = appConfigProvider.getSettings().getAdNetwork();

            if (context.getString(R.string.vungle).equals(adType)) {
                Vungle.loadAd(appConfigProvider.getSettings().getVungleInterstitialPlacementId(), new VungleEmptyCallback());
            } else if (context.getString(R.string.applovin).equals(adType)) {
                interstitialAd = new MaxInterstitialAd(appConfigProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                interstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(adType) && appConfigProvider.getSettings().getIronsourceAppKey() != null) {
                IronSource.init(context, appConfigProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            } else if (context.getString(R.string.appodeal).equals(adType) && appConfigProvider.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize(((EasyPlexMainPlayer) context), appConfigProvider.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL, new AppodealCallback());
            }
            adShown = true;
        }

        binding.title.setText(episode.getName());
        binding.episodeNumber.setText(episode.getEpisodeNumber() + " -");
        binding.overview.setText(episode.getOverview());
        // Mode 1 reads progress as LiveData from the local DAO, tied to the activity's lifecycle;
        // any other mode asks the API once per bind.
        if(appConfigProvider.getSettings().getLinkMode() == 1){
            // A recycled holder may still observe the previous episode's row; dropping those
            // observers first keeps an old update off the new episode's views.
            if (viewHolder.resumeLiveData != null) {
                viewHolder.resumeLiveData.removeObservers((EasyPlexMainPlayer) context);
            }
            viewHolder.resumeLiveData = seriesViewModel.resumeDao.getEpisodeLiveData(episode.getId());
            viewHolder.resumeLiveData
                    .observe(((EasyPlexMainPlayer) context), new ResumeProgressObserver3(viewHolder, episode));
        } else {
            // The episode id goes as text with the configured API key; the call runs on io and
            // reports on the main thread.
            final String series_id = String.valueOf(episode.getId());
            final String id = appConfigProvider.getSettings().getApiKey();
            seriesViewModel.api.getResume(series_id,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResumeProgressObserver2(viewHolder, episode));
        }

        // A fresh listener on each bind makes a tap use this position's episode, not the one the
        // recycled view showed before.
        EpisodeClickListener clickListener = new EpisodeClickListener(viewHolder, episode, position);
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing adShown lets the next bind load a new interstitial, and Appodeal's interstitial
        // is destroyed so it is set up again then.
        adShown = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((EpisodeViewHolder) holder);
        // Runs for each row that leaves the window, so scrolling one row off screen is enough for
        // the next bind to load an ad again.
        adShown = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

}
