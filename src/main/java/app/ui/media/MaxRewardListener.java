/*
 * AppLovin MAX rewarded-ad listener for one episode row. When the rewarded video completes, it
 * asks the row's EpisodeViewHolder to load the links for the stored episode and position. Every
 * other callback does nothing, including the reward grant, load failure and display failure, so
 * links load only when the video plays to the end.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ui.media.EpisodesAdapter.EpisodeViewHolder;

public final class MaxRewardListener implements MaxRewardedAdListener {
    public final EpisodeViewHolder parent;
    public final LatestEpisodes episode;
    /**
     * Adapter position of the row, passed back unchanged to loadEpisodeLinks.
     */
    public final int position;

    public MaxRewardListener(EpisodeViewHolder parent, LatestEpisodes episode,int position) {
        this.parent = parent;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        this.parent.loadEpisodeLinks(this.episode,this.position);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }
}
