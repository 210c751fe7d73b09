package stats;

/**
 * The statistics of one session; StatsProvider makes a new one for each injection.
 */
public final class StatsCollector {
}
