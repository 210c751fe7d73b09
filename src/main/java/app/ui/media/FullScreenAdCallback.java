/*
 * Finishes an AdMob full-screen ad for an AdHost. Whether the ad is dismissed or fails to show,
 * the presenter's fullScreenAd is cleared and resumeAfterAd continues the host's flow.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final EpisodeListPresenter.AdHost owner;

    public FullScreenAdCallback(EpisodeListPresenter.AdHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        EpisodeListPresenter.AdHost host = owner;
        EpisodeListPresenter presenter = host.owner;
        // Cleared before resumeAfterAd runs, so that call finds no ad held.
        presenter.fullScreenAd = null;
        host.resumeAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure clears the ad and then calls resumeAfterAd.
        owner.owner.fullScreenAd = null;
        owner.resumeAfterAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
