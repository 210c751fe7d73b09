/*
 * For a live channel, once the interstitial loads, a dismissal callback is set that plays media
 * through LiveTvAdapter's static playMedia with the owning adapter. The ad is then shown on the
 * adapter's context. Without a failure override, a load error leaves the channel unplayed.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob interstitial of a live channel in the player: shown once loaded, the channel plays when
 * it is dismissed. A failed load plays nothing.
 */
public final class AdMobLoadListener extends InterstitialAdLoadCallback {
    public final LiveTvAdapter owner;
    public final Media media;

    public AdMobLoadListener(LiveTvAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // playMedia is static, so the owning adapter is passed to it explicitly.
                LiveTvAdapter.playMedia(owner, media);
            }
        });
        // owner.context must be an EasyPlexMainPlayer, or the cast throws ClassCastException.
        ad.show((EasyPlexMainPlayer) owner.context);
    }
}
