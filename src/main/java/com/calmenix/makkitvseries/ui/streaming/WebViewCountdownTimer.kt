/*
 * Counts down 10 seconds in 1-second ticks while a pre-roll web page shows in the dialog, then
 * starts playback. The shared activity.webViewLoaded flag makes only the first tick load the page,
 * and onFinish resets it for the next countdown.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.CountDownTimer
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import app.ui.listeners.AppConfig

class WebViewCountdownTimer(
    private val dialog: Dialog,
    private val media: Media,
    private val activity: StreamingetailsActivity
) : CountDownTimer(10000, 1000) {
    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun onTick(millisUntilFinished: Long) {
        if (!activity.webViewLoaded) {
            val myWebView = dialog.findViewById<WebView>(R.id.webViewVideoBeforeAds)
            myWebView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps navigation inside this WebView, and script-opened
            // windows are off. The page is the configured ads-before-video URL, or
            // AppConfig.baseUrl + "webview" when that is null or empty.
            myWebView.webViewClient = WebViewClient()
            val webSettings = myWebView.settings
            webSettings.setSupportMultipleWindows(false)
            webSettings.javaScriptCanOpenWindowsAutomatically = false

            // Load URL
            if (activity.appConfig!!.getSettings().getAdsBeforeVideoUrl() != null
                && !activity.appConfig!!.getSettings().getAdsBeforeVideoUrl().isEmpty()
            ) {
                myWebView.loadUrl(activity.appConfig!!.getSettings().getAdsBeforeVideoUrl())
            } else {
                myWebView.loadUrl(AppConfig.baseUrl + "webview")
            }
            activity.webViewLoaded = true
        }
    }

    /**
     * In order: the dialog is closed, playback starts, the flag is reset, and the activity's
     * auto-skip timer is cancelled and cleared, so the next countdown starts fresh.
     */
    override fun onFinish() {
        dialog.dismiss()
        activity.startPlayback(media)
        activity.webViewLoaded = false
        activity.autoSkipTimer?.cancel()
        activity.autoSkipTimer = null
    }
}
