// Stand-in for Bidon BannerManager's show lambda. The app's merged dispatcher calls its hook
// (obfuscated name); here it does nothing.
package org.bidon.sdk.ads.banner;

import org.bidon.sdk.config.BidonError;

public final class BannerManager$showAd$1$1 {
    public static void b(BannerManager manager, BidonError error) {
    }
}
