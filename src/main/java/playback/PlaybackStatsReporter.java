/*
 * A single-method callback for session statistics reports, so a lambda can implement it.
 */
package playback;

/**
 * Receives the playback statistics of a session: its id, the total duration, the time since the
 * previous report, and the time played.
 */
public interface PlaybackStatsReporter {
    void onReport(String sessionId, long totalDurationMs, long timeSinceLastReportMs, long totalPlayedNs);
}
