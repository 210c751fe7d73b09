/*
 * Runs a ten-second countdown that ticks once per second while a dialog shows a web page before an
 * episode's links load. The first tick sets up and loads the WebView. The adapter's loading flag
 * makes later ticks skip that setup. When time runs out, the dialog closes, the links load, the
 * flag is reset, and the adapter's stored timer is cancelled and cleared.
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

public final class WebViewCountdownTimer extends CountDownTimer {
    public final EpisodesAdapter.EpisodeViewHolder host;
    public final Dialog dialog;
    public final LatestEpisodes episodes;
    public final int episodeIndex;

    public WebViewCountdownTimer(int episodeIndex, Dialog dialog, LatestEpisodes episodes, EpisodesAdapter.EpisodeViewHolder host) {
        // 10000 ms in total at 1000 ms intervals, so onTick runs about ten times before onFinish.
        super(10000L, 1000L);
        this.host = host;
        this.dialog = dialog;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        EpisodesAdapter.EpisodeViewHolder episodeViewHolder = this.host;
        // The links load only after the dialog is dismissed, at the end of the full ten seconds.
        episodeViewHolder.loadEpisodeLinks(this.episodes, this.episodeIndex);
        // The flag is reset so that the next timer on this adapter loads its page again.
        episodeViewHolder.adapter.loading = false;
        CountDownTimer countDownTimer = episodeViewHolder.adapter.countDownTimer;
        // Cancelling a timer that has already finished has no effect; setting the field to null
        // drops the adapter's reference to it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            episodeViewHolder.adapter.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j2) {
        EpisodesAdapter.EpisodeViewHolder episodeViewHolder = this.host;
        // The web page is loaded only once, on the first tick.
        if (!episodeViewHolder.adapter.loading) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            // The page may not open new windows, including from script.
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to the base URL with webview appended.
            if (episodeViewHolder.adapter.settings.getSettings().getAdWebViewUrl() == null || episodeViewHolder.adapter.settings.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            } else {
                webView.loadUrl(episodeViewHolder.adapter.settings.getSettings().getAdWebViewUrl());
            }
            episodeViewHolder.adapter.loading = true;
        }
    }
}
