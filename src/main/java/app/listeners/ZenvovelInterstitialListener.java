/*
 * Tracks one interstitial with a single flag, set by the first dismissal or failure. The flag lets
 * a failure start LiveTvAdapter playback only when nothing has played yet, and keeps a later load
 * from being shown.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Zenvovel interstitial listener for live TV. It shows the stored ad once it has loaded and plays
 * media after the ad is dismissed.
 */
public final class ZenvovelInterstitialListener implements InterstitialAd.Listener {
    public final InterstitialAd ad;
    public final Media media;
    public final LiveTvAdapter.LiveTvViewHolder owner;
    /**
     * Never cleared, so after the first dismissal the ad reloaded there still loads, but this
     * listener will not show it.
     */
    private boolean dismissed;


    public ZenvovelInterstitialListener(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media, InterstitialAd interstitialAd) {
        this.owner=liveTvViewHolder;
        this.media=media;
        this.ad=interstitialAd;
    }

    @Override
    public final void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {

    }

    @Override
    public final void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        dismissed=true;
        LiveTvAdapter.playMedia(owner.adapter,media);
        // Requests a new load on the same ad object after playback has started.
        ad.loadAd();
    }

    @Override
    public final void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        // A load failure shows a toast with the error text and, unless playback already started,
        // plays the media.
        Toast.makeText(owner.adapter.context, "onInterstitialFailed"+adError, Toast.LENGTH_SHORT).show();
        if (!dismissed) {
            dismissed = true;
            LiveTvAdapter.playMedia(owner.adapter, media);
        }
    }

    @Override
    public final void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {

    }

    @Override
    public final void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        // A show failure plays the media only when no dismissal or earlier failure has already
        // done so.
        if (!dismissed) {
            dismissed = true;
            LiveTvAdapter.playMedia(owner.adapter, media);
        }

    }

    @Override
    public final void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        // Shows the stored ad only while nothing has played yet.
        if (!dismissed) ad.showAd();
    }

    @Override
    public final void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {

    }
}
