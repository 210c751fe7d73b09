/*
 * Rewarded-video callback that starts playback of a latest episode once the ad finishes. The host,
 * content type, episode and list index are fixed at construction, and only the finished callback
 * uses them. Every other callback is empty, so a failed, closed or expired ad starts nothing.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class AppodealRewardListener implements RewardedVideoCallbacks {

    public final EpisodeListPresenter.AdHost host;
    public final String type;
    public final LatestEpisodes episode;
    public final int index;

    public AppodealRewardListener(
            EpisodeListPresenter.AdHost host,
            String type,
            LatestEpisodes episode,
            int index
    ) {
        this.host = host;
        this.type = type;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // The match is exact and case-sensitive. Only "serie" takes the series path with the
        // index; any other type, such as "Serie", calls loadStream without it, and a null type
        // throws NullPointerException.
        boolean isSerie = this.type.equals("serie");
        LatestEpisodes episode = this.episode;
        EpisodeListPresenter.AdHost host = this.host;
        if (isSerie) {
            host.loadSerieStream(episode, this.index);
        } else {
            host.loadStream(episode);
        }
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }
}
