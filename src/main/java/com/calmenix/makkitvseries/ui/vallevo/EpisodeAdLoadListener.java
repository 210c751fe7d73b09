package com.calmenix.makkitvseries.ui.vallevo;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * After an interstitial loads, shows it and starts the episode when the ad completes or fails to show;
 * starts the episode directly if the ad fails to load.
 */
public final class EpisodeAdLoadListener implements IUnityAdsLoadListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeAdLoadListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            // Start and click are ignored; completion or a show failure starts the episode.
            @Override public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                activity.playEpisode(episodes);
            }
            @Override public final void onUnityAdsShowStart(String placementId) {}
            @Override public final void onUnityAdsShowClick(String placementId) {}
            // The completion state is not checked, so any completion state starts the episode.
            @Override public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                int spacing = EpisodeDetailsActivity.DEFAULT_SPACING;
                activity.playEpisode(episodes);
            }
        };
        // Shows the placement id read from settings at this moment, not the loaded placementId
        // argument.
        UnityAds.show(activity, activity.settingsManager.getSettings().getUnityInterstitialPlacementId(), showListener);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        activity.playEpisode(episodes);
    }
}
