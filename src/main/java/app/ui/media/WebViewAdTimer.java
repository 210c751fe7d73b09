/*
 * Shows a web page inside the pre-play dialog for ten seconds, then starts the stream. The first
 * tick loads the page once, guarded by the fragment's adWebViewLoaded flag. onFinish dismisses the
 * dialog and starts playback of the stored media. It then resets the flag and the fragment's timer
 * reference for the next use.
 */
package app.ui.media;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.listeners.AppConfig;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

public final class WebViewAdTimer extends CountDownTimer {
   public final MediaStreamSubscriber subscriber;
   public final Dialog dialog;
   public final Media sourceInfo;

   public WebViewAdTimer(MediaStreamSubscriber subscriber, Dialog dialog, Media sourceInfo) {
      // 10000 ms in total with a tick every 1000 ms gives about ten ticks, of which only the first
      // loads the page.
      super(10000, 1000);
      this.subscriber = subscriber;
      this.dialog = dialog;
      this.sourceInfo = sourceInfo;
   }

   @Override
   public void onFinish() {
      this.dialog.dismiss();
      this.subscriber.holder.startStream(this.sourceInfo);
      // Clearing the flag lets the next timer load the page again; without it a later timer's
      // ticks would skip the load.
      this.subscriber.holder.fragment.adWebViewLoaded = false;
      // Clears the fragment's reference to this finished timer.
      if (this.subscriber.holder.fragment.adTimer != null) {
         this.subscriber.holder.fragment.adTimer.cancel();
         this.subscriber.holder.fragment.adTimer = null;
      }

   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onTick(long millisUntilFinished) {
      // Checked on every tick; once the flag is set true below, the remaining ticks do nothing.
      if (!this.subscriber.holder.fragment.adWebViewLoaded) {
         WebView webView = (WebView)this.dialog.findViewById(R.id.webViewVideoBeforeAds);
         // A plain WebViewClient keeps page navigation inside this WebView instead of handing
         // links to another app.
         WebViewClient webViewClient = new WebViewClient();
         webView.setWebViewClient(webViewClient);
         WebSettings setting = webView.getSettings();
         // Pop-up windows are turned off, both through multiple-window support and for
         // script-opened windows.
         setting.setSupportMultipleWindows(false);
         setting.setJavaScriptCanOpenWindowsAutomatically(false);
         // A null or empty configured URL falls back to AppConfig.baseUrl plus "webview".
         if (this.subscriber.holder.fragment.settingsManager.getSettings().getAdWebViewUrl() != null && !this.subscriber.holder.fragment.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
            webView.loadUrl(this.subscriber.holder.fragment.settingsManager.getSettings().getAdWebViewUrl());
         } else {
            webView.loadUrl(AppConfig.baseUrl + "webview");
         }

         this.subscriber.holder.fragment.adWebViewLoaded = true;
      }

   }
}
