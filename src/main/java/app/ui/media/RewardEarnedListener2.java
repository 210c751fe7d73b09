/*
 * When the user earns a rewarded ad's reward, asks the episode view holder to load links for the
 * stored episode at the stored position; the reward item itself is not read.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener2 implements OnUserEarnedRewardListener {
   public final EpisodesAdapter.EpisodeViewHolder holder;
   public final LatestEpisodes item;
   public final int index;

   public RewardEarnedListener2(EpisodesAdapter.EpisodeViewHolder holder, LatestEpisodes item, int index) {
      this.holder = holder;
      this.item = item;
      this.index = index;
   }

   @Override
   public void onUserEarnedReward(RewardItem rewardItem) {
      this.holder.loadEpisodeLinks(this.item, this.index);
   }
}
