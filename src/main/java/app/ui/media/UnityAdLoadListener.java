/*
 * Chains a Unity Ads load to a show. Once the interstitial loads, it is shown in the presenter's
 * activity with the interstitial placement ID from settings. The show's completion and any load or
 * show failure all end in the same choice between openSerieEpisode and openEpisode, keyed on the
 * type string. The presenter that supplies the context and settings is reached through the AdHost.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows the Unity interstitial as soon as it loads; the episode opens on show completion, or at once
 * if the load or the show fails.
 */
public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final EpisodeListPresenter.AdHost owner;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public UnityAdLoadListener(EpisodeListPresenter.AdHost episodes, String type, LatestEpisodes episode, int position) {
        this.owner = episodes;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        EpisodeListPresenter presenter = this.owner.presenter;
        // The presenter's context is cast to BaseActivity, so a context that is not one makes this
        // throw ClassCastException.
        UnityAds.show((BaseActivity) presenter.context, presenter.settingsManager.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String str) {
            }

            @Override
            public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is not read, so a skipped ad opens the episode just as a
                // completed one does.
                if (UnityAdLoadListener.this.type.equals("serie")) {
                    EpisodeListPresenter.AdHost episodes = UnityAdLoadListener.this.owner;
                    LatestEpisodes episode = UnityAdLoadListener.this.episode;
                    int i = UnityAdLoadListener.this.position;
                    episodes.openSerieEpisode(episode, i);
                    return;
                }
                EpisodeListPresenter.AdHost episodes2 = UnityAdLoadListener.this.owner;
                LatestEpisodes episode2 = UnityAdLoadListener.this.episode;
                episodes2.openEpisode(episode2);
            }

            @Override
            public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                // A failed show reuses the load-failure path with a null load error, so the
                // episode still opens.
                UnityAdLoadListener.this.onUnityAdsFailedToLoad(str, null, message);
            }

            @Override
            public final void onUnityAdsShowStart(String str) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        // An exact "serie" opens the series episode at the stored position; any other type opens
        // it by episode alone, and a null type throws NullPointerException.
        if (this.type.equals("serie")) {
            this.owner.openSerieEpisode(this.episode, this.position);
            return;
        }
        this.owner.openEpisode(this.episode);
    }
}
