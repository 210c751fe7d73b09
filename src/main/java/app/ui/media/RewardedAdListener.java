/*
 * Listens to the rewarded ad for one episode row. On dismissal it starts loading the next rewarded
 * ad on the adapter's shared instance, then loads the episode links for the stored row. The load,
 * show and failure callbacks are all empty, so a failed load or show never leads to link loading.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import app.ui.media.EpisodesAdapter.EpisodeViewHolder;

/**
 * Zenvovel rewarded-ad callbacks for one episode row; only dismissal does any work.
 */
public final class RewardedAdListener implements RewardedAd.Listener{
    public final EpisodeViewHolder parent;
    public final LatestEpisodes episode;
    /**
     * Adapter position, handed back to loadEpisodeLinks together with the episode.
     */
    public final int position;
    public RewardedAdListener(EpisodeViewHolder parent, LatestEpisodes episode, int position) {
        this.parent = parent;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd rewardedAd, @NonNull Reward reward) {

    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd rewardedAd) {
        // The shared ad is reloaded before the links are fetched, so a new ad starts loading for
        // the next tap on any row.
        this.parent.adapter.rewardedAd.loadAd();

        this.parent.loadEpisodeLinks(this.episode,this.position);
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }
}
