package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial that is shown as soon as it loads. Episodes are fetched only after it is
 * dismissed or fails to load.
 */
public final class SerieInterstitialListener implements InterstitialAdListener {
    public final ValleVoActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    public SerieInterstitialListener(ValleVoActivity activity, InterstitialAd ad, History history, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored ad, not the ad passed to this callback.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.fetchEpisodes(history, media);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * Dismissal continues to fetchEpisodes. A load error does so too, in onError.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.fetchEpisodes(history, media);
    }
}
