/*
 * Bundles unrelated callbacks behind one stored target, which each method casts to its own type.
 * accept logs a player view model's error, and timeUsToTargetTime maps a playback time to a
 * clamped FLAC sample index. onNativeAdLoaded binds a newly loaded native ad into the anime
 * details activity's ad container, and destroys the ad instead if the activity can no longer show
 * it. The scroll callback hides a view in the discover fragment when content scrolls down.
 */
package app.callbacks;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.search.DiscoverFragment;
import com.calmenix.makkitvseries.ui.viewmodels.PlayerViewModel;
import com.applovin.impl.h4_2;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class DetailsAdapter implements Consumer, h4_2.c_2, com.criteo.publisher.s_2.a_2,
        NativeAd.OnNativeAdLoadedListener {
    public final Object target;

    public DetailsAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.D1((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object value) {
        PlayerViewModel viewModel = (PlayerViewModel) target;
        Throwable error = (Throwable) value;
        // getClass makes a null view model fail early. The message is logged as a warning and the
        // cause, which getCause may return as null, as an error.
        viewModel.getClass();
        Object[] args = new Object[1];
        args[0] = error.getMessage();
        Timber.Tree logger = Timber.Forest;
        logger.w("In onError()%s", args);
        logger.e(error.getCause());
    }

    // Converts a time in microseconds to a sample number within the stream.
    public long timeUsToTargetTime(long timeUs) {
        // Clamping worked through: with totalSamples 1000, a computed index of 1500 becomes 999
        // and a negative time becomes 0.
        FlacStreamMetadata metadata = (FlacStreamMetadata) target;
        // Multiplying before dividing keeps sub-second precision, which dividing first would round
        // away. Example: sampleRate 44100 and timeUs 2,000,000 give 88,200, which is then passed
        // to Util.constrainValue with bounds 0 and totalSamples − 1.
        return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
        boolean usable = true;
        // An ad that arrives while the activity is destroyed, finishing or being recreated for a
        // configuration change is destroyed at once rather than bound to the layout.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            usable = false;
        }
        if (!usable) {
            nativeAd.destroy();
        } else {
            // The activity holds only one native ad at a time. The previous ad is destroyed before
            // the new one replaces it in activity.nativeAd.
            NativeAd previous = activity.nativeAd;
            if (previous != null) {
                previous.destroy();
            }
            activity.nativeAd = nativeAd;
            // The view is inflated without a parent, and each asset view is registered with the
            // NativeAdView before any content is filled in. The later setNativeAd call ties these
            // registered views to the ad.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            adView.setMediaView(((MediaView) adView.findViewById(R.id.ad_media)));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Optional assets follow one pattern: a null asset sets its view to visibility 4
            // (INVISIBLE), which keeps its space in the layout, and a present asset is filled in
            // and set to 0 (VISIBLE).
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(4);
            } else {
                adView.getBodyView().setVisibility(0);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(4);
            } else {
                adView.getCallToActionView().setVisibility(0);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // Unlike the other assets, a missing icon uses visibility 8 (GONE), so the icon view
            // takes no space.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(8);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(0);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(4);
            } else {
                adView.getPriceView().setVisibility(0);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(4);
            } else {
                adView.getStoreView().setVisibility(0);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(0);
            }
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(0);
            }
            // setNativeAd comes only after every asset is bound. The container is cleared first,
            // so this ad view is the only one it holds.
            adView.setNativeAd(nativeAd);
            activity.binding.adContainer.removeAllViews();
            activity.binding.adContainer.addView(adView);
        }
    }

    @Override
    public void a(h4_2.b_2 event) {
        h4_2.d(((h4_2) target), event);
    }

    public void a(NestedScrollView view, int current, int previous) {
        DiscoverFragment fragment = (DiscoverFragment) target;
        // Scrolling down, where the current offset exceeds the previous one, hides
        // hideOnScrollView. Scrolling up or staying put changes nothing, so this callback never
        // shows the view again.
        if (current > previous) {
            fragment.binding.hideOnScrollView.setVisibility(8);
            return;
        }
        fragment.getClass();
    }
}
