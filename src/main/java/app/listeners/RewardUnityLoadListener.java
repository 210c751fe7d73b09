/*
 * Shows a Unity Ads interstitial before a movie row in MovieListAdapter plays. When a placement
 * loads, UnityAds.show runs over the adapter's context, cast to the player activity, with the
 * Unity interstitial placement id from the adapter's preferences. An anonymous show listener built
 * here, and the load-failure callback, both lead to MovieViewHolder.playMovie with the row's
 * holder and media.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class RewardUnityLoadListener implements IUnityAdsLoadListener {
    public final MovieListAdapter.MovieViewHolder owner;
    public final Media media;

    public RewardUnityLoadListener(MovieListAdapter.MovieViewHolder movieViewHolder, Media media) {
        this.owner = movieViewHolder;
        this.media = media;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // A failed load skips the ad and plays the movie for the row's holder.
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
    }

    @Override
    public final void onUnityAdsAdLoaded(String placement) {
        MovieListAdapter adapter = this.owner.adapter;
        // The id given to show is read from preferences rather than taken from the loaded
        // placement argument.
        UnityAds.show((EasyPlexMainPlayer) adapter.context, adapter.preferences.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError adClientError, String adMediationName) {
                MovieListAdapter.MovieViewHolder.playMovie(owner, media);
            }

            @Override
            public final void onUnityAdsShowStart(String placement) {
            }

            @Override
            public final void onUnityAdsShowClick(String placement) {
            }

            @Override
            public final void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState completedState) {
                // The movie plays when the show completes. Load and show failures play it too.
                MovieListAdapter.MovieViewHolder.playMovie(owner, media);
            }
        });
    }
}
