package app.details.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the activity's interstitial reference when the ad ends, whether it was dismissed or failed
 * to show.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AnimeStreamAds.EpisodeHolder holder;

    public FullScreenAdCallback(AnimeStreamAds.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AnimeStreamAds animeStreamAds = this.holder.outer;
        // The reference is cleared before onInterstitialClosed runs, and that closing step happens
        // after a dismissal and after a show failure alike.
        animeStreamAds.interstitialAd = null;
        animeStreamAds.onInterstitialClosed();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.holder.outer.interstitialAd = null;
        this.holder.outer.onInterstitialClosed();
    }
}
