/*
 * Decides what the play button does for one media item, checking rules in a fixed order. The
 * checks are: the Wi-Fi-only preference on mobile data, premium media for a premium subscriber,
 * the web-view launcher setting, the subscription requirement, and finally plain playback. The
 * first match wins, so reordering the checks changes who can play what. With the launcher setting
 * on, the subscription rule is never reached.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import app.ui.listeners.MediaUtils;
import app.ads.AdStatus;

/**
 * Click listener for the play button in StreamingetailsActivity.
 */
public final class PlayEpisodeClickListener implements View.OnClickListener {

    public final StreamingetailsActivity activity;
    public final Media item;

    public PlayEpisodeClickListener(final StreamingetailsActivity activity, final Media item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        StreamingetailsActivity act = activity;

        // With "wifi_check" on and the device on mobile data, only the Wi-Fi dialog shows and
        // nothing plays.
        if (act.sharedPreferences.getBoolean("wifi_check", false)
                && MediaUtils.isMobileData(act)) {

            DialogFactory.showWifiDialog(act);

        } else {
            Media media = item;

            // Premium media plays at once only when the subscription state maps to premium status
            // 1.
            if (media.getPremium() == 1 && AdStatus.getPremiumStatus(act.subscriptionState) == 1) {
                act.rewardTracker.getSession();
                act.playMedia(media);

            } else if (act.appConfig.getSettings().getWebViewLauncher() == 1) {
                // Episode web-view dialog with a countdown before playback
                Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.episode_webview);
                // Because the dialog is not cancelable, a back press does not close it during the
                // countdown.
                dialog.setCancelable(false);

                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                // The started timer is kept on the activity as autoSkipTimer and is given the
                // dialog, media and activity.
                act.autoSkipTimer = new WebViewCountdownTimer(dialog, media, act).start();

                dialog.show();
                dialog.getWindow().setAttributes(params);

            } else if (act.appConfig.getSettings().getSubscriptionRequired() == 1
                    && media.getPremium() != 1
                    && AdStatus.getPremiumStatus(act.subscriptionState) == 0) {
                // Reached only when subscriptions are required, the media is not premium and the
                // status is 0. A user with status 0 on such a title sees the subscribe dialog
                // instead of playback.
                act.showSubscribeDialog(media);

            } else {
                act.playMedia(media);
            }
        }
    }
}
