/*
 * Shows one latest episode passed in the "episode" extra and plays or downloads it. Play goes
 * through DetailsActionClickListener case 2 and ends in playEpisode, either directly or after the
 * ten-second Countdown. playEpisode sends links that need resolving to CastHelper, with
 * EpisodePlayerCallback receiving the result. Other links go straight to playStream, which opens
 * EasyPlexMainPlayer and writes a History row on the io scheduler. A rewarded ad is loaded at
 * start and kept in rewardedAd. Pending inserts and the timer are stopped in onDestroy.
 */
package com.calmenix.makkitvseries.ui.vallevo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import javax.inject.Inject;

import ads.DetailsActionClickListener;
import app.bundles.CastHelper;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DownloadHelper;
import app.vallevo.dialogs.EpisodePlayerCallback;
import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediamodels.MediaModel;
import prefs.AuthSession;
import repositories.CommentRepository;
import settings.SettingsRepository;

/**
 * One latest episode, opened from a latest-episodes row: its picture, title and story, Play through
 * the episode checks, and its download.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_SPACING = 0;
    public static final int DEFAULT_VALUE = 0;

    @Inject
    public SettingsRepository settingsManager;

    @Inject
    public AuthSession authManager;

    @Inject
    public CommentRepository mediaRepository;

    public LatestEpisodes episode;
    /**
     * Stays null until an ad has loaded.
     */
    public RewardedAd rewardedAd;
    public CountDownTimer countDownTimer;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so settingsManager is set before loadRewardedAd
        // and the download button use it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode_details);
        // The extra must be present: every line below reads from episode and would throw if it
        // were missing.
        episode = getIntent().getParcelableExtra("episode");
        // The series name, season, episode number and episode name combine, so "Show" with season
        // 1, episode 3, "Pilot" gives "Show : S01E3 : Pilot".
        String title = episode.getName() + " : S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        ((TextView) findViewById(R.id.episodeTitle)).setText(title);
        ((TextView) findViewById(R.id.episodeOverview)).setText(episode.getTvShowName());
        ((RatingBar) findViewById(R.id.ratingBar)).setRating(episode.getVoteAverage() / 2);
        Glide.with(this).load(episode.getImageUrl()).centerCrop().into((ImageView) findViewById(R.id.episodeImage));
        findViewById(R.id.playButton).setOnClickListener(new DetailsActionClickListener(this, episode, 2));
        // The download uses the episode's own link, header and user agent, not a resolved link.
        findViewById(R.id.downloadButton).setOnClickListener(v ->
                DownloadHelper.startDownload(this, episode.getLink(), episode.getName(), episode.getHeader(), settingsManager, episode.getUserAgent()));
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        // The load starts at once so that an ad may be ready by the time Play is pressed.
        loadRewardedAd();
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a history insert that has not finished.
        disposables.clear();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public final void loadRewardedAd() {
        // A new load starts only while no ad is held. A failed load leaves rewardedAd null, so the
        // next call tries again.
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                }
            });
        }
    }

    /**
     * The ad was closed: the next one is loaded for a later Play.
     */
    public final void continueAfterAd() {
        // Reloads through loadRewardedAd, so nothing new is loaded while rewardedAd still holds an
        // ad.
        loadRewardedAd();
    }

    /**
     * The episode passed its checks: a link that needs resolving goes to the resolver first.
     */
    public final void playEpisode(LatestEpisodes episode) {
        // Only the value 1 sends the link to the resolver; any other value plays the link as
        // stored.
        if (episode.getNeedsResolve() == 1) {
            CastHelper helper = new CastHelper(this);
            // The resolver key is static on CastHelper and is set only when settings hold one and
            // the d0_2.f check on settingsManager is false. Otherwise it keeps whatever value it
            // had before.
            if (settingsManager.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(settingsManager)) {
                CastHelper.resolverKey = settingsManager.getSettings().getResolverKey();
            }
            CastHelper.baseUrl = AppConfig.baseUrl;
            // The callback is set before resolve() starts, so the resolved link reaches
            // EpisodePlayerCallback together with this episode.
            helper.callback = new EpisodePlayerCallback(this, episode);
            helper.resolve(episode.getLink());
        } else {
            playStream(episode, episode.getLink());
        }
    }

    /**
     * Opens the player on the link and records the episode in the history.
     */
    public final void playStream(LatestEpisodes episode, String link) {
        // Unlike the screen title, this one leaves out the series name: season 1, episode 3,
        // "Pilot" gives "S01E3 : Pilot".
        String title = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // The link passed in is used, so a resolved link replaces the stored one here. The series
        // id, the episode id and type "1" go in as strings.
        intent.putExtra("easyplex_media_key", MediaModel.create(String.valueOf(episode.getSerieId()), null, episode.getBackdropPath(), "1",
                title, link, episode.getImageUrl(), null, episode.getEpisodeId(), episode.getSeasonNumber(),
                String.valueOf(episode.getEpisodeId()), String.valueOf(episode.getSerieId()), episode.getEpisodeName(),
                episode.getReleaseYear(), 0, String.valueOf(episode.getEpisodeId()), episode.getPremium(), episode.getHls(),
                episode.getImdbExternalId(), episode.getImageUrl(), episode.getHasRecap(), episode.getSkipRecapStart(),
                episode.getMediaKey(), episode.getName(), episode.getVoteAverage(), episode.getDrmUuid(), episode.getDrmLicenseUri(), 0));
        // The player starts before the history row is written, so the insert never delays
        // playback.
        startActivity(intent);

        History history = new History(String.valueOf(episode.getSerieId()), String.valueOf(episode.getSerieId()), episode.getImageUrl(), title, episode.getBackdropPath(), "");
        // The type, series and episode fields are set after construction to mark this row as an
        // episode of a series.
        history.type = "1";
        history.serieId = String.valueOf(episode.getSerieId());
        history.serieName = episode.getName();
        history.episodeId = String.valueOf(episode.getEpisodeId());
        history.episodeName = episode.getEpisodeName();
        history.episodeNumber = episode.getEpisodeNumber();
        history.seasonNumber = episode.getSeasonNumber();
        // The insert runs on the io scheduler and is added to disposables, so onDestroy can cancel
        // it if it is still pending.
        disposables.add(new CompletableFromAction(() -> mediaRepository.historyDao.insert(history))
                .subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * The web ad's ten seconds: Play follows when they run out.
     */
    public static final class Countdown extends CountDownTimer {
        public final EpisodeDetailsActivity activity;

        public Countdown(EpisodeDetailsActivity activity) {
            // Ten seconds with one-second ticks. onTick does nothing, so no countdown is shown
            // while it runs.
            super(10000, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Plays the activity's current episode, which is the one read from the extra in
            // onCreate.
            activity.playEpisode(activity.episode);
        }
    }
}
