/*
 * A RecyclerView adapter over a list of History entries; each row shows a title and image. Each
 * row also gets click, long-click and button listeners that lead toward playback. The adapter
 * holds the state those listeners share: the settings and session under several field names, the
 * ad countdowns, and the rewarded ads currently loaded. The nested view holder carries the static
 * helpers the listeners call once a link is resolved. These build a MediaModel and start the
 * player activity, load the link on a Cast receiver, or, after an ad, open the title's details
 * screen by type.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResumeItemBinding;
import app.home.AdController2;
import app.listeners.ClickHandler;
import app.listeners.DialogClickListener;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.net.Uri;

import app.bundles.CastHelper;
import app.model.HomeContent;
import app.sources.MediaSourceItem;
import app.ui.holders.Observer;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import episodes.Episode;
import mediamodels.MediaModel;

import java.util.List;

import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The home tab's continue-watching row, filled from the local watch history.
 */
public final class MediaHomePresenter extends RecyclerView.Adapter<MediaHomePresenter.MediaHomeListener> {
    public final Context context;
    public final SettingsRepository settingsRepository;
    public final AuthSession authSession;
    // Whose subscription the play gate reads.
    public final AuthSession statusRepository;
    public final CommentRepository repository;
    public final AdController2 fragment;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until set from outside; getItemCount treats null as empty. After replacing the list,
     * the adapter needs a notify call for the row to redraw.
     */
    public List<History> history;
    // The web-view ad's countdown while the gate shows it, and whether its page was loaded.
    public CountDownTimer countDownTimer;
    // The name the row's click (app.listeners.ClickHandler) keeps the started countdown under.
    public CountDownTimer countdownTimer;
    public boolean adShown;
    // The names the play listeners read the settings and the session under.
    public final SettingsRepository settings;
    public final AuthSession userSession;
    public final AuthSession authManager;
    // The link resolver and the rewarded ads of the gate, while one is in use.
    public CastHelper castHelper;
    public MaxRewardedAd maxRewardedAd;
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelRewardedAd;
    public RewardedAd rewardedAd;

    /**
     * Several fields get the same object. For example, settings and settingsRepository, and
     * authSession, statusRepository, userSession and authManager, always refer to one instance
     * each, so code reading any of the names sees the same state.
     */
    public MediaHomePresenter(Context context, SettingsRepository settingsRepository, AuthSession authSession,
            CommentRepository repository, AdController2 fragment) {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.authSession = authSession;
        this.statusRepository = authSession;
        this.settings = settingsRepository;
        this.userSession = authSession;
        this.authManager = authSession;
        this.repository = repository;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called before the list is
        // set, so history.get there never meets a null list.
        return history != null ? history.size() : 0;
    }

    @NonNull
    @Override
    public final MediaHomeListener onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return new MediaHomeListener(this, ResumeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull MediaHomeListener holder, int position) {
        History item = history.get(position);
        // Falls back to the name when the title is null; with title null and name "Lost", the row
        // reads "Lost". The image likewise prefers the backdrop and falls back to the poster.
        holder.binding.title.setText(item.getTitle() != null ? item.getTitle() : item.getName());
        MediaUtils.loadImage(context, item.getBackdropPath() != null ? item.getBackdropPath() : item.getPosterPath(), holder.binding.image);
        // Holders are recycled, so currentItem and the listeners below are replaced on every bind.
        // New listeners capture this item, so a reused row never acts on its old entry.
        holder.currentItem = item;
        holder.binding.getRoot().setOnClickListener(new ClickHandler(2, holder, item));
        holder.binding.getRoot().setOnLongClickListener(new HistoryLongClickListener(holder, item));
        holder.binding.button.setOnClickListener(new DialogClickListener(1, holder, item));
    }

    /** Loads the picked link of an episode on the connected Cast receiver, the row's history as its title. */
    public static void castEpisode(MediaHomePresenter presenter, HomeContent content, String link, CastSession session,
            int position, History history) {
        // Only the session, link and history are used: the Cast title is the history title or else
        // its name, and the image is the history poster.
        MediaHomeListener.cast(session, link, history.getTitle() != null ? history.getTitle() : history.getName(),
                history.getPosterPath());
    }

    /**
     * Holds the row binding, the entry shown, and the static play and cast helpers. Its four
     * presenter fields all point to the same adapter, set in the constructor.
     */
    public static final class MediaHomeListener extends RecyclerView.ViewHolder {
        public final MediaHomePresenter presenter;
        // The name the R8-merged listeners reach the adapter under.
        public final MediaHomePresenter this$0;
        public final MediaHomePresenter outer;
        public final MediaHomePresenter owner;
        public final ResumeItemBinding binding;
        // The history entry the row shows.
        public History currentItem;

        public MediaHomeListener(MediaHomePresenter presenter, ResumeItemBinding binding) {
            super(binding.getRoot());
            this.presenter = presenter;
            this.this$0 = presenter;
            this.outer = presenter;
            this.owner = presenter;
            this.binding = binding;
        }

        /** A row's pending play as the link listeners hold it: the row and its history entry. */
        public static class SessionHolder extends MediaHomeListenerHolder {
            public SessionHolder(MediaHomeListener listener, History history) {
                super(listener, history);
            }
        }

        /**
         * Adds nothing. The chain runs Owner, SessionHolder, MediaHomeListenerHolder, Observer, so
         * an Owner is an Observer holding the row and its history entry.
         */
        public static class Owner extends SessionHolder {
            public Owner(MediaHomeListener listener, History history) {
                super(listener, history);
            }
        }

        /**
         * Like HomeHeaderHolder, a direct Observer subclass that only forwards the row and history
         * entry.
         */
        public static class HomeItemHolder extends Observer {
            public HomeItemHolder(MediaHomeListener listener, History history) {
                super(listener, history);
            }
        }

        public static class HomeHeaderHolder extends Observer {
            public HomeHeaderHolder(MediaHomeListener listener, History history) {
                super(listener, history);
            }
        }

        /** The app's player on the movie, at the link picked for its source at position. */
        public static void openMoviePlayer(MediaHomeListener listener, Media movie, int position, History history, String link) {
            // position indexes the movie's video list, so it must be in range. The genre is the
            // first genre's name, or null when the list is null or empty.
            MediaSourceItem source = movie.getVideos().get(position);
            String genre = movie.getGenres() != null && !movie.getGenres().isEmpty() ? movie.getGenres().get(0).getName() : null;
            // The movie path passes "0" in the fourth slot where the episode path passes "1". The
            // episode-only slots are null here.
            MediaModel model = MediaModel.create(movie.getId(), null, source.getServer(), "0", movie.getTitle(), link,
                    movie.getBackdropPath(), null, null, null, null, null, null, null, null, movie.getTmdbId(),
                    movie.getPremium(), source.getHls(), movie.getImdbExternalId(), movie.getPosterPath(),
                    movie.getHasRecap(), movie.getRecapStart(), genre, movie.getBackdropPath(), movie.getVoteAverage(),
                    source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
            listener.startPlayerActivity(model, movie);
        }

        /**
         * Same result as openMoviePlayer; it forwards all arguments unchanged.
         */
        public static void startPlayer(MediaHomeListener listener, Media movie, int position, History history, String link) {
            openMoviePlayer(listener, movie, position, history, link);
        }

        /**
         * Same result as openMoviePlayer; it forwards all arguments unchanged.
         */
        public static void playMedia(MediaHomeListener listener, Media movie, int position, History history, String link) {
            openMoviePlayer(listener, movie, position, history, link);
        }

        /** The app's player on the first episode of the content, the history giving its serie and season. */
        public static void openEpisodePlayer(MediaHomeListener listener, HomeContent content, History history, int position, String link) {
            // Always takes episode 0 and its first video, whatever position is. Position only goes
            // into the model, so with position 3 the server and DRM data still come from video 0.
            Episode episode = content.getEpisodes().get(0);
            MediaSourceItem source = episode.getVideos().get(0);
            MediaModel model = MediaModel.create(history.serieId, null, source.getServer(), "1", history.serieName, link,
                    episode.getStillPath(), null, episode.getId(), history.seasonNumber, String.valueOf(episode.getId()),
                    history.seasonId, episode.getName(), history.seasonNumber, position, episode.getTmdbId(),
                    history.getPremium(), source.getHls(), history.getImdbExternalId(), history.getPosterPath(),
                    episode.getHasRecap(), episode.getRecapStart(), history.genreName, history.getBackdropPath(),
                    MediaUtils.parseRating(episode.getVoteAverage()), source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
            // History is passed where a Media is expected, so History must be a Media for this to
            // compile.
            listener.startPlayerActivity(model, history);
        }

        /**
         * These four methods all forward unchanged to openEpisodePlayer.
         */
        public static void startEpisodePlayer(MediaHomeListener listener, HomeContent content, History history, int position, String link) {
            openEpisodePlayer(listener, content, history, position, link);
        }

        public static void startStreaming(MediaHomeListener listener, HomeContent content, History history, int position, String link) {
            openEpisodePlayer(listener, content, history, position, link);
        }

        public static void playLink(MediaHomeListener listener, HomeContent content, History history, int position, String link) {
            openEpisodePlayer(listener, content, history, position, link);
        }

        public static void playHistoryLink(MediaHomeListener listener, HomeContent content, History history, int position, String link) {
            openEpisodePlayer(listener, content, history, position, link);
        }

        /** Loads the movie's link on the connected Cast receiver. */
        public static void castMovie(MediaHomeListener listener, CastSession session, String link, Media movie) {
            cast(session, link, movie.getTitle(), movie.getPosterPath());
        }

        /**
         * Forwards unchanged to castMovie.
         */
        public static void startCast(MediaHomeListener listener, CastSession session, String link, Media movie) {
            castMovie(listener, session, link, movie);
        }

        /**
         * Metadata is always marked as a movie, episodes included. A null poster just leaves out
         * the image. When the session has no remote media client, the call does nothing and
         * reports nothing.
         */
        static void cast(CastSession session, String link, String title, String poster) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            if (poster != null) {
                metadata.addImage(new WebImage(Uri.parse(poster)));
            }
            // Sent as a buffered stream with autoplay on, so the receiver starts playing as soon
            // as it loads.
            MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            RemoteMediaClient client = session.getRemoteMediaClient();
            if (client != null) {
                client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
            }
        }

        void startPlayerActivity(MediaModel model, Media media) {
            // The player gets both the built model and the original media under separate extras.
            Intent intent = new Intent(presenter.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", model);
            intent.putExtra("movie", media);
            presenter.context.startActivity(intent);
        }

        // What the rewarded and web-view ads of the gate call once watched: the row's play goes on.
        public final void onRewarded(History history) {
            openHistory(history);
        }

        public final void onAdCompleted(History history) {
            openHistory(history);
        }

        public final void onAdCountdownFinished(History history) {
            openHistory(history);
        }

        /**
         * Past the gate: the title's details screen, which holds its play path, by its type.
         */
        public final void openHistory(History history) {
            // "serie" opens ValleVoActivity and "anime" the anime details screen. Any other type,
            // including null, opens the movie details, since equals on a literal is null-safe.
            Class<?> screen = "serie".equals(history.getType()) ? ValleVoActivity.class
                    : "anime".equals(history.getType()) ? AnimeDetailsActivity.class : MovieDetailsActivity.class;
            Intent intent = new Intent(presenter.context, screen);
            intent.putExtra("movie", history);
            presenter.context.startActivity(intent);
        }
    }

}
