/*
 * Runs a ten-second countdown while a pre-video ad page is shown in a dialog's WebView, then opens
 * the episode. The first tick loads the ad URL from settings, or AppConfig.baseUrl plus "webview"
 * when that URL is null or empty. It also sets the fragment's webViewLoaded flag so that later
 * ticks skip loading. When the countdown finishes, the dialog is dismissed, the episode opened and
 * the flag reset, and the fragment's timer is cancelled and cleared.
 */
package app.ui.media;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.ui.listeners.AppConfig;

@SuppressWarnings("ALL")
public final class VideoAdCountdownTimer extends CountDownTimer {
    public final EpisodeFragment.EpisodeActions owner;
    public final Dialog dialog;
    public final LatestEpisodes episode;

    public VideoAdCountdownTimer(Dialog dialog, LatestEpisodes episode, EpisodeFragment.EpisodeActions owner) {
        // 10000 ms in total with a 1000 ms interval gives about ten ticks before onFinish.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.episode = episode;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        EpisodeFragment.EpisodeActions c = owner;
        // The episode opens only after the dialog is gone, so the player is not started under the
        // ad.
        c.openEpisode(episode);
        // Resetting the flag lets the next ad countdown load the page again.
        c.fragment.webViewLoaded = false;
        // The timer may already have been cleared, so it is checked before cancelling.
        if (c.fragment.timer != null) {
            c.fragment.timer.cancel();
            c.fragment.timer = null;
        }

    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        EpisodeFragment.EpisodeActions c = owner;

        // The ad page is loaded only once per countdown
        if (!c.fragment.webViewLoaded) {
            final WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link clicks inside this WebView instead of handing them
            // to a browser.
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            // Multiple windows and script-opened windows are turned off, so the ad page cannot
            // open pop-up windows.
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

            if (c.fragment.settingsRepository.getSettings().getAdsBeforeVideoUrl() != null && !c.fragment.settingsRepository.getSettings().getAdsBeforeVideoUrl().isEmpty()) {
                webView.loadUrl(c.fragment.settingsRepository.getSettings().getAdsBeforeVideoUrl());
            } else {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            }

            c.fragment.webViewLoaded = true;
        }
    }
}
