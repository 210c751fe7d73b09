/*
 * Pauses the content and loads the ad address into the session's web view, with a JavaScript
 * bridge named VastBridge through which the page reads the address and reports the end or an
 * error. Those reports come back through the manager as AD_FINISH or ERROR. On them, or on
 * BACK_TO_PLAYER_FROM_VAST_AD, the state removes the bridge, blanks and hides the web view, clears
 * adRequest and returns to the content.
 */
package adtypes;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

import adflow.AdFlowManager;
import adplayer.AdEvent2;
import app.ads.player.VastBridge;
import playback.PlaybackSession;

/**
 * An ad page shows in the web view over the paused content. The page reports through the bridge
 * when its ad ends or fails, and the content goes on.
 */
public class WebAdState extends AdState {

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void enter(AdFlowManager manager) {
        PlaybackSession session = manager.getSession();
        ExoPlayer player = session.player;
        // The same rule as for the clip: a position already saved by an earlier ad is kept.
        if (session.resumePosition == C.TIME_UNSET && player.getCurrentMediaItem() != null) {
            session.resumePosition = player.getCurrentPosition();
        }
        // Pausing rather than swapping the media keeps the content loaded, so ContentState finds
        // the same media id and does not reload it.
        player.setPlayWhenReady(false);
        WebView webView = session.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page start the ad's video without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // The bridge captures the ad address now, so the page reads this ad even if adRequest
        // changes later.
        webView.addJavascriptInterface(new Bridge(manager, manager.adRequest), "VastBridge");
        if (manager.redirectHandler != null) {
            // Without a redirect handler, the web view keeps whatever client it already had.
            webView.setWebViewClient(manager.redirectHandler);
        }
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(manager.adRequest);
    }

    @Override
    public void resume(AdFlowManager manager) {
        // Only the web view resumes; the player stays paused until the ad ends.
        manager.getSession().webView.onResume();
    }

    @Override
    public AdState handleEvent(AdFlowManager manager, AdEvent2 event) {
        switch (event) {
            case AD_CLICK:
                manager.openClickThrough();
                return null;
            case AD_FINISH:
            case ERROR:
            case BACK_TO_PLAYER_FROM_VAST_AD:
                WebView webView = manager.getSession().webView;
                // A removed JavaScript interface goes away only on the next page load, which
                // loading about:blank provides, so the old page cannot report into the next state.
                webView.removeJavascriptInterface("VastBridge");
                webView.loadUrl("about:blank");
                webView.setVisibility(View.GONE);
                manager.adRequest = null;
                return new ContentState();
            default:
                return null;
        }
    }

    /**
     * What the ad page calls: it asks for the ad (its tag address) and tells when it ended or failed.
     * The calls come on a background thread; the flow answers them on the main thread.
     */
    static final class Bridge implements VastBridge {
        private final AdFlowManager manager;
        private final String ad;
        /**
         * Bound to the main looper because the bridge's calls arrive on another thread, while the
         * player and the web view have to be used on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        Bridge(AdFlowManager manager, String ad) {
            this.manager = manager;
            this.ad = ad;
        }

        @JavascriptInterface
        @Override
        public String getVastXml() {
            // Returns the address captured at construction, not a document fetched from it.
            return ad;
        }

        @JavascriptInterface
        @Override
        public void notifyVideoEnd() {
            handler.post(() -> manager.handleEvent(AdEvent2.AD_FINISH));
        }

        @JavascriptInterface
        @Override
        public void notifyAdError(int errorCode, String message) {
            // The code and message are not used; an error ends the ad just like a normal finish.
            handler.post(() -> manager.handleEvent(AdEvent2.ERROR));
        }
    }
}
