/*
 * Shows a Unity Ads interstitial before an episode tapped in EpisodesAdapter plays. Once a
 * placement loads, UnityAds.show runs over the adapter's context, cast to the player activity,
 * with the Unity interstitial placement id from the adapter's settings. An anonymous show listener
 * built here captures the same owner and media and ends in EpisodesAdapter.startPlayback, as the
 * load-failure callback does.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ViewerUnityLoadListener implements IUnityAdsLoadListener {
    public final EpisodesAdapter owner;
    public final Media media;

    public ViewerUnityLoadListener(EpisodesAdapter episodesAdapter, Media media) {
        this.owner = episodesAdapter;
        this.media = media;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placement) {
        EpisodesAdapter owner = this.owner;
        // The id passed to show is read from settings, not from the loaded placement argument.
        UnityAds.show((EasyPlexMainPlayer) owner.context, owner.settings.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError adClientError, String adMediationName) {
                // A show failure plays the episode without the ad.
                EpisodesAdapter.startPlayback(owner, media);
            }

            @Override
            public final void onUnityAdsShowStart(String placement) {
            }

            @Override
            public final void onUnityAdsShowClick(String placement) {
            }

            @Override
            public final void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState completedState) {
                // Playback starts on show completion. A failed load or show also starts
                // playback, from those callbacks.
                EpisodesAdapter.startPlayback(owner, media);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        EpisodesAdapter.startPlayback(this.owner, this.media);
    }
}
