package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Shows the interstitial as soon as it loads and starts playback when it is dismissed. An error
 * starts playback at once.
 */
class FacebookInterstitialListener(
    private val activity: StreamingetailsActivity,
    private val ad: InterstitialAd,
    private val media: Media
) : InterstitialAdListener {
    override fun onInterstitialDisplayed(p0: Ad?) {}

    override fun onError(p0: Ad?, p1: AdError?) {
        activity.startPlayback(media)
    }

    override fun onAdClicked(p0: Ad?) {}

    override fun onLoggingImpression(p0: Ad?) {}

    override fun onInterstitialDismissed(ad: Ad) {
        activity.startPlayback(media)
    }

    override fun onAdLoaded(ad: Ad) {
        this.ad.show()
    }
}
