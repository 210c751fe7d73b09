package app.core;

/**
 * Strategy that computes a delay before the next retry attempt.
 */
public interface BackoffPolicy {

    /**
     * Computes the delay to wait before the next attempt.
     *
     * @param maxAttempts the maximum number of retries configured
     * @param attempt the current attempt number
     * @return the delay
     */
    long computeDelay(int maxAttempts, int attempt);
}
