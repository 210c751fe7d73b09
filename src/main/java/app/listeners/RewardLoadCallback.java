/*
 * Puts an AdMob interstitial before a movie row in MovieListAdapter. A loaded ad is shown over the
 * adapter's context, cast to the player activity, and gets AdmobFullScreenCallback. A failed load
 * goes straight to MovieViewHolder.playMovie.
 */
package app.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class RewardLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The view holder both reaches the adapter for its context and is passed itself to playMovie.
     */
    public final MovieListAdapter.MovieViewHolder owner;
    public final Media media;

    public RewardLoadCallback(MovieListAdapter.MovieViewHolder movieViewHolder, Media media) {
        this.owner = movieViewHolder;
        this.media = media;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Without an ad the tapped movie plays at once.
        this.owner.adapter.getClass();
        MovieListAdapter.MovieViewHolder.playMovie(this.owner, this.media);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        MovieListAdapter adapter = this.owner.adapter;
        adapter.getClass();
        ad.show((EasyPlexMainPlayer) adapter.context);
        ad.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }
}
