/*
 * AppLovin MAX native ad listener that places each newly loaded ad view in the owning
 * AdController2's native ad container. Clicks and load failures are ignored, so a failed load
 * leaves any current ad in place.
 */
package app.home;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdListener extends MaxNativeAdListener {

    public final AdController2 owner;

    public NativeAdListener(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdClicked(@NonNull MaxAd maxAd) {

    }

    @Override
    public final void onNativeAdLoadFailed(@NonNull String string, @NonNull MaxError maxError) {

    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, @NonNull MaxAd maxAd) {
        AdController2 owner = this.owner;

        // Any earlier ad is destroyed through the loader before the field is replaced, so the
        // fragment holds only the latest ad.
        MaxAd previous = owner.nativeAd;
        if (previous != null) {
            owner.nativeAdLoader.destroy(previous);
        }

        owner.nativeAd = maxAd;
        // Clearing the container before adding keeps exactly one ad view in it.
        owner.binding.nativeAdContainer.removeAllViews();
        owner.binding.nativeAdContainer.addView(nativeAdView);
    }
}
