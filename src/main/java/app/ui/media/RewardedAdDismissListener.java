/*
 * Carries on opening an episode once the user closes a rewarded ad. On dismissal it first asks the
 * presenter to load another rewarded ad. It then opens the stored episode: a "serie" type goes to
 * openSerieEpisode with the stored index, and any other type goes to openEpisodeDirect. Every
 * other ad callback is empty, so a failed load or show never opens the episode through this
 * listener.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

@SuppressWarnings("ALL")
public final class RewardedAdDismissListener implements RewardedAd.Listener {
    public final EpisodeListPresenter.AdHost parent;
    public final String type;
    public final LatestEpisodes episode;
    public final int index;

    public RewardedAdDismissListener(EpisodeListPresenter.AdHost parent, String type, LatestEpisodes episode, int index) {
        this.parent = parent;
        this.type = type;
        this.episode = episode;
        this.index = index;
    }


    @Override
    public void onRewardedClicked(@NonNull RewardedAd rewardedAd) {
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd rewardedAd, @NonNull Reward reward) {
    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd rewardedAd) {
        EpisodeListPresenter.AdHost p = parent;
        String tp = type;
        LatestEpisodes ep = episode;
        int i = index;
        // The next ad is requested before navigating so that one can be ready for the following
        // episode.
        p.presenter.rewardedAds.loadAd();
        // type must not be null, because equals is called on it. The match is case-sensitive, so
        // "Serie" takes the direct route.
        if (tp.equals("serie")) {
            p.openSerieEpisode(ep, i);
        } else {
            p.openEpisodeDirect(ep);
        }
    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd rewardedAd) {

    }


    @Override
    public void onRewardedLoaded(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd rewardedAd) {

    }
}
