/*
 * Loads and then shows a Unity rewarded ad before an episode action. Once the ad loads, it shows
 * the settings' reward placement on the controller's context with an inline show listener.
 * Completion in any state runs the continuation, and a show failure forwards to completion with a
 * null state. The continuation either opens the episode through the handler with the stored
 * attempt or starts a download, chosen by showAd; a load failure runs it directly. Start and click
 * events do nothing.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import episodes.Episode;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final AdController2.AdResultHandler holder;
    public final boolean showAd;
    public final Episode request;
    public final int attempt;

    public UnityLoadListener(AdController2.AdResultHandler holder, boolean showAd, Episode request, int attempt) {
        this.holder = holder;
        this.showAd = showAd;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        // The controller context must be a ValleVoActivity, or this cast throws. The
        // placement id comes from settings, not from the loaded id s.
        UnityAds.show(
                (ValleVoActivity) this.holder.adapter.context,
                this.holder.adapter.settings.getSettings().getUnityRewardPlacementId(),
                new IUnityAdsShowListener() {

                    @Override
                    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        if (showAd)
                            holder.openEpisode(request, attempt);
                        else
                            AdController2.startDownload(holder.adapter, request);
                    }

                    @Override
                    public void onUnityAdsShowStart(String s) {
                    }

                    @Override
                    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                        // A null state is acceptable because the completion handler never reads
                        // its state argument.
                        onUnityAdsShowComplete(s, null);
                    }

                    @Override
                    public void onUnityAdsShowClick(String s) {
                    }
                });
    }

    /**
     * A load failure, like a show failure, continues the flow as show completion does.
     */
    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        if (showAd)
            holder.openEpisode(request, attempt);
        else
            AdController2.startDownload(holder.adapter, request);
    }
}
