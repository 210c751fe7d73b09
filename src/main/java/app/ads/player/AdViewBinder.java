/*
 * Declares a single callback that binds an ad view to a VastAdQueue.
 */
package app.ads.player;

import app.di.VastAdQueue;

public interface AdViewBinder {
    void bindAdView(VastAdQueue bridge);
}
