/*
 * Plays an episode after a Unity rewarded ad, whether or not the ad actually runs. When loading
 * succeeds, it shows the reward placement taken from settings. Completion or a failed show then
 * picks the episode player by media type, and a failed load picks it directly. The item and index
 * given at construction are passed unchanged to whichever play method is chosen.
 */
package com.calmenix.makkitvseries.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import playerui.BasePlayerActivity;
import settings.PlayerSettings;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final EasyPlexMainPlayer player;
    public final app.model.HomeContent playbackItem;
    public final int index;

    public UnityAdLoadListener(EasyPlexMainPlayer player, app.model.HomeContent playbackItem, int index) {
        this.player = player;
        this.playbackItem = playbackItem;
        this.index = index;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // The placementId argument is not used; the placement shown comes from settings.
        BasePlayerActivity player = this.player;
        UnityAds.show(player, player.settingsManager.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowComplete(String placementId2, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // Media type "1" plays a series episode and returns; any other value, such as "2",
                // falls through to the anime episode.
                if (((PlayerSettings) UnityAdLoadListener.this.player.controller()).getMediaType().equals("1")) {
                    EasyPlexMainPlayer easyPlexMainPlayer = UnityAdLoadListener.this.player;
                    easyPlexMainPlayer.playSeriesEpisode(UnityAdLoadListener.this.playbackItem, UnityAdLoadListener.this.index);
                    return;
                }
                EasyPlexMainPlayer easyPlexMainPlayer2 = UnityAdLoadListener.this.player;
                easyPlexMainPlayer2.playAnimeEpisode(UnityAdLoadListener.this.playbackItem, UnityAdLoadListener.this.index);
            }

            // Click and start events do nothing; only the end of the show, or its failure, starts
            // playback.
            @Override
            public final void onUnityAdsShowClick(String placementId2) {
            }

            @Override
            public final void onUnityAdsShowFailure(String placementId2, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                // A failed show is treated as a completion with a null state. The handler never
                // reads that state, so playback still starts.
                onUnityAdsShowComplete(placementId2, null);
            }

            @Override
            public final void onUnityAdsShowStart(String placementId2) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // As on show completion: a flag of "1" plays the series episode, any other the anime one.
        if (((PlayerSettings) player.controller()).getMediaType().equals("1")) {
            player.playSeriesEpisode(playbackItem, index);
        } else {
            player.playAnimeEpisode(playbackItem, index);
        }
    }
}
