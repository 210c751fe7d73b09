/*
 * Shows each native ad loaded by the AppLovin MAX SDK inside the anime details screen. It shares
 * state with AnimeDetailsActivity: the activity's maxAd field holds the ad on screen, so each new
 * load first destroys the previous ad through the activity's nativeAdLoader and then stores the
 * new one. Load failures and clicks do nothing.
 */
package app.details.listeners;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AnimeNativeAdListener extends MaxNativeAdListener {
    public final AnimeDetailsActivity activity;

    public AnimeNativeAdListener(final AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Clean up any pre-existing native ad.
        if (activity.maxAd != null) {
            activity.nativeAdLoader.destroy(activity.maxAd);
        }
        // Save ad for cleanup.
        activity.maxAd = ad;
        // Add ad view to view.
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public void onNativeAdClicked(final MaxAd ad) {

    }
}
