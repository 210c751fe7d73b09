/*
 * Runs one interstitial in front of a movie row's playback. Once the ad loads it is shown, and
 * closing it starts the media through MoviesAdapter.startPlayback and then requests the next ad.
 * The shown flag lets only the first load lead to a show, so the ad loaded after a dismissal is
 * not shown by this listener.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Zenvovel interstitial of a movie row in the player: shown once loaded; the media plays and the ad reloads when it is dismissed.
 */
public final class DialogHolder implements InterstitialAd.Listener {
    public final MoviesAdapter.MoviesViewHolder owner;
    public final Media media;
    public final InterstitialAd ad;
    /**
     * Set on the first load result, success or failure, and never cleared. So one listener gives
     * either one automatic show or one fallback play.
     */
    private boolean shown;

    public DialogHolder(MoviesAdapter.MoviesViewHolder owner, Media media, InterstitialAd ad) {
        this.owner = owner;
        this.media = media;
        this.ad = ad;
    }

    @Override public void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
    }

    @Override public void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        MoviesAdapter.startPlayback(owner.adapter, media);
        // Requested after playback has started; because shown is already true, its later
        // onInterstitialLoaded is ignored here.
        ad.loadAd();
    }

    @Override public void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        // Plays only when the first load fails; a failed reload after dismissal does nothing.
        if (!shown) {
            shown = true;
            MoviesAdapter.startPlayback(owner.adapter, media);
        }
    }

    @Override public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        // Only the first load shows the ad (shown), so this is that show failing: play once.
        MoviesAdapter.startPlayback(owner.adapter, media);
    }

    @Override public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    @Override public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        if (!shown) {
            shown = true;
            ad.showAd();
        }
    }

    @Override public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
