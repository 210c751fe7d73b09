// Stand-in for AppLovin MAX MaxAd.
package com.applovin.mediation;

/**
 * A class holding only the ad unit id; in MAX, MaxAd is an interface with many more getters.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
