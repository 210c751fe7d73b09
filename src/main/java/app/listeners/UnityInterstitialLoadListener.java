/*
 * Runs one Unity interstitial before an episode action. Once the ad is shown, owner.load(adapter,
 * adUnitIndex, context) runs when the show completes, when it fails to show, or when it fails to
 * load, so the action follows in each of these cases. Show start and click callbacks do nothing.
 */
package app.listeners;

import android.content.Context;

import episodes.Episode;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * When the ad loads, it is shown on context, which must be an EasyPlexMainPlayer. The placement id
 * comes from adConfig, not from the loaded placementId. Load failures run the owner's action directly.
 */
public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    public final EpisodeAdapter.DownloadCallback owner;
    public final Context context;
    public final Episode adapter;
    public final int adUnitIndex;

    public UnityInterstitialLoadListener(int adUnitIndex, EpisodeAdapter.DownloadCallback owner, Context context, Episode adapter) {
        this.owner = owner;
        this.context = context;
        this.adapter = adapter;
        this.adUnitIndex = adUnitIndex;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        EpisodeAdapter.DownloadCallback owner = this.owner;
        Context context = this.context;
        // The anonymous show listener reads the outer fields. It runs owner.load whatever the
        // completion state, so a skipped ad leads to the same call as a completed one.
        UnityAds.show((EasyPlexMainPlayer) context, owner.outer.adConfig.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A show failure falls through to the same load call as a completed show, so the
                // action is not lost when the ad cannot be shown.
                owner.load(adapter, adUnitIndex, context);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                UnityInterstitialLoadListener outer = UnityInterstitialLoadListener.this;
                EpisodeAdapter.DownloadCallback owner = outer.owner;
                Episode adapter = outer.adapter;
                int adUnitIndex = outer.adUnitIndex;
                Context context = outer.context;
                int count = EpisodeAdapter.DownloadCallback.count;
                owner.load(adapter, adUnitIndex, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A load failure skips the ad entirely and runs the action at once, with the same
        // arguments the show callbacks use.
        owner.load(adapter, adUnitIndex, context);

    }
}
