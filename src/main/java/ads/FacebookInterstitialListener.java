/*
 * Shows a Facebook interstitial as soon as it loads. Once it is dismissed, the user goes on to
 * playback or to the downloads dialog, depending on isPaidAction.
 */
package ads;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final MovieDetailsActivity activity;
    public final InterstitialAd interstitial;
    public final boolean isPaidAction;
    public final Media media;

    public FacebookInterstitialListener(MovieDetailsActivity activity, InterstitialAd interstitial, boolean isPaidAction, Media media) {
        this.activity = activity;
        this.interstitial = interstitial;
        this.isPaidAction = isPaidAction;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        //do nothing
    }

    // The ad is shown from the load callback, so it appears the moment loading ends.
    @Override
    public void onAdLoaded(Ad ad) {
        // Show the ad
        interstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error takes the same path as a dismissal, so a failed ad still lets the user reach
        // the content or the downloads dialog.
        onInterstitialDismissed(ad);
    }

    @Override
    public void onAdClicked(Ad ad) {
        //do nothing
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        //do nothing
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (isPaidAction) activity.playMedia(media);
        else {
            activity.showDownloadsDialog(media);
        }
    }
}
