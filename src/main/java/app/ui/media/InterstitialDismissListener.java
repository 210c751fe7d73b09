/*
 * Connects a Facebook interstitial's lifecycle to the detail screen's play methods. A content type
 * string fixed at construction picks which play method to call. Clicks, displays and impressions
 * are ignored.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial gate: playback starts after the ad is dismissed, or at once if it fails to load.
 */
public final class InterstitialDismissListener implements InterstitialAdListener {
    public final MediaDetailFragment.ClickListener host;
    public final InterstitialAd ad;
    /**
     * Must be one of streaming, anime, movie or serie; any other value makes the dismiss handler
     * throw.
     */
    public final String type;
    public final Media media;

    public InterstitialDismissListener(MediaDetailFragment.ClickListener clickListener, InterstitialAd interstitialAd, String str, Media media) {
        this.host = clickListener;
        this.ad = interstitialAd;
        this.type = str;
        this.media = media;
    }

    @Override
    public final void onAdClicked(Ad ad2) {
    }

    @Override
    public final void onAdLoaded(Ad ad2) {
        // The interstitial is shown as soon as it finishes loading, so no separate show request is
        // needed.
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad2, AdError adError) {
        // An error takes the same path as a dismissal, so the chosen play method still runs
        // without the ad.
        onInterstitialDismissed(ad2);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad2) {
        String str = this.type;
        // Throws NullPointerException here if the type is null, before the switch is reached.
        str.getClass();
        Media media = this.media;
        MediaDetailFragment.ClickListener clickListener = this.host;
        switch (str) {
            case "streaming":
                clickListener.playStreaming(media);
                return;
            case "anime":
                clickListener.playAnime(media);
                return;
            case "movie":
                clickListener.playMovie(media);
                return;
            case "serie":
                clickListener.playSerie(media);
                return;
            default:
                throw new IllegalStateException("Unexpected value: " + str);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad2) {
    }

    @Override
    public final void onLoggingImpression(Ad ad2) {
    }
}
