/*
 * Runs a ten-second countdown behind an ad dialog. The first tick loads the ad page into the
 * dialog's web view. The finish closes the dialog and hands the History back to the host. It
 * shares state with the host's presenter: the adShown flag stops repeated loads, and the
 * countDownTimer slot is cleared when the countdown is done.
 */
package app.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;

public final class AdCountdownTimer extends CountDownTimer {
    public final MediaHomePresenter.MediaHomeListener host;
    public final Dialog dialog;
    public final History history;

    public AdCountdownTimer(final Dialog dialog, final History history, final MediaHomePresenter.MediaHomeListener host) {
        // Runs for 10000 ms in total with a tick every 1000 ms, so onTick runs about ten times
        // before onFinish.
        super(10000L, 1000L);
        this.host = host;
        this.dialog = dialog;
        this.history = history;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        this.host.onAdCountdownFinished(this.history);
        // Resetting the flag lets the next countdown load the page again.
        this.host.presenter.adShown = false;
        if (this.host.presenter.countDownTimer != null) {
            this.host.presenter.countDownTimer.cancel();
            this.host.presenter.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(final long millisUntilFinished) {
        if (!this.host.presenter.adShown) {
            final WebView webView = (WebView)this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            webView.loadUrl(this.host.presenter.settings.getSettings().getAdWebViewUrl());
            this.host.presenter.adShown = true;
        }
    }
}
