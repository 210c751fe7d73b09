/*
 * Keeps the activity's AdMob rewarded ad single-use: dismissal clears rewardedAd and requests a
 * fresh one, a failed show only clears it, and a shown ad changes nothing.
 */
package com.calmenix.makkitvseries.ui.streaming

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdMobFullScreenCallback(private val activity: StreamingetailsActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.rewardedAd = null
        activity.loadRewardedAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        activity.rewardedAd = null
    }

    override fun onAdShowedFullScreenContent() {}
}
