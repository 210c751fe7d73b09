/*
 * AdMob full-screen callback tied to a ViewerInterstitialLoadCallback: on dismissal it logs and
 * starts EpisodesAdapter playback of that callback's media, and on show it only logs.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdmobSerieDismissCallback extends FullScreenContentCallback {
    public final ViewerInterstitialLoadCallback owner;

    public AdmobSerieDismissCallback(ViewerInterstitialLoadCallback viewerInterstitialLoadCallback) {
        this.owner = viewerInterstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ViewerInterstitialLoadCallback viewerInterstitialLoadCallback = this.owner;
        viewerInterstitialLoadCallback.owner.getClass();
        Timber.d("The ad was dismissed.", new Object[0]);
        // The adapter and media are read from the owning load callback at dismissal, so playback
        // begins only after the ad closes.
        EpisodesAdapter.startPlayback(viewerInterstitialLoadCallback.owner, viewerInterstitialLoadCallback.media);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }
}
