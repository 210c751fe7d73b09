/*
 * Listens to a rewarded ad shown before an episode opens. Only dismissal acts: it reloads the
 * fragment's rewarded ad and opens the stored episode, and every other callback is empty.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

public final class RewardedAdListener3 implements RewardedAd.Listener {
   public final EpisodeFragment.EpisodeActions episodeActions;
   public final LatestEpisodes latestEpisodes;

   public RewardedAdListener3(EpisodeFragment.EpisodeActions episodeActions, LatestEpisodes latestEpisodes) {
      this.episodeActions = episodeActions;
      this.latestEpisodes = latestEpisodes;
   }

   @Override
   public void onRewardedClicked(@NonNull RewardedAd rewardedAd) {
   }

   @Override
   public void onRewardedCompleted(@NonNull RewardedAd rewardedAd, @NonNull Reward reward) {
   }

   @Override
   public void onRewardedDismissed(@NonNull RewardedAd rewardedAd) {
      // Opening does not depend on onRewardedCompleted, so the episode opens on any dismissal,
      // whether or not a reward was earned.
      this.episodeActions.fragment.rewardedAd.loadAd();
      this.episodeActions.openEpisode(this.latestEpisodes);
   }

   /**
    * Since only dismissal calls openEpisode, a load or show failure does not open the episode
    * here.
    */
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
