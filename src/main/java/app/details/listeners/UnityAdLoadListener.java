package app.details.listeners;

import episodes.Episode;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the Unity ad as soon as it loads, and starts playback when showing completes, or at once on
 * a load or show failure. With
 * rewarded set, playAfterReward gets the index, otherwise the episode plays directly.
 */
public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final AnimeStreamAds.EpisodeHolder owner;
    public final boolean rewarded;
    public final Episode item;
    public final int index;

    public UnityAdLoadListener(AnimeStreamAds.EpisodeHolder owner, boolean rewarded, Episode item, int index) {
        this.owner = owner;
        this.rewarded = rewarded;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        AnimeStreamAds ads = owner.outer;
        // ads.context must be an AnimeDetailsActivity, or the cast throws.
        UnityAds.show((AnimeDetailsActivity) ads.context, ads.settingsRepository.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String str) {
            }

            @Override
            public void onUnityAdsShowClick(String str) {
            }

            // Show failures, like load failures below, play the episode as completion does.
            @Override
            public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
                onUnityAdsShowComplete(str, null);
            }

            @Override
            public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                if (rewarded) {
                    owner.playAfterReward(item, index);
                } else {
                    AnimeStreamAds.playEpisode(owner.outer, item);
                }
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        if (rewarded) {
            owner.playAfterReward(item, index);
        } else {
            AnimeStreamAds.playEpisode(owner.outer, item);
        }
    }
}
