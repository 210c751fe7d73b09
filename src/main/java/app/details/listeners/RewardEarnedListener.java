/*
 * Continues to an episode once the user earns a rewarded ad's reward; the RewardItem itself is not
 * read.
 */
package app.details.listeners;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import episodes.Episode;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final CastSessionHandler holder;
    public final boolean primary;
    public final Episode media;
    public final int index;

    public RewardEarnedListener(CastSessionHandler holder, boolean primary, Episode media, int index) {
        this.holder = holder;
        this.primary = primary;
        this.media = media;
        this.index = index;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        CastSessionHandler currentHolder = this.holder;
        boolean isPrimary = this.primary;
        Episode media = this.media;
        // When primary is true the holder opens the episode at its list index. When false, only
        // the episode goes to AnimeDetailsPresenter.openEpisode and index is unused.
        if (isPrimary) {
            currentHolder.openEpisodeAt(media, index);
        } else {
            AnimeDetailsPresenter.openEpisode(currentHolder.presenter, media);
        }
    }
}
