/*
 * Decides what happens when a series Media arrives for playback, using settings, the Media's
 * premium flag and the user's premium status. In download mode it downloads, or shows a Wi-Fi
 * dialog instead. With the embed setting on, it opens EmbedActivity on a link built from the IMDb
 * id and the first season and episode. Otherwise an ordered chain of checks picks one outcome: the
 * no-stream dialog, the stream, a countdown dialog, a rewarded ad or the premium dialog. Only the
 * first matching branch runs, so reordering the checks changes which users get which outcome.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AdStatus;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;
import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;
import seasons.Season;

public final class PlaybackChoiceObserver implements Observer {
    public final LoginFormContainer.ClickListener owner;

    public PlaybackChoiceObserver(LoginFormContainer.ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onNext(@NotNull Object object) {
        Media movie = (Media) object;
        LoginFormContainer fragment = owner.owner;
        if (fragment.settings.getSettings().getDownloadMode() == 1) {
            // With the wifi_check preference on and mobile data in use, the dialog replaces the
            // download entirely.
            if (owner.owner.sharedPreferences.getBoolean("wifi_check", false) && MediaUtils.isMobileData(owner.owner.context)) {
                DialogFactory.showWifiDialog(owner.owner.context);
                return;
            }

            LoginFormContainer container = owner.owner;
            Context context = container.context;
            String mediaId = movie.getId();
            String name = movie.getName();
            String posterPath = movie.getPosterPath();
            SettingsRepository settings = owner.owner.settings;
            // Only the Media's link, server, header and user agent are given to the downloader.
            DownloadHelper.startDownload(context, movie.getLink(), movie.getServer(), movie.getHeader(), settings, movie.getUserAgent());
            return;
        }

        if (fragment.settings.getSettings().getVidsrcEmbed() == 1) {
            // Uses the first season and its first episode. For example, IMDb id tt1, season 2,
            // episode 3 gives "tv?imdb=tt1&season=2&episode=3".
            StringBuilder query = new StringBuilder();
            query.append("tv?imdb=");
            query.append(movie.getImdbExternalId());
            query.append("&season=");
            query.append(((Season) movie.getSeasons().get(0)).getSeasonNumber());
            query.append("&episode=");
            query.append(((Episode) ((Season) movie.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
            String link = com.google.android.exoplayer2.analytics.u_2.d("https://vidsrc.xyz/embed/", query.toString());
            Object[] args = new Object[0];
            Timber.d(link, args);
            Intent intent = new Intent(owner.owner.context, EmbedActivity.class);
            intent.putExtra("link", link);
            owner.owner.context.startActivity(intent);
        } else {
            // A null video list does not count as empty; only a list that exists and is empty
            // shows the no-stream dialog.
            if (((Episode) ((Season) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos() != null
                    && ((Episode) ((Season) movie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
                fragment = owner.owner;
                DialogFactory.showNoStreamEpisodeDialog(fragment.context);
            } else if (movie.getPremium() == 1 && AdStatus.getPremiumStatus(owner.owner.authManager) == 1) {
                fragment = owner.owner;
                fragment.loader.hide();
                owner.startStream(movie);
            } else if (movie.getPremium() == 0 && AdStatus.getPremiumStatus(owner.owner.authManager) == 1) {
                fragment = owner.owner;
                fragment.loader.hide();
                owner.startStream(movie);
            } else if (owner.owner.settings.getSettings().getWebviewCountdown() == 1) {
                fragment = owner.owner;
                Dialog dialog = new Dialog(fragment.context);
                // Feature 1 is Window.FEATURE_NO_TITLE. With setCancelable(false), back and
                // outside taps cannot close the dialog.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.episode_webview);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                // Stored on the fragment's countDownTimer, replacing any earlier timer reference
                // there.
                fragment.countDownTimer = new AdCountDownTimer(this, dialog, movie).start();
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (owner.owner.settings.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1
                    && AdStatus.getPremiumStatus(owner.owner.authManager) == 0) {
                LoginFormContainer.ClickListener.showRewardedAd(movie, "serie", owner);
            } else if (owner.owner.settings.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
                owner.startStream(movie);
            } else if (AdStatus.getPremiumStatus(owner.owner.authManager) != 1 || movie.getPremium() != 0) {
                LoginFormContainer container = owner.owner;
                DialogFactory.showPremiumDialog(container.context);
            } else {
                owner.startStream(movie);
            }
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
