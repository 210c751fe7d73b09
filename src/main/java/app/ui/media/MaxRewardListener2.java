/*
 * Loads an episode through the owner AdHost once an AppLovin MAX rewarded video reports
 * completion. The type string picks between the season-aware loader and the plain one. Every other
 * callback, including onUserRewarded, is empty.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ui.media.EpisodeFragment.AdHost;

public final class MaxRewardListener2 implements MaxRewardedAdListener {
    public final AdHost owner;
    public final String type;
    public final LatestEpisodes episode;
    public final int season;

    public MaxRewardListener2(AdHost adhost, String type, LatestEpisodes episode, int season) {
        this.owner = adhost;
        this.type = type;
        this.episode = episode;
        this.season = season;
    }

    public void onAdClicked(MaxAd ad) {
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    public void onAdDisplayed(MaxAd ad) {
    }

    public void onAdHidden(MaxAd ad) {
    }

    public void onAdLoadFailed(String str, MaxError err) {
    }

    public void onAdLoaded(MaxAd ad) {
    }

    public void onRewardedVideoCompleted(MaxAd ad) {
        // Only the exact text "serie" takes the season path. For example, type "serie" with season
        // 2 calls loadSerieEpisode(episode, 2). Any other type ignores season and calls
        // loadEpisode, and a null type throws NullPointerException here.
        boolean equals = this.type.equals("serie");
        LatestEpisodes latestEpisodes = this.episode;
        AdHost adhost = this.owner;
        if (equals) {
            adhost.loadSerieEpisode(latestEpisodes, this.season);
        } else {
            adhost.loadEpisode(latestEpisodes);
        }
    }

    public void onRewardedVideoStarted(MaxAd ad) {
    }

    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
