/*
 * AdMob full-screen callback tied to a PlayerInterstitialLoadCallback: on dismissal it logs and
 * starts MoviesAdapter playback of that callback's media, and on show it only logs.
 */
package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public final class AdmobDismissCallback extends FullScreenContentCallback {
    public final PlayerInterstitialLoadCallback owner;

    public AdmobDismissCallback(PlayerInterstitialLoadCallback playerInterstitialLoadCallback) {
        this.owner = playerInterstitialLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        PlayerInterstitialLoadCallback playerInterstitialLoadCallback = this.owner;
        playerInterstitialLoadCallback.owner.getClass();
        Timber.d("The ad was dismissed.", new Object[0]);
        // The adapter and media are read from the owning load callback at dismissal, so playback
        // begins only after the ad closes.
        MoviesAdapter.startPlayback(playerInterstitialLoadCallback.owner, playerInterstitialLoadCallback.media);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("The ad was shown.", new Object[0]);
    }
}
