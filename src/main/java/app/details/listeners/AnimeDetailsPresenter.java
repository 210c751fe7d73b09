/*
 * Lists the episodes of one anime season in a RecyclerView and routes each row's taps to playing,
 * downloading or casting. submitList fills the private episode list, and each created
 * CastSessionHandler fills its row, observes the resume record and installs click listeners. A
 * play tap passes the premium and ad gates, then a source is picked. The source's flags choose
 * between the embed screen, link resolution and the app's player. startPlayer launches the player
 * and records history off the main thread. The resume observer and the ad code cast context to
 * AnimeDetailsActivity, so another context makes them throw.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.bumptech.glide.Glide;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdStatus;
import app.bundles.CastHelper;
import app.databinding.ResumeBinding;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import app.sources.MediaSourceItem;
import app.ui.listeners.MediaLauncher;
import app.version.Version;
import comments.CommentAdapter;
import episodes.Episode;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediamodels.MediaModel;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;

/**
 * The episodes of the anime season picked in the seasons spinner: each row plays, downloads or
 * opens its menu, behind the login, premium and watch-an-ad gates.
 */
public class AnimeDetailsPresenter extends DetailsAdapter {

    public final String animeId;
    public final String seasonName;
    public final String seasonId;
    public final String seasonNumber;
    public final SharedPreferences preferences;
    public final AuthSession authManager;
    public final CommentRepository repository;
    public final String mediaTitle;
    /**
     * With 1, users whose premium status is not 1 get the premium dialog for both play and
     * download. With 0, play opens unless the watch-an-ad gate applies.
     */
    public final int premium;
    public final AuthSession tokenManager;
    public final String posterPath;
    public final String mediaKey;
    public final String imdbExternalId;
    public final DownloadHelper downloadHelper;

    public CommentAdapter commentAdapter;
    // The download record app.callbacks.MultiActionCallback kind 4 deletes.
    public com.calmenix.makkitvseries.data.local.entity.Download download;
    /**
     * These fields hold the last rewarded ad created for each network, which keeps the object
     * referenced while it shows. Each new unlock replaces it.
     */
    public MaxRewardedAd maxRewardedAd;
    public com.zenvovel.ads.rewarded.RewardedAd zenvovelRewardedAd;
    public RewardedAd rewardedAd;
    // The anime's screen, under the names the source listeners reach it by.
    public final AnimeDetailsActivity activity;
    /**
     * An alias of this, for listeners that read the presenter under this name.
     */
    public final AnimeDetailsPresenter observer = this;
    public final AnimeDetailsActivity this$0;

    /**
     * Owned by the adapter and exposed live through getEpisodes; submitList replaces its contents
     * in place.
     */
    private final List<Episode> episodes = new ArrayList<>();

    public AnimeDetailsPresenter(String animeId, String seasonName, String seasonId, String seasonNumber,
            SharedPreferences preferences, AuthSession authManager, SettingsRepository settingsRepository,
            CommentRepository repository, String mediaTitle, int premium, AuthSession tokenManager, Context context,
            String posterPath, Media media, String mediaKey, String imdbExternalId, DownloadHelper downloadHelper) {
        super(context, settingsRepository, media, authManager, repository);
        this.animeId = animeId;
        this.seasonName = seasonName;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.preferences = preferences;
        this.authManager = authManager;
        this.repository = repository;
        this.mediaTitle = mediaTitle;
        this.premium = premium;
        this.tokenManager = tokenManager;
        this.posterPath = posterPath;
        // Null when the context is not an AnimeDetailsActivity; the row code casts context
        // directly instead of using this field.
        this.activity = context instanceof AnimeDetailsActivity ? (AnimeDetailsActivity) context : null;
        this.this$0 = activity;
        this.mediaKey = mediaKey;
        this.imdbExternalId = imdbExternalId;
        this.downloadHelper = downloadHelper;
    }

    /**
     * A null list empties the adapter. Passing the very list that getEpisodes returned also ends
     * empty, because it is cleared before it is copied. notifyDataSetChanged then redraws every
     * row.
     */
    public void submitList(List<Episode> list) {
        episodes.clear();
        if (list != null) {
            episodes.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy: edits made through it change what rows show, and no
     * notify call follows them.
     */
    public List<Episode> getEpisodes() {
        return episodes;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @NonNull
    @Override
    public CastSessionHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches rows itself; attaching here as
        // well would add the row to the parent twice.
        ResumeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.episode_item, parent, false);
        return new CastSessionHandler(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CastSessionHandler holder, int position) {
        holder.bind(episodes.get(position), position);
    }

    /** After a watched ad that unlocked a download: the episode is handed to the downloads. */
    public static void openEpisode(AnimeDetailsPresenter presenter, Episode episode) {
        presenter.download(episode);
    }

    @Override
    public void download(Episode episode) {
        // No sources shows a toast, and one source downloads at once. Several sources open a
        // chooser of server names whose picked index maps straight back into videos; for example,
        // picking the second of three downloads videos.get(1).
        List<MediaSourceItem> videos = episode.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else if (videos.size() == 1) {
            download(videos.get(0));
        } else {
            String[] servers = new String[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(servers, (dialog, which) -> download(videos.get(which)))
                    .show();
        }
    }

    private void download(MediaSourceItem source) {
        DownloadHelper.startDownload(context, source.getLink(), source.getServer(), source.getHeader(), settingsRepository,
                source.getUserAgent());
    }

    /** Opens the app's player on the link of the episode's source at position. */
    public void startPlayer(int position, String link, Episode episode, MediaSourceItem source) {
        // seasonNumber is passed twice, and the episode id is passed both as given and as a
        // string. position is the source's index in the episode's videos, so loadSource passes -1
        // for a source not found there. The rating comes from MediaUtils parsing the vote average.
        MediaModel model = MediaModel.create(animeId, null, source.getServer(), "anime", mediaTitle, link,
                episode.getStillPath(), null, episode.getId(), seasonNumber, String.valueOf(episode.getId()), seasonId,
                episode.getName(), seasonNumber, position, episode.getTmdbId(), premium, source.getHls(), imdbExternalId,
                posterPath, episode.getHasRecap(), episode.getRecapStart(), mediaKey, media.getBackdropPath(),
                MediaUtils.parseRating(episode.getVoteAverage()), source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // These two keys hand the model and the Media to the player; renaming either breaks the
        // hand-off unless the player reads the new name.
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        context.startActivity(intent);

        // The anime's history row, as the player's own anime episode list records it: the screen's
        // resume bar reads it.
        History history = new History(animeId, animeId, posterPath, mediaTitle, media.getBackdropPath(), "");
        history.type = "anime";
        history.serieId = animeId;
        history.seasonId = seasonId;
        history.seasonNumber = seasonNumber;
        history.seasonName = seasonName;
        history.episodeId = String.valueOf(episode.getId());
        history.episodeName = episode.getName();
        history.episodeNumber = episode.getEpisodeNumber();
        // The insert runs on the io scheduler and is not awaited, so the player may open before
        // the row exists.
        Completable.fromAction(() -> repository.historyDao.insert(history)).subscribeOn(Schedulers.io()).subscribe();
    }


    @Override
    public void onSourceSelected(Episode episode, String link, MediaSourceItem source) {
        // Goes straight to the app's player, skipping the player sheet.
        loadSource(episode, link, source);
    }

    public void loadSource(Episode episode, String link, MediaSourceItem source) {
        // indexOf matches by equals; a source absent from the episode's videos gives position -1.
        startPlayer(episode.getVideos().indexOf(source), link, episode, source);
    }

    /** The player sheet on a source's link: VLC, MX Player, Web Video Caster or the app's player. */
    public void playSource(Episode episode, String link, MediaSourceItem source) {
        Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, gravity 80 is Gravity.BOTTOM and -1 is
        // MATCH_PARENT, so the sheet fills the window anchored to the bottom.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        // Each external player button hides the sheet after launching its app, while bt_close
        // dismisses it.
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            MediaLauncher.vlc(context, link, episode);
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            MediaLauncher.mxPlayer(context, link, episode);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            MediaLauncher.webCast(context, link, episode);
            dialog.hide();
        });
        // The app's player choice is handled by ExternalPlayerClickListener, which is handed the
        // source and the dialog as well as the link.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ExternalPlayerClickListener(this, episode, link, source, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The attributes are applied after show(), and the edits to params above take effect only
        // at this call.
        dialog.getWindow().setAttributes(params);
    }

    /** Hears a source's resolved links: the first, or the one the user picks, goes to the player sheet. */
    public static class PlaySourceListener implements CastHelper.CastCallback {
        public final AnimeDetailsPresenter presenter;
        public final Episode episode;
        public final List<MediaSourceItem> sources;
        /**
         * Selects from sources the item that travels with whichever link is played.
         */
        public final int index;

        public PlaySourceListener(AnimeDetailsPresenter presenter, Episode episode, List<MediaSourceItem> sources, int index) {
            this.presenter = presenter;
            this.episode = episode;
            this.sources = sources;
            this.index = index;
        }

        void play(String link) {
            presenter.playSource(episode, link, sources.get(index));
        }

        @Override
        public void onResult(ArrayList<Version> versions, boolean multiple) {
            // A single version, or a result that is not multiple, plays the first version's label
            // at once; versions must not be empty then, or get(0) throws. Otherwise the chooser
            // lists each version's value and plays the picked version's label.
            if (!multiple || versions.size() == 1) {
                play(versions.get(0).label);
                return;
            }
            CharSequence[] names = new CharSequence[versions.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = versions.get(i).value;
            }
            new AlertDialog.Builder(presenter.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> play(versions.get(which).label))
                    .show();
        }

        @Override
        public void onError() {
            // A failed resolve only shows a toast; nothing is retried.
            Toast.makeText(presenter.context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    /** The same, straight to the app's player. */
    public static class LoadSourceListener extends PlaySourceListener {
        public LoadSourceListener(AnimeDetailsPresenter presenter, Episode episode, List<MediaSourceItem> sources, int index) {
            super(presenter, episode, sources, index);
        }

        @Override
        void play(String link) {
            // loadSource skips the sheet and opens the app's player directly.
            presenter.loadSource(episode, link, sources.get(index));
        }
    }

    /** An episode row under the name the player sheets' listeners use; its adapter is owner. */
    public abstract class Holder extends DetailsAdapter.CastSessionHandler {
        /**
         * Gives listeners holding only a row a way back to the adapter.
         */
        public final AnimeDetailsPresenter owner = AnimeDetailsPresenter.this;

        protected Holder(ResumeBinding binding) {
            super(binding);
        }
    }

    /** One episode row: its resume bar, play and download buttons, and the menu behind a tap. */
    public final class CastSessionHandler extends Holder {

        public final AnimeDetailsPresenter presenter = AnimeDetailsPresenter.this;
        // The name the player-choice dialog's listeners reach the presenter under.
        public final AnimeDetailsPresenter outer = AnimeDetailsPresenter.this;

        // The resume record this row is currently observing.
        private LiveData<?> resumeData;

        public CastSessionHandler(ResumeBinding binding) {
            super(binding);
        }

        /**
         * The activity is the lifecycle owner, so the observation ends when the screen is
         * destroyed; context must be an AnimeDetailsActivity or the cast throws.
         */
        private <T> void observeResume(LiveData<T> data, Observer<? super T> listener) {
            resumeData = data;
            data.observe((AnimeDetailsActivity) context, listener);
        }

        void bind(Episode episode, int position) {
            // The title reads number, dash, name; for example, episode 3 named Pilot shows "3 -
            // Pilot".
            binding.eptitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
            binding.epoverview.setText(episode.getOverview());
            Glide.with(context).load(episode.getStillPath()).centerCrop().into(binding.epcover);
            // Holders are recycled, so the previous episode's resume record is dropped first;
            // otherwise its updates would keep writing into this row after it shows another
            // episode. removeObservers drops every observer registered for the activity on that
            // LiveData.
            if (resumeData != null) {
                resumeData.removeObservers((AnimeDetailsActivity) context);
                resumeData = null;
            }
            // Resume progress is observed only when offline resume is set to 1; nothing else in
            // bind resets the resume views.
            if (settingsRepository.getSettings().getResumeOffline() == 1) {
                observeResume(repository.resumeDao.getResumeById(episode.getId()),
                        new ResumeProgressListener(this, episode));
            }
            // The play button and the whole card get the same listener type with the same
            // arguments, so both taps act alike.
            binding.miniPlay.setOnClickListener(new StreamPlayClickListener(this, episode, position));
            binding.downloadEpisode.setOnClickListener(new DownloadClickListener(this, episode, position));
            binding.cardView.setOnClickListener(new StreamPlayClickListener(this, episode, position));
        }

        /** The premium and watch-an-ad gates in front of playing an episode. */
        public void startStreaming(Episode episode, int position) {
            // The checks run in order. No sources shows the no-stream dialog. Premium 1 with
            // status 1 plays. Ads-to-unlock on, premium not 1 and status 0 offers the unlock
            // dialog. Premium 0 with ads off or status 1 plays. Everything else, such as premium 1
            // with status 0, gets the premium dialog. For example, premium 0, ads on and status 0
            // reaches the unlock case.
            int status = AdStatus.getPremiumStatus(authManager);
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
            } else if (premium == 1 && status == 1) {
                openEpisodeAt(episode, position);
            } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && premium != 1 && status == 0) {
                showUnlockDialog(episode, position, true);
            } else if (premium == 0 && (settingsRepository.getSettings().getWatchAdsToUnlock() == 0 || status == 1)) {
                openEpisodeAt(episode, position);
            } else {
                DialogFactory.showPremiumDialog(context);
            }
        }

        /** The same gates in front of downloading an episode. */
        public void startDownload(Episode episode, int position) {
            // There is no empty-sources check here, because download(episode) toasts for that
            // case. Premium 1 without status 1 stops at the premium dialog. After that, the ad
            // gate applies to any premium value whenever status is 0.
            int status = AdStatus.getPremiumStatus(authManager);
            if (premium == 1 && status != 1) {
                DialogFactory.showPremiumDialog(context);
            } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && status == 0) {
                showUnlockDialog(episode, position, false);
            } else {
                download(episode);
            }
        }

        /**
         * Not cancelable, so only its three buttons close it. stream is carried through to the
         * reward listener and decides whether the reward plays or downloads.
         */
        private void showUnlockDialog(Episode episode, int position, boolean stream) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                // The ad is requested before the dialog goes away; the reward listener, not this
                // click, continues the play or download.
                showRewardedAd(episode, position, stream);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        // The rewarded ad of the configured network; its listener plays (stream) or downloads.
        private void showRewardedAd(Episode episode, int position, boolean stream) {
            String network = settingsRepository.getSettings().getRewardedNetwork();
            AnimeDetailsActivity activity = (AnimeDetailsActivity) context;
            // Admob, Facebook and Appodeal are matched by literal names, and AppLovin and Zenvovel
            // by string resources. The match is case-sensitive, and equals is called on the
            // non-null side, so a null or unknown network falls through to the toast.
            if ("Admob".equals(network)) {
                RewardedAd.load(activity, settingsRepository.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                        new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull RewardedAd ad) {
                                // Shown as soon as it loads, with the field keeping the loaded ad
                                // referenced.
                                rewardedAd = ad;
                                ad.show(activity, new RewardEarnedListener(CastSessionHandler.this, stream, episode, position));
                            }
                        });
            } else if (context.getString(R.string.applovin).equals(network)) {
                maxRewardedAd = MaxRewardedAd.getInstance(settingsRepository.getSettings().getApplovinRewardUnitId(), activity);
                maxRewardedAd.setListener(new MaxRewardedListener(this, stream, episode, position));
                maxRewardedAd.loadAd();
                maxRewardedAd.showAd();
            } else if (context.getString(R.string.zenvovel).equals(network)) {
                zenvovelRewardedAd = new com.zenvovel.ads.rewarded.RewardedAd(context, settingsRepository.getSettings().getZenvovelRewardUnitId());
                zenvovelRewardedAd.setListener(new RewardedAdListener(this, stream, episode, position));
                zenvovelRewardedAd.loadAd();
                zenvovelRewardedAd.showAd();
            } else if ("Facebook".equals(network)) {
                InterstitialAd ad = new InterstitialAd(context, settingsRepository.getSettings().getFacebookInterstitialUnitId());
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdCallback(this, ad, stream, episode, position)).build());
            } else if ("Appodeal".equals(network)) {
                // The callbacks are registered before show, so the reward event already has a
                // listener.
                Appodeal.setRewardedVideoCallbacks(new RewardedAdCallback(this, stream, episode, position));
                Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
            } else {
                Toast.makeText(context, R.string.no_ad_available, Toast.LENGTH_SHORT).show();
            }
        }

        /** Plays the episode: the user picks a server when the settings say so, else the first is taken. */
        @Override
        public void openEpisodeAt(Episode episode, int position) {
            // videos must be non-empty, which startStreaming checks before calling here. With the
            // dialog setting on and, for example, three sources, the picked row index is the
            // source index; otherwise source 0 plays.
            List<MediaSourceItem> videos = episode.getVideos();
            if (settingsRepository.getSettings().getSourceDialog() == 1 && videos.size() > 1) {
                String[] servers = new String[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    servers[i] = videos.get(i).getServer();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.source_quality)
                        .setCancelable(true)
                        .setItems(servers, (dialog, which) -> playSource(episode, which))
                        .show();
            } else {
                playSource(episode, 0);
            }
        }

        private void playSource(Episode episode, int index) {
            MediaSourceItem source = episode.getVideos().get(index);
            // Embed is checked first, so a source flagged both embed and supported host opens
            // EmbedActivity with only its link.
            if (source.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", source.getLink());
                context.startActivity(intent);
            } else if (source.getSupportedHosts() == 1) {
                // Each play makes a new CastHelper that replaces the stored one. Its callback is
                // set before resolve, so the resolved links reach QualitySelectionListener.
                castHelper = new CastHelper(context);
                castHelper.callback = new QualitySelectionListener(this, episode, index);
                castHelper.resolve(source.getLink());
            } else {
                startPlayer(index, source.getLink(), episode, source);
            }
        }

        public void startPlayer(int position, String link, Episode episode, MediaSourceItem source) {
            // Qualified with the outer class, because an unqualified call here would resolve to
            // this method itself and recurse until the stack overflows.
            AnimeDetailsPresenter.this.startPlayer(position, link, episode, source);
        }

        /**
         * This and the forwarders below give the listeners the names they call; the play ones all
         * end in the same player launch, and the cast ones in startCasting.
         */
        public void playStream(int position, String link, Episode episode, MediaSourceItem source) {
            startPlayer(position, link, episode, source);
        }

        public void onSourceSelected(int position, String link, Episode episode, MediaSourceItem source) {
            startPlayer(position, link, episode, source);
        }

        @Override
        public void castSource(Episode episode, CastSession session, String link) {
            startCasting(episode, session, link);
        }

        @Override
        public void playEmbedded(Episode episode, int position, String link) {
            // Falls back to the first source; a later source with an equal link replaces an
            // earlier match, so the last match wins. videos must not be empty.
            MediaSourceItem source = episode.getVideos().get(0);
            for (MediaSourceItem video : episode.getVideos()) {
                if (link.equals(video.getLink())) source = video;
            }
            // Qualified because the holder's own playSource overloads hide every outer method of
            // that name, including the three-argument sheet.
            AnimeDetailsPresenter.this.playSource(episode, link, source);
        }

        @Override
        public void playSource(int position, String link, Episode episode, MediaSourceItem source) {
            startPlayer(position, link, episode, source);
        }

        public void castEpisode(Episode episode, CastSession session, String link) {
            startCasting(episode, session, link);
        }

        // The quality choice's names for the player modes it picks between.
        public void playEpisode(Episode episode, int position, String link) {
            playEmbedded(episode, position, link);
        }

        public void playEpisodeStream(int position, String link, Episode episode, MediaSourceItem source) {
            startPlayer(position, link, episode, source);
        }

        /** A resolved episode link's qualities: the picked one is cast or played by the quality choice. */
        public final class CastSessionListener implements CastHelper.CastCallback {
            public final CastSessionHandler handler = CastSessionHandler.this;
            public final Episode episode;
            public final int index;

            public CastSessionListener(Episode episode, int index) {
                this.episode = episode;
                this.index = index;
            }

            @Override
            public void onResult(ArrayList<Version> versions, boolean multiple) {
                // Unlike PlaySourceListener, the chooser opens even for a single version.
                // QualityChoiceListener receives the versions and the source index to act on the
                // pick.
                CharSequence[] qualities = new CharSequence[versions.size()];
                for (int i = 0; i < qualities.length; i++) {
                    qualities[i] = versions.get(i).value;
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme).setTitle(R.string.select_qualities).setCancelable(true)
                        .setItems(qualities, new app.listeners.QualityChoiceListener(this, episode, versions, index)).show();
            }

            @Override
            public void onError() {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        public void startCasting(Episode episode, CastSession session, String link) {
            // The link serves as the Cast content id and is played as a buffered stream with
            // autoplay; the session must have a remote media client.
            MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).build();
            session.getRemoteMediaClient().load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
        }
    }

}
