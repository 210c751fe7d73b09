// Stand-in for Bidon StatisticsCollector, which holds the ad an adapter shows.
package org.bidon.sdk.stats;

import org.bidon.sdk.ads.Ad;

public interface StatisticsCollector {
    Ad getAd();
}
