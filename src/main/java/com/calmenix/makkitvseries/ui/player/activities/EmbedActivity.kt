/*
 * Wraps a WebView in a black FrameLayout and loads the link from the intent, or finishes when
 * there is none. The chrome client swaps a page's full-screen view into the same container and
 * hides the web view. leaveFullScreen undoes this, whether the page exits full screen or the user
 * presses Back. fullScreenView and fullScreenCallback are set together and cleared together. Back
 * checks full screen first, then the page history, and only then closes.
 */
package com.calmenix.makkitvseries.ui.player.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a source the app can't play itself: the host's embed page (intent extra "link") in a
 * full-screen web view, whose video may go full screen in turn.
 */
class EmbedActivity : AppCompatActivity() {
    lateinit var webView: WebView
    lateinit var container: FrameLayout
    var fullScreenView: View? = null
    var fullScreenCallback: WebChromeClient.CustomViewCallback? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while this window shows, so the screen timeout does not cut into
        // playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        container = FrameLayout(this)
        container.setBackgroundColor(Color.BLACK)
        webView = WebView(this)
        container.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(container)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Lets the page start its video without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // With a client set, the page's own navigation stays in this view instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                fullScreenView = view
                fullScreenCallback = callback
                container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                webView.visibility = View.GONE
            }

            override fun onHideCustomView() {
                leaveFullScreen()
            }
        }
        val link = intent.getStringExtra("link")
        if (link.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(link)
    }

    fun leaveFullScreen() {
        // Returns early when not full screen, so a second call, from Back and then from the page,
        // does nothing.
        val view = fullScreenView ?: return
        container.removeView(view)
        fullScreenView = null
        webView.visibility = View.VISIBLE
        fullScreenCallback?.onCustomViewHidden()
        fullScreenCallback = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            fullScreenView != null -> leaveFullScreen()
            webView.canGoBack() -> webView.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onPause() {
        // A best-effort pause of what the view can pause, undone in onResume.
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        // webView is built before the link is read, so it is destroyed even after a finish for an
        // empty link; the check covers an onDestroy where it was never assigned.
        if (this::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroy()
    }
}
