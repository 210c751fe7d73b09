/*
 * Keeps an ad web view on screen for ten seconds before media plays. The first tick loads the ad
 * page into the dialog's web view and sets the container's adWebViewLoaded flag, so later ticks
 * skip reloading. On finish the dialog closes, the media plays through the observer's holder, and
 * the flag and the container's stored timer are reset for the next countdown.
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

/**
 * The featured card's ten-second ad web view before an anime plays, as AdCountDownTimer is a series'.
 */
public final class WebviewCountdownTimer extends CountDownTimer {

    public final MediaPlayObserver owner;
    public final Dialog dialog;
    public final Media media;

    public WebviewCountdownTimer(MediaPlayObserver owner, Dialog dialog, Media media) {
        // Runs 10000 ms in total and ticks every 1000 ms.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        owner.holder.playMedia(this.media);
        LoginFormContainer container = owner.holder.container;
        // Clearing the flag lets the next countdown load the page again. Cancelling and nulling
        // container.webviewTimer drops the container's own reference to the timer.
        container.adWebViewLoaded = false;
        if (container.webviewTimer != null) {
            container.webviewTimer.cancel();
            container.webviewTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
        LoginFormContainer container = owner.holder.container;
        // The page loads once per countdown.
        if (!container.adWebViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            String url = container.settingsManager.getSettings().getAdWebViewUrl();
            // A null or empty configured URL falls back to AppConfig.baseUrl followed by
            // "webview".
            webView.loadUrl(url == null || url.isEmpty() ? AppConfig.baseUrl + "webview" : url);
            container.adWebViewLoaded = true;
        }
    }
}
