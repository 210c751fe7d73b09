/*
 * Listens for AppLovin MAX rewarded-ad events for a media item. When the video completes, it loads
 * the content through the loader that matches the type string. Each time an ad is displayed, it
 * asks the container's maxRewardedAd to load the next ad. The other callbacks do nothing.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ui.media.LoginFormContainer.ClickListener;

public final class RewardedVideoEndListener implements MaxRewardedAdListener {
    public final ClickListener owner;
    /**
     * Accepted values are streaming, anime, movie and serie. Anything else throws
     * IllegalStateException at completion, and null throws NullPointerException from the String
     * switch.
     */
    public final String type;
    public final Media media;


    public RewardedVideoEndListener(Media media, String str, ClickListener clickListener) {
        this.owner = clickListener;
        this.type = str;
        this.media = media;
    }

    @Override
    public final void onAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(@NonNull MaxAd maxAd) {
        // The reload starts as soon as this ad appears, so a new ad can be loading while the
        // current one plays.
        owner.container.maxRewardedAd.loadAd();
    }

    @Override
    public final void onAdHidden(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(@NonNull String str, @NonNull MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(@NonNull MaxAd maxAd) {
        // Example: type movie calls loadMovie(media) once. If the video never completes, no loader
        // runs, since onUserRewarded and onAdHidden are empty.
        String type = this.type;
        Media media = this.media;
        ClickListener clickListener = this.owner;
        switch (type) {
            case "streaming":
                clickListener.loadStreaming(media);
                break;
            case "anime":
                clickListener.loadAnime(media);
                break;
            case "movie":
                clickListener.loadMovie(media);
                break;
            case "serie":
                clickListener.loadSerie(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    public final void onRewardedVideoStarted(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
    }
}
