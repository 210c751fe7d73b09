/*
 * Decides what happens when a latest-episode item is tapped. A missing link stops at the no-stream
 * dialog; otherwise the episode type routes to the anime path or the series path of the AdHost it
 * holds. Each path runs the same ordered checks on the episode's premium flag, the user's premium
 * status and the watch-ads-to-unlock setting. These checks choose between playing, requesting a
 * rewarded ad and showing the premium dialog, and the first check that matches wins. The row
 * position is passed only to the series playback calls and to the rewarded-ad calls.
 */
package app.ui.media;

import android.view.View;

import app.ads.AdStatus;
import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeListPresenter.AdHost holder;
    public final LatestEpisodes episode;
    public final int position;

    public EpisodeClickListener(EpisodeListPresenter.AdHost holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        this.holder.getClass();
        LatestEpisodes mKEpisodes = this.episode;
        // An empty link ends here with the no-stream dialog; a null link would throw on isEmpty().
        if (mKEpisodes.getLink().isEmpty()) {
            DialogFactory.showNoStreamDialog(this.holder.outer.context);
        } else if (mKEpisodes.getType().equals("anime")) {
            if (mKEpisodes.getPremium().intValue() == 1 && AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 1) {
                this.holder.outer.authManager.getUserAuth();
                this.holder.playAnime(mKEpisodes);
            } else if (this.holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && mKEpisodes.getPremium().intValue() != 1 && AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 0) {
                this.holder.showRewardedAd(this.position, mKEpisodes, "anime");
            } else if (this.holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && mKEpisodes.getPremium().intValue() == 0) {
                this.holder.playAnime(mKEpisodes);
            } else if (AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 1 && mKEpisodes.getPremium().intValue() == 0) {
                this.holder.playAnime(mKEpisodes);
            } else {
                DialogFactory.showPremiumDialog(this.holder.outer.context);
            }
        } else if (mKEpisodes.getPremium().intValue() == 1 && AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 1) {
            this.holder.outer.authManager.getUserAuth();
            this.holder.playSerie(mKEpisodes, this.position);
        } else if (this.holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && mKEpisodes.getPremium().intValue() != 1 && AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 0) {
            this.holder.showRewardedAd(this.position, mKEpisodes, "serie");
        } else if (this.holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && mKEpisodes.getPremium().intValue() == 0) {
            this.holder.playSerie(mKEpisodes, this.position);
        } else if (AdStatus.getPremiumStatus(this.holder.outer.premiumManager) == 1 && mKEpisodes.getPremium().intValue() == 0) {
            this.holder.playSerie(mKEpisodes, this.position);
        } else {
            DialogFactory.showPremiumDialog(this.holder.outer.context);
        }
    }
}
