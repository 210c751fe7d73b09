/*
 * Declares the shared state and play routing for the latest-episode row. The adapter fields hold
 * the ad instances, services and per-flow values, while the holder chain from AdHost down to
 * EpisodeActions funnels many entry names into a few paths. Series episodes go to the holder's
 * loadEpisodeLinks, and anime episodes fetch their details on an IO thread and hand them to
 * EpisodeStreamObserver on the main thread. A ready link goes to the player chooser, the in-app
 * player, showDownloadOptions or casting. link() must run before the adapter's services are read,
 * and playAnime calls it first.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.core.ConversionUtils;
import app.home.MultiActionClickListener;
import app.ui.listeners.SimpleDismissListener;

import com.applovin.impl.qu_2;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.zenvovel.ads.rewarded.RewardedAd;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * The latest-episode row under the names its listeners reach it by: EpisodesAdapter extends it, and
 * its card holder (EpisodesAdapter.EpisodeViewHolder) extends the holder types below, so each name
 * is the one adapter and the one holder.
 */
public abstract class EpisodeFragment extends RecyclerView.Adapter {
    /**
     * One slot per ad network; resumeAfterAd clears the AdMob slot before requesting a
     * replacement.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd googleRewardedAd;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public Context context;
    public SettingsRepository settings;

    // The home feed hands the row its list and services under these names, the listeners read some
    // of them under others: EpisodesAdapter.link() makes each name hold the one value.
    public List<LatestEpisodes> items;
    public CommentRepository commentRepository;
    public AuthSession sessionManager;
    public AuthSession authSession;
    public ApiClient apiClient;
    public SettingsRepository settingsRepository;
    public SettingsRepository settingsManager;
    public SettingsRepository config;
    public AuthSession premiumManager;
    public AuthSession authManager;
    // The name the anime row's play checks read the premium state under.
    public AuthSession statusManager;

    // Per-flow state the listeners keep on the row under their own names.
    public com.google.android.gms.ads.rewarded.RewardedAd fullScreenAd;
    public RewardedAd zenvovelAd;
    public RewardedAd rewardedAds;
    public String episodeName;
    public CountDownTimer timer;
    public boolean webViewLoaded;
    public String streamUrl;
    public Integer currentEpisodeId;

    /** The card holder as the ad listeners name it; its fields are the adapter under their names. */
    public abstract class AdHost extends RecyclerView.ViewHolder {
        public static int initState;
        /**
         * The outer adapter is cast when the holder is constructed, so a holder built inside any
         * adapter that is not an EpisodesAdapter fails with ClassCastException.
         */
        public final EpisodesAdapter owner = (EpisodesAdapter) EpisodeFragment.this;
        /**
         * Every alias below is the same final reference as owner, so code reading any of these
         * names reaches the one adapter.
         */
        public final EpisodesAdapter outer = owner;
        public final EpisodesAdapter adapter = owner;
        public final EpisodesAdapter presenter = owner;
        public final EpisodesAdapter fragment = owner;
        public final EpisodesAdapter parent = owner;
        // The name the streaming screen's dialog listener reads the row by.
        public final EpisodesAdapter this$0 = owner;

        public AdHost(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Implemented by the concrete holder; playSerie and every series alias end here.
         */
        public abstract void loadEpisodeLinks(LatestEpisodes episode, int position);

        /**
         * Implemented by the concrete holder; every in-app path below, static or not, ends here.
         */
        public abstract void openEasyPlexPlayer(int position, LatestEpisodes episode, String link);

        public abstract void loadRewardedAd();

        /** A series episode plays from its stream links, fetched by the card. */
        public final void playSerie(LatestEpisodes episode, int position) {
            // All series entry names, the reward callbacks included, funnel through this one call,
            // so how a series plays is decided in loadEpisodeLinks alone.
            loadEpisodeLinks(episode, position);
        }

        public final void loadSerieStream(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        public final void openSerieEpisode(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        public final void playSerieEpisode(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        public final void playEpisode(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        /** After a rewarded ad: the series episode plays from its links, any other from its details. */
        public final void loadSerieEpisode(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        public final void loadEpisode(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void onRewardEarned(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void onRewardedSeries(LatestEpisodes episode, int position) {
            playSerie(episode, position);
        }

        public final void onRewardedEpisode(LatestEpisodes episode) {
            playAnime(episode);
        }

        /** An anime episode plays from its details, which say how (embed, resolve, cast, player). */
        public final void playAnime(LatestEpisodes episode) {
            // link() runs first so that repository and settings are filled before the next line
            // reads them.
            owner.link();
            // The request runs on an IO thread and its result arrives on the main thread, where
            // EpisodeStreamObserver can touch views; because of the cast, only holders that extend
            // EpisodeActions may call this.
            owner.repository.api.getAnimeEpisodeDetails(String.valueOf(episode.getEpisodeId()), owner.settings.getSettings().getApiKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EpisodeStreamObserver((EpisodeActions) this, episode));
        }

        public final void loadStream(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void openEpisode(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void openEpisodeDirect(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void playEpisode(LatestEpisodes episode) {
            playAnime(episode);
        }

        /** The anime row's play checks end here: the episode plays from its details. */
        public final void startStream(LatestEpisodes episode) {
            playAnime(episode);
        }

        public final void playEpisodeStream(int position, LatestEpisodes episode, String link) {
            // Casts to the concrete holder, so calling this on any other AdHost subclass throws
            // ClassCastException.
            EpisodesAdapter.EpisodeViewHolder.showPlayerChooser((EpisodesAdapter.EpisodeViewHolder) this, episode, position, link);
        }

        public final void loadLatestEpisodeStream(int position, LatestEpisodes episode, String link) {
            playEpisodeStream(position, episode, link);
        }

        public final void loadEpisodeStream(int position, LatestEpisodes episode, String link) {
            playEpisodeStream(position, episode, link);
        }

        /** The player sheet's in-app choice. */
        public final void onEpisodeSelected(int position, LatestEpisodes episode, String link) {
            // Keeps the row position the caller passed, unlike the static in-app paths below,
            // which pass 0.
            openEasyPlexPlayer(position, episode, link);
        }

        /** The admob ad is spent once dismissed: the next one is requested. */
        public final void resumeAfterAd() {
            // From here until something is stored again, the field reads null rather than the
            // dismissed ad.
            owner.googleRewardedAd = null;
            loadRewardedAd();
        }

        /** The watch-to-unlock sheet: a rewarded ad of the configured network, Go Pro, or close. */
        public final void showRewardedAd(int position, LatestEpisodes episode, String type) {
            // The dialog is built on the adapter's stored context.
            Dialog dialog = new Dialog(owner.context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_subscribe, false), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            // These edits go to the params object the helpers returned and reach the window only
            // at setAttributes, after show.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // The watch button gets what it needs to resume this play after the ad: the holder,
            // the episode, the row position, the type and the dialog itself.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener2(this, episode, position, type, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(3, this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 0));
            dialog.show();
            // Set after show(), so the params adjusted above become the window's final attributes.
            dialog.getWindow().setAttributes(params);
        }

        public static void castEpisode(AdHost host, LatestEpisodes episode, String link) {
            // Casts to the concrete holder and passes a value computed from the row's context
            // along with the link to cast.
            EpisodesAdapter.EpisodeViewHolder.castEpisode((EpisodesAdapter.EpisodeViewHolder) host, episode, qu_2.c(host.owner.context), link);
        }

        public static void startCasting(AdHost host, LatestEpisodes episode, String link) {
            castEpisode(host, episode, link);
        }

        /** The in-app player, for callers that have already passed the player choice. */
        public static void playEpisodeLocally(AdHost host, LatestEpisodes episode, String link) {
            // Position is always 0 on this path, whatever row the episode sits in.
            host.openEasyPlexPlayer(0, episode, link);
        }

        public static void startStreaming(AdHost host, LatestEpisodes episode, String link) {
            playEpisodeLocally(host, episode, link);
        }

        public static void playDirect(AdHost host, LatestEpisodes episode, String link) {
            playEpisodeLocally(host, episode, link);
        }

        /** The chooser's in-app entry: the episode's own link. */
        public static void startEpisode(AdHost host, LatestEpisodes episode, String type) {
            // The link played is the episode's own, not one supplied by the caller.
            playEpisodeLocally(host, episode, episode.getLink());
        }

        /** A quality the resolver found goes through the card's player choice. */
        public static void startStream(AdHost host, LatestEpisodes episode, String link) {
            // Goes through the player choice with position 0, so the sheet's in-app choice then
            // opens the player at position 0.
            host.playEpisodeStream(0, episode, link);
        }

        public static void playEpisode(AdHost host, LatestEpisodes episode, String link) {
            startStream(host, episode, link);
        }

        public static void onQualitySelected(AdHost host, LatestEpisodes episode, String link) {
            startStream(host, episode, link);
        }

        /** A source the episode's chooser picked goes through the card's player choice. */
        public static void startLatestEpisode(AdHost host, LatestEpisodes episode, String link) {
            startStream(host, episode, link);
        }

        /** A link that needs resolving goes through the resolver, then the card's player choice. */
        public static void playResolved(AdHost host, LatestEpisodes episode) {
            // Hands the episode's stored link to showDownloadOptions; nothing on this path plays
            // it directly.
            EpisodesAdapter.EpisodeViewHolder.showDownloadOptions((EpisodesAdapter.EpisodeViewHolder) host, episode, episode.getLink());
        }
    }

    /**
     * Adds only a constructor; each level of the chain is a name the one holder answers to, and
     * EpisodeActions at the end is the type playAnime casts to for EpisodeStreamObserver.
     */
    public abstract class EpisodeActionHelper extends AdHost {
        public EpisodeActionHelper(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract class EpisodeController extends EpisodeActionHelper {
        public EpisodeController(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract class EpisodeActions extends EpisodeController {
        public EpisodeActions(@NonNull View itemView) {
            super(itemView);
        }
    }
}
