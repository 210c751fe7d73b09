/*
 * Reads a frame's total duration, in nanoseconds, from Android FrameMetrics.
 */
package app.listeners;

import android.view.FrameMetrics;

public final class FrameMetricsReader {
    public static long getFrameDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
