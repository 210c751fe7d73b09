/*
 * Close-button handler for a detail-screen dialog that can show an ad before closing, depending on
 * a remote setting.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import ads.AdController2;
import app.home.AdHolder;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final MediaDetailFragment.ClickListener host;
    public final Dialog dialog;

    public DialogCloseClickListener(MediaDetailFragment.ClickListener clickListener, Dialog dialog2) {
        this.host = clickListener;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailFragment mediaDetailFragment = this.host.fragment;
        // Only a value of exactly 1 enables the ad; a null adHolder skips it, and a holder of
        // another type fails the cast with ClassCastException.
        if (mediaDetailFragment.remoteConfig.getSettings().getEnableAdOnClose() == 1) {
            AdHolder adHolder = mediaDetailFragment.adHolder;
            if (adHolder != null) {
                ((AdController2) adHolder).showAd();
            }
        }
        // The dialog closes whether or not an ad was shown.
        this.dialog.dismiss();
    }
}
