/*
 * Handles a Media item emitted by an RxJava stream when the user asks to play it, choosing one
 * playback route. The route depends on app settings, login state, network type and premium status.
 * The checks run in a fixed order and the first match wins, so with external streaming enabled
 * none of the later checks run. Every route after the download branch reads the first season's
 * first episode, so the item needs at least one of each there. Stream errors are ignored.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.DownloadHelper;
import seasons.Season;
import episodes.Episode;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;
import app.ui.listeners.MediaUtils;

public final class MediaPlayObserver implements Observer {
    public final LoginFormContainer.ClickListener holder;

    public MediaPlayObserver(LoginFormContainer.ClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object mediaResult) {
        Media movies = (Media) mediaResult;
        LoginFormContainer.ClickListener clickListener = this.holder;
        // Only when the settings require login: with no signed-in user, a short toast is shown and
        // nothing else is checked.
        if (clickListener.outer.settingsManager.getSettings().getLoginRequired() == 1) {
            if (clickListener.outer.authManager.getUserAuth().getUser() == null) {
                Toast.makeText(clickListener.outer.context, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
                return;
            }
        }

        if (clickListener.outer.settingsManager.getSettings().getExternalStream() == 1) {
            // With the wifi_check preference on (default false) and the device on mobile data,
            // only the Wi-Fi dialog is shown. Otherwise the link, server, header and user agent go
            // to the download helper.
            if (clickListener.outer.sharedPreferences.getBoolean("wifi_check", false) && MediaUtils.isMobileData(clickListener.outer.context)) {
                DialogFactory.showWifiDialog(clickListener.outer.context);
            } else {
                String id = movies.getImdbExternalId();
                String name = movies.getName();
                Context context = clickListener.outer.context;
                DownloadHelper.startDownload(context, movies.getLink(), movies.getServer(), movies.getHeader(), clickListener.outer.settingsManager, movies.getUserAgent());
            }
        } else if (clickListener.outer.settingsManager.getSettings().getVidsrcEmbed() == 1) {
            // Builds an embed link from a fixed base, the IMDb id, the first season's number and
            // that season's first episode number, logs it and opens it in EmbedActivity.
            String linkBuilder = com.google.android.exoplayer2.analytics.u_2.d("https://vidsrc.xyz/embed/", "tv?imdb=" + movies.getImdbExternalId() + "&season=" + ((Season) movies.getSeasons().get(0)).getSeasonNumber() + "&episode=" + ((Episode) ((Season) movies.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
            Timber.d(linkBuilder, new Object[0]);
            Intent intent = new Intent(clickListener.outer.context, EmbedActivity.class);
            intent.putExtra("link", linkBuilder);
            clickListener.outer.context.startActivity(intent);
        } else if (((Episode) ((Season) movies.getSeasons().get(0)).getEpisodes().get(0)).getVideos() != null && ((Episode) ((Season) movies.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(clickListener.outer.context);
        } else if (movies.getPremium() == 1 && AdStatus.getPremiumStatus(clickListener.outer.premiumManager) == 1) {
            clickListener.outer.authManager.getUserAuth();
            clickListener.playMedia(movies);
        } else if (clickListener.outer.settingsManager.getSettings().getWebviewCountdown() == 1) {
            Dialog bottomSheetDialog = new Dialog(clickListener.outer.context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(bottomSheetDialog, 1, R.layout.episode_webview, false), 0);
            com.facebook.appevents.h_2.h(bottomSheetDialog, params);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the countdown dialog fills
            // the screen from the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            // The timer is started before the dialog shows and is kept in the fragment's
            // webviewTimer field.
            CountDownTimer start = new WebviewCountdownTimer(this, bottomSheetDialog, movies).start();
            clickListener.outer.webviewTimer = start;
            bottomSheetDialog.show();
            bottomSheetDialog.getWindow().setAttributes(params);
        } else if (clickListener.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && movies.getPremium() != 1 && AdStatus.getPremiumStatus(clickListener.outer.premiumManager) == 0) {
            // Reached for a free item and a free user with watch-ads on: a rewarded ad tagged
            // "anime" is requested for this media.
            LoginFormContainer.ClickListener.showRewardedAd(movies, "anime", clickListener);
        } else if (clickListener.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && movies.getPremium() == 0) {
            clickListener.playMedia(movies);
        } else if (AdStatus.getPremiumStatus(clickListener.outer.premiumManager) == 1 && movies.getPremium() == 0) {
            // A premium user on a free item plays even when watch-ads is 1. Anything still left,
            // such as a premium item for a free user, gets the premium dialog.
            clickListener.playMedia(movies);
        } else {
            DialogFactory.showPremiumDialog(clickListener.outer.context);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
