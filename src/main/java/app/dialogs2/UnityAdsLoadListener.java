package app.dialogs2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * {@link IUnityAdsLoadListener} that ignores both the loaded and the failed result.
 */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    /**
     * Both callbacks are empty, so callers get no signal about whether the placement loaded.
     */
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
