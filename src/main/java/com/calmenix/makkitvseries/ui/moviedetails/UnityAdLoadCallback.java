/*
 * Loads a Unity rewarded ad, then shows the reward placement from the activity's settings before a
 * movie plays or its downloads dialog opens. Load failure, show failure and show completion each
 * run the same action chosen by openPlayer. Click and start events do nothing. No flag stops the
 * action from running more than once.
 */
package com.calmenix.makkitvseries.ui.moviedetails;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadCallback implements IUnityAdsLoadListener {

    public final MovieDetailsActivity activity;
    public final boolean openPlayer;
    public final Media media;

    public UnityAdLoadCallback(MovieDetailsActivity activity, boolean openPlayer, Media media) {
        this.activity = activity;
        this.openPlayer = openPlayer;
        this.media = media;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Shows the placement named in settings, not the placementId that was just loaded, so the
        // two can differ.
        UnityAds.show(activity, activity.settings.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                if (openPlayer) {
                    activity.playMedia(media);
                } else {
                    activity.showDownloadsDialog(media);
                }
            }

            @Override
            public final void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                if (openPlayer) {
                    activity.playMedia(media);
                } else {
                    activity.showDownloadsDialog(media);
                }
            }

            @Override
            public final void onUnityAdsShowStart(String placementId) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        if (openPlayer) {
            activity.playMedia(media);
        } else {
            activity.showDownloadsDialog(media);
        }
    }
}
