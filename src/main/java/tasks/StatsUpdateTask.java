/*
 * Each run reads the estimator instance as it is at that moment and passes its current quality and
 * average kbps to the static listener. With no listener or no estimator, the run does nothing.
 */
package tasks;

import network.BandwidthEstimator;
import network.ConnectionQuality;

/**
 * Posted to the main thread after each measured response: tells the listener, when one is set, the
 * connection quality now estimated.
 */
public final class StatsUpdateTask implements Runnable {
    /**
     * Static, so one listener serves every task; setting a new one replaces the old.
     */
    public static Listener listener;

    @Override
    public void run() {
        BandwidthEstimator estimator = BandwidthEstimator.instance;
        if (listener != null && estimator != null) {
            listener.onChange(estimator.quality, estimator.averageKbps);
        }
    }

    public interface Listener {
        void onChange(ConnectionQuality quality, int averageKbps);
    }
}
