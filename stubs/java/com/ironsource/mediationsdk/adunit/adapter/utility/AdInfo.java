// Stand-in for IronSource (LevelPlay) AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Keeps only the ad unit.
 */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
