package network;

/**
 * Speed classes set by BandwidthEstimator; UNKNOWN is its starting value.
 */
public enum ConnectionQuality {
  POOR, MODERATE, GOOD, EXCELLENT, UNKNOWN
}
