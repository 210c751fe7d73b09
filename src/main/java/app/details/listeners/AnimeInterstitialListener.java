/*
 * Gates playback of an anime episode behind an interstitial ad. The listener is built with the
 * activity, the ad, and the History and Media to play. It shows the ad as soon as it loads and
 * hands that History and Media to the activity's resolveAndPlay once the ad is dismissed. Playback
 * therefore runs after either a load error or a dismissal, while clicks, impressions and display
 * events change nothing.
 */
package app.details.listeners;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class AnimeInterstitialListener implements InterstitialAdListener {
    public final AnimeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final History history;
    public final Media media;

    public AnimeInterstitialListener(AnimeDetailsActivity animeActivity, InterstitialAd interstitialAdInstance, History history, Media media) {
        this.activity = animeActivity;
        this.interstitialAd = interstitialAdInstance;
        this.history = history;
        this.media = media;
    }

    /**
     * On a load error, playback starts directly without the ad.
     */
    @Override
    public final void onError(Ad ad, AdError error) {
        this.activity.resolveAndPlay(history, media);
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Because show() is called only from onAdLoaded, this listener never shows an ad that has
        // not finished loading.
        InterstitialAd interstitialAdLocal = this.interstitialAd;
        interstitialAdLocal.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        AnimeDetailsActivity animeActivity = this.activity;
        final int flag = AnimeDetailsActivity.DEFAULT_FLAG;
        animeActivity.resolveAndPlay(history, media);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }
}
