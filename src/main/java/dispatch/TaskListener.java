/*
 * A single-method callback for a dispatcher's final failure.
 */
package dispatch;

/**
 * Told when a dispatcher's task failed and none is left waiting.
 */
public interface TaskListener {
    void onFailure();
}
