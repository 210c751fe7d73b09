/*
 * Called by the Google Mobile Ads SDK once the user earns the reward from a rewarded ad, and then
 * plays the episode it was built with. The type string picks the route: exactly "serie" plays it
 * as a series with its position, and any other value plays it as anime. The reward item itself is
 * not read.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final EpisodeListPresenter.AdHost holder;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public RewardEarnedListener(EpisodeListPresenter.AdHost holder, String type, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        this.holder.getClass();
        if (this.type.equals("serie")) {
            this.holder.playSerie(this.episode, this.position);
        } else {
            this.holder.playAnime(this.episode);
        }
    }
}
