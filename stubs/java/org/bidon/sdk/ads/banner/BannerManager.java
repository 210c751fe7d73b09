// Stand-in for Bidon BannerManager (named by the app only as a type).
package org.bidon.sdk.ads.banner;

public class BannerManager {
}
