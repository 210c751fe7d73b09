/*
 * A reward listener tied to one episode card: when AdMob reports the reward as earned, it asks the
 * card's holder to load the stored episode.
 */
package com.google.firebase.messaging;

import app.ui.media.EpisodesAdapter;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The latest-episode card's AdMob reward: the episode plays once the reward is earned.
 */
public final class d_2 implements OnUserEarnedRewardListener {
    public final EpisodesAdapter.EpisodeViewHolder a;
    public final LatestEpisodes b;

    public d_2(EpisodesAdapter.EpisodeViewHolder holder, LatestEpisodes episode) {
        this.a = holder;
        this.b = episode;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item's type and amount are ignored, so any earned reward plays the episode.
        a.loadEpisode(b);
    }
}
