/*
 * Keeps a running average of download speed in kilobits per second and maps it to a
 * ConnectionQuality. recordSample is synchronized, so its read-modify-write of the three fields
 * happens under the instance lock.
 */
package network;

public final class BandwidthEstimator {
  public static BandwidthEstimator instance;

  public ConnectionQuality quality;
  public int averageKbps;
  public int sampleCount;

  public BandwidthEstimator() {
    quality = ConnectionQuality.UNKNOWN;
    averageKbps = 0;
    sampleCount = 0;
  }

  /**
   * record a sample of download bandwidth usage to help determine connection
   * quality.
   *
   * @param bytes    total bytes
   * @param timeInMs time in milliseconds
   */
  public synchronized void recordSample(final long bytes, final long timeInMs) {
    // Zero time would give an infinite rate, and transfers under 20,000 bytes are too small to
    // measure.
    if (timeInMs == 0 || bytes < 20 * 1000L) {
      return;
    }

    // Bytes per millisecond times 8 gives kilobits per second: 100,000 bytes in 400 ms gives 250 ×
    // 8 = 2000.
    final double sampleKbps = (bytes * 1.0 / timeInMs) * 8;
    if (sampleKbps < 10) {
      return;
    }

    // This is an incremental mean truncated to int: an average of 300 over 2 samples plus a 600
    // sample gives (600 + 600) / 3 = 400.
    averageKbps = (int) ((averageKbps * sampleCount + sampleKbps) / (sampleCount + 1));
    sampleCount = sampleCount + 1;

    // Quality is first set after 2 samples while it is unknown, then after every 5 samples, after
    // which the average starts over.
    if (sampleCount == 5 || (quality == ConnectionQuality.UNKNOWN && sampleCount == 2)) {
      if (averageKbps <= 0) {
        quality = ConnectionQuality.UNKNOWN;
      } else if (averageKbps < 150) {
        quality = ConnectionQuality.POOR;
      } else if (averageKbps < 550) {
        quality = ConnectionQuality.MODERATE;
      } else if (averageKbps < 2000) {
        quality = ConnectionQuality.GOOD;
      } else {
        quality = ConnectionQuality.EXCELLENT;
      }
      if (sampleCount == 5) {
        averageKbps = 0;
        sampleCount = 0;
      }
    }
  }
}
