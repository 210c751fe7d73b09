/*
 * Runs a ten-second countdown over a pre-roll ad dialog. On a tick where the shared
 * adWebViewLoaded flag is false, it loads an ad page into the dialog's WebView. When the countdown
 * ends, it dismisses the dialog and opens the media. That flag and the countDownTimer reference
 * both live on the LoginFormContainer reached through owner.owner.container, so whatever else
 * reads that container shares them.
 */
package app.ui.media;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.listeners.AppConfig;

public final class AdCountDownTimer extends CountDownTimer {

    public final PlaybackChoiceObserver owner;
    public final Dialog dialog;
    public final Media media;

    public AdCountDownTimer(PlaybackChoiceObserver owner, Dialog dialog, Media media) {
        // 10000 ms in total, with a tick every 1000 ms, so onTick runs about nine or ten times
        // before onFinish.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        PlaybackChoiceObserver owner = this.owner;
        LoginFormContainer.ClickListener clickListener = owner.owner;
        clickListener.openMedia(this.media);
        LoginFormContainer container = owner.owner.container;
        // Resetting the flag lets the next ad dialog load its page again; without it, later
        // countdowns would never load the WebView.
        container.adWebViewLoaded = false;
        CountDownTimer countDownTimer = container.countDownTimer;
        // Cancels whatever timer the container holds and drops the reference, so the container is
        // left with no live countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.owner.owner.container.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
        PlaybackChoiceObserver owner = this.owner;
        if (!owner.owner.container.adWebViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to AppConfig.baseUrl followed by
            // "webview".
            if (owner.owner.container.settingsManager.getSettings().getAdWebViewUrl() == null || owner.owner.container.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            } else {
                webView.loadUrl(owner.owner.container.settingsManager.getSettings().getAdWebViewUrl());
            }
            // Set after loadUrl, so the remaining ticks of this countdown skip reloading the page.
            owner.owner.container.adWebViewLoaded = true;
        }
    }
}
