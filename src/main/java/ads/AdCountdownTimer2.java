/*
 * Runs a ten-second countdown that loads an ad page into a WebView inside a dialog. When time runs
 * out, it closes that dialog and opens the downloads dialog for the media. The activity's
 * isTrailerShown flag is shared state: onTick sets it after the first page load so later ticks
 * skip loading, and onFinish clears it so the next timer loads again. onFinish also cancels and
 * clears the activity's countDownTimer.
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

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class AdCountdownTimer2 extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public AdCountdownTimer2(MovieDetailsActivity activity, Dialog dialog, Media media) {
        // Ten seconds in total, ticking each second; only a tick that finds isTrailerShown false
        // does any work.
        super(10000L, 1000L);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        activity.showDownloadsDialog(media);
        activity.isTrailerShown = false;
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.countDownTimer = null;
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        if (!activity.isTrailerShown) {
            final WebView mWebAdView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            mWebAdView.getSettings().setJavaScriptEnabled(true);
            mWebAdView.setWebViewClient(new WebViewClient());
            WebSettings mWebSettings = mWebAdView.getSettings();
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setSupportMultipleWindows(false);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // The configured ad URL is used only when it is neither null nor empty; otherwise the
            // page address is AppConfig.baseUrl with "webview" appended.
            if (activity.settings.getSettings().getAdWebViewUrl() != null && !activity.settings.getSettings().getAdWebViewUrl().isEmpty()) {
                mWebAdView.loadUrl(activity.settings.getSettings().getAdWebViewUrl());
            } else {
                mWebAdView.loadUrl(AppConfig.baseUrl + "webview");
            }
            activity.isTrailerShown = true;
        }
    }
}
