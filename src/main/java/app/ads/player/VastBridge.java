/*
 * Declares methods marked for WebView JavaScript: one supplies VAST XML, and two receive
 * end-of-video and ad-error notifications.
 */
package app.ads.player;

import android.webkit.JavascriptInterface;

public interface VastBridge {

    @JavascriptInterface String getVastXml();
    @JavascriptInterface void   notifyVideoEnd();
    @JavascriptInterface void   notifyAdError(int errorCode, String message);

}
