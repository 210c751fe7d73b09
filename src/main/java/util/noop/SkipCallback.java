/*
 * A single-method interface, so a lambda can be passed wherever a skip has to be reported.
 */
package util.noop;

/**
 * Told when a step is skipped.
 */
public interface SkipCallback {
    void onSkip();
}
