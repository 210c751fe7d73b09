/*
 * Receives Unity show events for the UnityAds branch of RewardAdClickListener. It carries the
 * History and Media from the subscribe dialog to AnimeDetailsActivity.resolveAndPlay.
 */
package app.details.listeners;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Plays the media once a Unity ad completes, whatever the completion state, including skipped.
 * A failed show plays as well; start and click do nothing.
 */
public final class UnityAdsShowListener implements IUnityAdsShowListener {

    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public UnityAdsShowListener(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        int flag = AnimeDetailsActivity.DEFAULT_FLAG;
        activity.resolveAndPlay(history, media);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        activity.resolveAndPlay(history, media);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
