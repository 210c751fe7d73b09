/*
 * Base adapter holding the state the featured carousel's card listeners share: the services the
 * home feed sets, the alias fields LoginFormContainer.link() fills from them, and the per-play
 * fields the listeners write. Its nested MediaActionHandler holds the card's play logic. A play
 * method picks a source list by the kind of title, chooseSource shows the servers in a dialog, and
 * the tapped index goes to a kind-specific pick listener. Those listeners end in startPlayback,
 * playWithLink, openPlayerChooser, playDirect or castMedia. The small nested holder classes carry
 * the card, and sometimes the title and cast session, into resolver, ad and My List callbacks.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.dialogs2.MultiActionClickListener;
import app.home.AdController2;
import app.repository.AuthRepository;
import app.sources.MediaSourceItem;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaLauncher;
import app.ui.listeners.SimpleDismissListener;
import app.version.Version;

import com.applovin.impl.qu_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zenvovel.ads.rewarded.RewardedAd;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import episodes.Episode;
import mediamodels.MediaModel;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The featured carousel under the names its listeners reach it by: LoginFormContainer extends it,
 * and its card holder (LoginFormContainer.ClickListener) extends the holder types below.
 */
public abstract class MediaDetailFragment extends RecyclerView.Adapter<LoginFormContainer.ClickListener> {
    /**
     * getItemCount counts this list and onBindViewHolder reads it; null means an empty carousel.
     */
    public List<Featured> items;
    // A narrowed view of items; none while the whole list shows (MultiCaseObserver case 3 clears it).
    public List<Featured> filteredItems;
    /**
     * Every dialog, toast, image load and intent of a card goes through this context, so it must
     * be set before rows bind. The activities started from it get no FLAG_ACTIVITY_NEW_TASK, so it
     * needs to be an Activity context.
     */
    public Context context;
    public SharedPreferences preferences;
    public CommentRepository commentRepository;
    public AuthSession sessionManager;
    public SettingsRepository settingsRepository;
    public AuthSession authSession;
    public ApiClient apiClient;
    public AuthRepository authRepository;
    public AdController2 homeFragment;
    public CommentRepository mediaCache;
    public boolean isFavorite;
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The card listeners read the carousel's services under these names: LoginFormContainer.link()
    // makes each hold what the home feed set.
    // Read through this type, settings is the session whose plan the streaming card checks; through
    // LoginFormContainer, the app's settings.
    public AuthSession settings;
    public SettingsRepository settingsManager;
    public SettingsRepository remoteConfig;
    public SettingsRepository appSettings;
    public AuthSession authManager;
    public AuthSession accountManager;
    public AuthSession premiumManager;
    public AuthSession playbackNotifier;
    public SharedPreferences sharedPreferences;
    public Context activity;
    public AuthRepository watchlistRepository;
    public CommentRepository mediaRepository;
    /**
     * Null until link() runs with a context; after that, both hold the one CastHelper it creates.
     */
    public CastHelper castHelper;
    public CastHelper subtitleLoader;

    // Per-play state the card listeners keep on the carousel under their own names.
    public CountDownTimer countDownTimer;
    public CountDownTimer adTimer;
    public CountDownTimer webviewTimer;
    public boolean adWebViewLoaded;
    public boolean inMyList;
    public boolean isLoggedIn;
    /**
     * startPlayback replaces this on every play, so it holds the last title launched from any card
     * of this carousel.
     */
    public MediaModel mediaModel;
    public MediaModel mediaKey;
    /**
     * playWithLink's counterpart of mediaModel, replaced on every episode play.
     */
    public MediaModel playerMedia;
    public MediaModel playbackRequest;
    public MediaModel playbackKey;
    public String genre;
    public String genreName;
    public String mediaGenre;
    public String mediaExtra;
    public String mediaType;
    public String title;
    public String serverHost;
    public String userToken;
    public Animes watchlistItem;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Built once by link(), together with the CastHelper.
     */
    public Dialog loader;

    /** The card holder as the play and ad listeners name it; its fields are the carousel under their names. */
    public abstract static class MediaActionHandler extends RecyclerView.ViewHolder {
        /**
         * Static, so every card holder in the process shares one value rather than keeping its
         * own.
         */
        public static int requestCode;
        public static int initState;
        public final LoginFormContainer container;
        public final LoginFormContainer outer;
        public final LoginFormContainer owner;
        public final LoginFormContainer fragment;
        public final LoginFormContainer parent;
        public final LoginFormContainer host;

        public MediaActionHandler(LoginFormContainer container, @NonNull View itemView) {
            super(itemView);
            this.container = container;
            // All six aliases name the same carousel, so listeners written against any of them
            // read and write the same state.
            outer = owner = fragment = parent = host = container;
        }

        /** The title's own sources when it has them (a movie), else its first episode's (a series). */
        public final void startStream(Media media) {
            // A non-empty videos list marks a movie. A null or empty list goes to the series path,
            // which shows the no-stream dialog itself when there is no first episode with sources.
            if (media.getVideos() != null && !media.getVideos().isEmpty()) {
                playMovie(media);
            } else {
                playSerie(media);
            }
        }

        public final void startStreaming(Media media) {
            playStreaming(media);
        }

        public final void playMedia(Media media) {
            playAnime(media);
        }

        /**
         * openMedia and the load* methods below are further names for the same play paths.
         */
        public final void openMedia(Media media) {
            startStream(media);
        }

        public final void playMovie(Media media) {
            // Each play path builds its pick listener before the dialog opens. The listener later
            // receives the tapped row's index, which is the source's index in the list passed
            // here.
            chooseSource(media, media.getVideos(), new StreamChoiceClickListener(this, media, qu_2.c(container.context)));
        }

        public final void playSerie(Media media) {
            // The cast holds for holders made by LoginFormContainer.onCreateViewHolder; a handler
            // of any other subclass would throw ClassCastException here.
            chooseSource(media, firstEpisodeVideos(media), new StreamServerClickListener((LoginFormContainer.ClickListener) this, media, qu_2.c(container.context)));
        }

        public final void playAnime(Media media) {
            // Anime and series both take their sources from the first episode and differ only in
            // the pick listener.
            chooseSource(media, firstEpisodeVideos(media), new StreamChoiceClickListener2(this, media, qu_2.c(container.context)));
        }

        public final void playStreaming(Media media) {
            // Streaming titles, like movies, use the title's own videos.
            chooseSource(media, media.getVideos(), new ServerPickClick((LoginFormContainer.ClickListener) this, media, qu_2.c(container.context)));
        }

        public final void loadMovie(Media media) {
            playMovie(media);
        }

        public final void loadSerie(Media media) {
            playSerie(media);
        }

        public final void loadAnime(Media media) {
            playAnime(media);
        }

        public final void loadStreaming(Media media) {
            playStreaming(media);
        }

        private static List<MediaSourceItem> firstEpisodeVideos(Media media) {
            // Only season 0, episode 0 is searched. A title whose first season has no episodes
            // yields null, and so the no-stream dialog, even if a later season has some.
            if (media.getSeasons() == null || media.getSeasons().isEmpty() || media.getSeasons().get(0).getEpisodes() == null
                    || media.getSeasons().get(0).getEpisodes().isEmpty()) {
                return null;
            }
            return media.getSeasons().get(0).getEpisodes().get(0).getVideos();
        }

        private void chooseSource(Media media, List<MediaSourceItem> sources, android.content.DialogInterface.OnClickListener pick) {
            // Null and empty lists both end in the no-stream dialog, and the pick listener is
            // never called.
            if (sources == null || sources.isEmpty()) {
                DialogFactory.showNoStreamDialog(container.context);
                return;
            }
            // Rows are the server names in source order, so dialog row i is source i. Two sources
            // with the same server name appear twice but stay apart by index.
            String[] servers = new String[sources.size()];
            for (int i = 0; i < servers.length; i++) {
                servers[i] = sources.get(i).getServer();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(container.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            // A row tap closes the list dialog. Because the dialog is cancelable, back or an
            // outside tap closes it without calling pick.
            builder.setItems(servers, pick);
            builder.show();
        }

        /** The app's own player on a link of the title's source at index. */
        public final void startPlayback(int index, Media media, String link) {
            // index addresses media.getVideos(); a value outside it throws before anything is
            // stored.
            MediaSourceItem source = media.getVideos().get(index);
            // The first genre's name, or null when the title has none.
            String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
            // Stored on the carousel before the intent is built, so mediaModel is set even if
            // starting the activity fails.
            container.mediaModel = MediaModel.create(media.getId(), null, source.getServer(), "0", media.getTitle(), link,
                    media.getBackdropPath(), null, null, null, null, null, null, null, null, media.getTmdbId(),
                    media.getPremium(), source.getHls(), media.getImdbExternalId(), media.getPosterPath(),
                    media.getHasRecap(), media.getRecapStart(), genre, media.getBackdropPath(), media.getVoteAverage(),
                    source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
            Intent intent = new Intent(container.context, EasyPlexMainPlayer.class);
            // This is the same extra key playWithLink uses for its model.
            intent.putExtra("easyplex_media_key", container.mediaModel);
            container.context.startActivity(intent);
        }

        public final void loadMediaStream(int index, Media media, String link) {
            startPlayback(index, media, link);
        }

        /** The player sheet for a picked source: VLC, MX Player, Web Video Caster or the app's player. */
        public final void openPlayerChooser(Media media, String link, String quality, MediaSourceItem source) {
            Context context = container.context;
            Dialog dialog = new Dialog(context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is pinned to the bottom
            // and fills the window.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // Each option launches its player with the picked link and then hides the sheet; only
            // the close button goes through SimpleDismissListener.
            dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
                MediaLauncher.vlc(context, link, media, source);
                dialog.hide();
            });
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
                MediaLauncher.mxPlayer(context, link, media, source);
                dialog.hide();
            });
            dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
                MediaLauncher.webCast(context, link, media);
                dialog.hide();
            });
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
                // source must be an element of media.getVideos(), since startPlayback reads the
                // source at its index there.
                startPlayback(media.getVideos().indexOf(source), media, link);
                dialog.hide();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        // Nothing waits on the carousel's interstitial: a card plays on its own tap.
        public final void onDismissed() {
        }

        /**
         * Hands the link to EmbedActivity under the "link" extra, without building a model.
         */
        public final void playDirect(String link) {
            Intent intent = new Intent(container.context, com.calmenix.makkitvseries.ui.player.activities.EmbedActivity.class);
            intent.putExtra("link", link);
            container.context.startActivity(intent);
        }

        /** Loads the link on the connected Cast receiver; without one nothing is cast. */
        public final void castMedia(Media media, CastSession session, String link) {
            // Without a session or a remote client the method returns quietly: no message is shown
            // and nothing plays locally.
            RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
            if (client == null) {
                return;
            }
            // Every title is sent as a movie, series included. The displayed title falls back to
            // getName() when getTitle() is null.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, media.getTitle() != null ? media.getTitle() : media.getName());
            // The link itself is the content id, loaded as a buffered stream that starts playing
            // on arrival.
            MediaInfo mediaInfo = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build());
        }

        public final void castMediaLink(Media media, String link) {
            // Takes its session from the same call the play paths give their pick listeners.
            castMedia(media, qu_2.c(container.context), link);
        }

        /**
         * The episode argument is not read; only media and link reach the receiver.
         */
        public final void castStream(Episode episode, CastSession session, String link, Media media) {
            castMedia(media, session, link);
        }

        public final void startCasting(Episode episode, CastSession session, String link, Media media) {
            castMedia(media, session, link);
        }

        /** The unlock sheet: a rewarded ad of the configured network (then play by type), or close. */
        public static void showRewardedAds(Media media, String type, MediaActionHandler handler) {
            // Static, so ad listeners can open the sheet with only the handler. The watch button's
            // listener also receives the dialog, the title and the type, so it can close the sheet
            // itself.
            Dialog dialog = new Dialog(handler.container.context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_subscribe, false), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            // Same bottom-pinned, full-size layout as the player sheet.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new MultiActionClickListener(handler, media, type, dialog, 3));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * showRewardedAd and unlockWithAd are other names for showRewardedAds.
         */
        public static void showRewardedAd(Media media, String type, MediaActionHandler handler) {
            showRewardedAds(media, type, handler);
        }

        public static void unlockWithAd(Media media, String type, MediaActionHandler handler) {
            showRewardedAds(media, type, handler);
        }

        /** A resolved quality of the title's source at index plays in the app's player. */
        public static void playStream(MediaActionHandler handler, Media media, String link, String name, int index) {
            // name is not read. index must address media.getVideos(), as startPlayback requires.
            handler.startPlayback(index, media, link);
        }

        public static void playWithQuality(MediaActionHandler handler, Media media, String link, String name, int index) {
            handler.startPlayback(index, media, link);
        }

        /** A resolved link of an episode's source plays in the app's player. */
        public static void playWithLink(MediaActionHandler handler, String link, Episode episode, Media media, MediaSourceItem source) {
            // episode is not read. The model is built from media and source, with media.getName()
            // as its title, where startPlayback uses getTitle().
            String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
            // Stored in playerMedia, so mediaModel keeps the last movie play untouched.
            handler.container.playerMedia = MediaModel.create(media.getId(), null, source.getServer(), "1", media.getName(), link,
                    media.getBackdropPath(), null, null, null, null, null, null, null, null, media.getTmdbId(),
                    media.getPremium(), source.getHls(), media.getImdbExternalId(), media.getPosterPath(),
                    media.getHasRecap(), media.getRecapStart(), genre, media.getBackdropPath(), media.getVoteAverage(),
                    source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
            Intent intent = new Intent(handler.container.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", handler.container.playerMedia);
            handler.container.context.startActivity(intent);
        }
        /** The resolver's answer for a series source: its qualities, each cast or played by the chooser. */
        public static class StreamOptionsHolder implements CastHelper.CastCallback {
            public final MediaActionHandler handler;
            public final LoginFormContainer.ClickListener clickListener;
            // The name the web-cast choice reads the same holder under.
            public final LoginFormContainer.ClickListener listener;
            public final CastSession castSession;
            public final Media media;
            public final int index;

            public StreamOptionsHolder(MediaActionHandler handler, CastSession castSession, Media media, int index) {
                this.handler = handler;
                // Both names hold the handler cast to LoginFormContainer.ClickListener; any other
                // handler type throws here.
                this.clickListener = (LoginFormContainer.ClickListener) handler;
                this.listener = clickListener;
                this.castSession = castSession;
                this.media = media;
                this.index = index;
            }

            @Override
            public void onResult(ArrayList<Version> versions, boolean multiple) {
                // The multiple flag is not read, so even a single version goes through the quality
                // list. CastOptionClickListener gets the same versions list, so the tapped row's
                // index picks the version.
                showQualities(handler.container.context, versions, new CastOptionClickListener(this, castSession, media, versions, index));
            }

            @Override
            public void onError() {
                // A failed resolution shows only a generic toast, and no chooser opens.
                Toast.makeText(handler.container.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /** The name the anime source chooser builds the resolver's callback under. */
        public static class SourceDialogContext extends app.ui.media.SourceDialogContext {
            public SourceDialogContext(MediaActionHandler handler, CastSession castSession, Media media, int index, String title,
                    String quality, Integer seasonNumber, String serverName, String host, String imageUrl, String subtitle,
                    String referer, String episodeTitle, String userAgent, Integer startPosition, Integer duration, float speed) {
                // Passes every argument straight to the base class.
                super(handler, castSession, media, index, title, quality, seasonNumber, serverName, host, imageUrl, subtitle,
                        referer, episodeTitle, userAgent, startPosition, duration, speed);
            }
        }

        static void showQualities(Context context, ArrayList<Version> versions, android.content.DialogInterface.OnClickListener pick) {
            // No versions means the no-stream dialog instead of an empty list.
            if (versions == null || versions.isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
                return;
            }
            String[] qualities = new String[versions.size()];
            for (int i = 0; i < qualities.length; i++) {
                // Rows show each version's value in list order, so row i is always version i.
                qualities[i] = versions.get(i).value;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualities, pick);
            builder.show();
        }

        /** The card as the player listeners of a source pick reach it. */
        public static class OwnerRef {
            public final MediaActionHandler owner;
            public final LoginFormContainer.ClickListener outer;

            public OwnerRef(MediaActionHandler owner) {
                this.owner = owner;
                // outer is owner cast to the concrete holder; any other handler type throws
                // ClassCastException here.
                this.outer = (LoginFormContainer.ClickListener) owner;
            }
        }

        public static class ClickOptionsHolder extends ClickOwnerRef {
            public ClickOptionsHolder(MediaActionHandler owner) {
                super(owner);
            }
        }

        /** The card and the title whose My List entry is being changed. */
        public static class WatchlistHandler extends ClickOwnerRef {
            public final Media media;

            public WatchlistHandler(MediaActionHandler owner, Media media) {
                super(owner);
                this.media = media;
            }
        }

        public static class RemoveWatchlistHandler {
            public final MediaActionHandler owner;

            public RemoveWatchlistHandler(MediaActionHandler owner) {
                this.owner = owner;
            }
        }
    }

    /**
     * The holder type the adapter is declared over; LoginFormContainer.ClickListener is its
     * concrete subclass.
     */
    public abstract static class ClickListener extends MediaActionHandler {
        public ClickListener(LoginFormContainer container, @NonNull View itemView) {
            super(container, itemView);
        }
    }
}
