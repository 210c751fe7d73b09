package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Loads a Unity interstitial and shows it as soon as it loads. The media plays after the show
 * completes, or at once if the load or the show fails.
 */
public final class UnityAdLoadListener2 implements IUnityAdsLoadListener {
    public final Media media;
    public final LiveTvAdapter m;

    public UnityAdLoadListener2(LiveTvAdapter m, Media media) {
        this.m = m;
        this.media = media;
    }


    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // The context must be an EasyPlexMainPlayer. If loading or showing fails, the failure
        // callbacks call playMedia directly.
        UnityAds.show((EasyPlexMainPlayer) m.context, m.preferences.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                LiveTvAdapter.playMedia(m, media);

            }

            @Override
            public final void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public final void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                LiveTvAdapter.playMedia(m, media);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        LiveTvAdapter.playMedia(m, media);

    }
}
