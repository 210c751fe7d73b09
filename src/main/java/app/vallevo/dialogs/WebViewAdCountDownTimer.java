/*
 * Runs a 10-second countdown while a dialog shows a web ad before an episode opens. The first tick
 * sets up the dialog's WebView and loads the ad page. The webViewLoaded flag on the shared adapter
 * stops later ticks from reloading it. When time runs out, the dialog closes, the episode at this
 * position opens, and the adapter's flag and stored timer are reset for the next item.
 */
package app.vallevo.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmenix.makkitvseries.R;

import episodes.Episode;
import app.ui.listeners.AppConfig;

public final class WebViewAdCountDownTimer extends CountDownTimer {
    public final AdController2.AdResultHandler owner;
    public final Dialog dialog;
    public final Episode item;
    public final int position;

    public WebViewAdCountDownTimer(int position, Dialog dialog, Episode item, AdController2.AdResultHandler owner) {
        // The countdown lasts 10000 ms and ticks every 1000 ms. CountDownTimer calls onTick once
        // right away when started, so the page loads at the start rather than after the first
        // second.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        AdController2.AdResultHandler adResultHandler = this.owner;
        adResultHandler.openEpisode(this.item, this.position);
        // Resetting the flag lets the next ad load its page again.
        adResultHandler.adapter.webViewLoaded = false;
        CountDownTimer countDownTimer = adResultHandler.adapter.countDownTimer;
        // Cancelling the timer stored on the adapter and clearing the field leaves no countdown
        // running for the next episode.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            adResultHandler.adapter.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long j) {
        AdController2.AdResultHandler adResultHandler = this.owner;
        if (!adResultHandler.adapter.webViewLoaded) {
            WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            // Pop-up windows are refused, so scripts on the page can't open new windows outside
            // the dialog.
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to AppConfig.baseUrl with "webview"
            // appended.
            if (adResultHandler.adapter.settings.getSettings().getAdWebViewUrl() == null || adResultHandler.adapter.settings.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            } else {
                webView.loadUrl(adResultHandler.adapter.settings.getSettings().getAdWebViewUrl());
            }
            adResultHandler.adapter.webViewLoaded = true;
        }
    }
}
