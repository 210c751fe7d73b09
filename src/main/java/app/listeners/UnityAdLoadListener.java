/*
 * Shows a Unity interstitial for an episode row, then plays the episode through the holder's
 * playEpisode. Once the ad loads, it is shown with the placement id from settings. A completed
 * show, a failed show or a failed load each call playEpisode with the stored episode, position and
 * context, so the episode plays whether or not the ad runs.
 */
package app.listeners;

import android.content.Context;

import episodes.Episode;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final EpisodeAdapter2.EpisodeViewHolder adHandler;
    public final Context context;
    public final Episode episode;
    /**
     * Row position passed back to playEpisode.
     */
    public final int value;

    public UnityAdLoadListener(int i, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder, Context context2, Episode episode2) {
        this.adHandler = episodeViewHolder;
        this.context = context2;
        this.episode = episode2;
        this.value = i;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        // The context must be an EasyPlexMainPlayer for this cast to hold.
        UnityAds.show((EasyPlexMainPlayer) this.context, this.adHandler.adapter.settingsRepository.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String str) {
            }

            // Any completion state, skipped or finished, starts the episode.
            @Override
            public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                UnityAdLoadListener listener = UnityAdLoadListener.this;
                EpisodeAdapter2.EpisodeViewHolder episodeViewHolder = listener.adHandler;
                Episode episode = listener.episode;
                int i = listener.value;
                Context context = listener.context;
                episodeViewHolder.playEpisode(episode, i, context);
            }

            @Override
            public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
                UnityAdLoadListener.this.adHandler.playEpisode(UnityAdLoadListener.this.episode, UnityAdLoadListener.this.value, UnityAdLoadListener.this.context);
            }

            @Override
            public final void onUnityAdsShowStart(String str) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        this.adHandler.playEpisode(this.episode, this.value, this.context);
    }
}
