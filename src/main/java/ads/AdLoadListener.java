/*
 * Waits for a Unity Ads placement to finish loading, then asks MediaUtils to show the rewarded ad
 * on the detail screen, using the game id and placement id from the activity's settings. A failed
 * load is ignored, so no ad is shown in that case.
 */
package ads;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ui.listeners.MediaUtils;

public final class AdLoadListener implements IUnityAdsLoadListener {
    public final MovieDetailsActivity activity;

    public AdLoadListener(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        MovieDetailsActivity a = activity;
        MediaUtils.showUnityAd(a, a.settings.getSettings().getUnityGameId(), a.settings.getSettings().getUnityRewardPlacementId(), a.settings);
    }
}
