package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it loads. The media is played from onInterstitialDismissed,
 * or from onError when the ad fails to load; a missed dismiss never starts playback.
 */
public final class InterstitialAdHandler implements InterstitialAdListener {
    public final LiveTvAdapter owner;
    public final InterstitialAd ad;
    public final Media media;

    public InterstitialAdHandler(LiveTvAdapter owner, InterstitialAd ad, Media media) {
        this.owner = owner;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        LiveTvAdapter.playMedia(owner, media);

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        LiveTvAdapter.playMedia(owner, media);
    }
}
