package tasks;

/**
 * Runs work off the main thread; SwitchingProvider makes a new one for each injection.
 */
public final class BackgroundTaskRunner {
}
