/*
 * Show listener for a Unity ad placed before a series' episodes are fetched. Completion and show
 * failure both call fetchEpisodes on the activity with the stored history and media, so episode
 * loading continues whether or not the ad played. Start and click events do nothing.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {

    public final History history;
    public final Media media;
    public final ValleVoActivity activity;

    public UnityShowListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Runs for any completion state, including skipped. A show failure fetches episodes too.
        activity.fetchEpisodes(this.history, this.media);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Makes the same call as completion, so a failed show is not retried here.
        activity.fetchEpisodes(this.history, this.media);

    }
}
