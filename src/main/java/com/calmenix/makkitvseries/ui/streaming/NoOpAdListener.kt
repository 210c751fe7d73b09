/*
 * A Facebook Audience Network AdListener whose four callbacks all do nothing, so errors and loads
 * go unhandled.
 */
package com.calmenix.makkitvseries.ui.streaming

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class NoOpAdListener : AdListener {
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onAdLoaded(ad: Ad) {}
    override fun onAdClicked(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
