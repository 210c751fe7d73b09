/*
 * Gates an episode row's click behind an interstitial. The ad is shown on load, and the stored
 * click is replayed on the row holder once the ad is closed.
 */
package app.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

import episodes.Episode;

/**
 * Zenvovel interstitial for an episode row of the player: shown once loaded, the episode plays
 * when it is dismissed. Failures play nothing.
 */
public final class ZenvovelLoadListener implements InterstitialAd.Listener {
    public final EpisodeAdapter.ViewHolder owner;
    public final Episode episode;
    public final int position;
    /**
     * Kept so the replayed click gets the same context the original tap had.
     */
    public final Context context;
    public final InterstitialAd ad;

    public ZenvovelLoadListener(EpisodeAdapter.ViewHolder owner, Episode episode, int position, Context context, InterstitialAd ad) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.context = context;
        this.ad = ad;
    }

    @Override public void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
    }

    @Override public void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        // There is no flag, so each dismissal this listener hears replays the click once more.
        owner.onItemClick(episode, position, context);
    }

    @Override public void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    @Override public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        // Unlike the movie and series listeners there is no shown flag, so every load this
        // listener hears is shown.
        ad.showAd();
    }

    @Override public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
