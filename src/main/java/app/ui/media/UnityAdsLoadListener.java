/*
 * Plays an episode after a Unity ad. Once the ad loads it is shown in the card owner's activity,
 * and loadEpisode runs on show completion, on show failure, or when the ad fails to load, so every
 * outcome reaches the episode. The completion state is not inspected, so a skipped ad plays the
 * episode too.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the latest-episode card's Unity rewarded ad once loaded; the episode plays when the show completes.
 */
public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final LatestEpisodes episode;

    public UnityAdsLoadListener(EpisodesAdapter.EpisodeViewHolder owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Same flow as UnityAdsListener, but it ends in loadEpisode instead of loadEpisodeLinks;
        // owner.owner.context must be a BaseActivity or the cast throws.
        UnityAds.show((BaseActivity) owner.owner.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                owner.loadEpisode(episode);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                owner.loadEpisode(episode);
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // On a failed load no ad is shown and the episode loads at once.
        owner.loadEpisode(episode);
    }
}
