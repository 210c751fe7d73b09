/*
 * Puts an AdMob interstitial before a movie from MoviesAdapter. A loaded ad is shown over the
 * adapter's context, cast to the player activity, and a failed load calls
 * MoviesAdapter.startPlayback with the stored media directly.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PlayerInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MoviesAdapter owner;
    public final Media media;

    public PlayerInterstitialLoadCallback(MoviesAdapter moviesAdapter, Media media) {
        this.owner = moviesAdapter;
        this.media = media;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Without an ad the tapped movie plays at once.
        this.owner.getClass();
        MoviesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        MoviesAdapter owner = this.owner;
        owner.getClass();
        ad.show((EasyPlexMainPlayer) owner.context);
        // The dismiss callback is attached after show and receives this object, whose public owner
        // and media fields it can read.
        ad.setFullScreenContentCallback(new AdmobDismissCallback(this));
    }
}
