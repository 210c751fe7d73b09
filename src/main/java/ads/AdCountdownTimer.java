/*
 * Runs a ten-second countdown that shows a web ad inside a dialog and then starts playback of the
 * given media. The first tick loads the ad page into the dialog's web view and sets the activity's
 * isTrailerShown flag, so later ticks skip the reload. When the countdown finishes, it dismisses
 * the dialog, starts playback, resets the flag, and cancels and clears the timer the activity
 * holds.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.ui.listeners.AppConfig;

public final class AdCountdownTimer extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public AdCountdownTimer(MovieDetailsActivity movieDetailsActivity, Dialog dialog, Media media) {
        // 10000 ms in total with a 1000 ms interval gives about ten ticks before onFinish runs.
        super(10000, 1000);
        this.activity = movieDetailsActivity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        MovieDetailsActivity a = activity;

        dialog.dismiss();
        Media media = this.media;
        MovieDetailsActivity activity = a;
        activity.playMedia(media);
        // Resetting the shared flag lets the next countdown load the ad page again.
        activity.isTrailerShown = false;
        // The activity's stored timer is cancelled and set to null, so later code in the activity
        // does not see a leftover reference.
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            activity.countDownTimer = null;
        }


    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long l) {

        MovieDetailsActivity a = activity;


        // Because the flag lives on the activity, only the first tick configures the web view and
        // loads the page; every later tick does nothing.
        if (!a.isTrailerShown) {
            WebView webView = (WebView) dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // Uses the ad URL from settings when it is neither null nor empty; otherwise it falls
            // back to the "webview" path under AppConfig.baseUrl.
            if (a.settings.getSettings().getAdWebViewUrl() != null && !a.settings.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(a.settings.getSettings().getAdWebViewUrl());
            } else {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            }
            a.isTrailerShown = true;
        }
    }
}
