/*
 * Shows a Unity Ads interstitial before a movie from MoviesAdapter plays. Once a placement loads,
 * UnityAds.show runs on the adapter's context, cast to the player activity, with the Unity
 * interstitial placement id from the adapter's settings. An anonymous show listener built here
 * captures the same owner and media and finishes the flow through MoviesAdapter.startPlayback.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class PlayerUnityLoadListener implements IUnityAdsLoadListener {
    public final MoviesAdapter owner;
    public final Media media;

    public PlayerUnityLoadListener(MoviesAdapter moviesAdapter, Media media) {
        this.owner = moviesAdapter;
        this.media = media;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placement) {
        MoviesAdapter owner = this.owner;
        // The id passed to show is read from settings, not taken from the loaded placement
        // argument.
        UnityAds.show((EasyPlexMainPlayer) owner.context, owner.settings.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError adClientError, String adMediationName) {
                // A show failure starts the movie without the ad.
                MoviesAdapter.startPlayback(owner, media);
            }

            @Override
            public final void onUnityAdsShowStart(String placement) {
            }

            @Override
            public final void onUnityAdsShowClick(String placement) {
            }

            @Override
            public final void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState completedState) {
                // Playback starts on show completion, and also when the ad fails to load or
                // to show.
                MoviesAdapter.startPlayback(owner, media);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        MoviesAdapter.startPlayback(this.owner, media);
    }
}
