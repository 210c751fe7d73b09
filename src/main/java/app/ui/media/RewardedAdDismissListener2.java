/*
 * Maps a media type string to one of four loaders on the ClickListener. After loading, it asks the
 * container's zenvovel rewarded ad to load again, so the next click has a fresh ad to show. Every
 * callback other than onRewardedDismissed has an empty body, so completion, failure and impression
 * events change nothing.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import app.ui.media.LoginFormContainer.ClickListener;

/**
 * Zenvovel rewarded-ad listener for a media item. The content loads when the ad is dismissed,
 * whatever the other callbacks reported.
 */
public final class RewardedAdDismissListener2 implements RewardedAd.Listener {
    public final ClickListener owner;
    /**
     * Must be streaming, anime, movie or serie. Any other value makes the dismiss callback throw
     * IllegalStateException.
     */
    public final String type;
    public final Media media;


    public RewardedAdDismissListener2(Media media, String str, ClickListener clickListener) {
        this.owner = clickListener;
        this.type = str;
        this.media = media;
    }

    @Override
    public final void onRewardedClicked(@NonNull RewardedAd rewardedAd) {
    }

    @Override
    public final void onRewardedCompleted(@NonNull RewardedAd rewardedAd, @NonNull Reward reward) {
    }

    @Override
    public final void onRewardedDismissed(@NonNull RewardedAd rewardedAd) {
        String type = this.type;
        Media media = this.media;
        // A switch on a String throws NullPointerException when type is null, before any branch
        // runs.
        switch (type) {
            case "streaming":
                this.owner.loadStreaming(media);
                break;
            case "anime":
                this.owner.loadAnime(media);
                break;
            case "movie":
                this.owner.loadMovie(media);
                break;
            case "serie":
                this.owner.loadSerie(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        // Reached only if the chosen loader returns. When the switch throws, no reload starts.
        this.owner.container.zenvovelRewardedAd.loadAd();
    }

    @Override
    public final void onRewardedFailedToLoad(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {
    }

    @Override
    public final void onRewardedFailedToShow(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {
    }

    @Override
    public final void onRewardedImpression(@NonNull RewardedAd rewardedAd) {
    }

    @Override
    public final void onRewardedLoaded(@NonNull RewardedAd rewardedAd) {
    }

    @Override
    public final void onRewardedShown(@NonNull RewardedAd rewardedAd) {
    }
}
