package dispatch;

/**
 * Told by a TaskDispatcher when its work failed and nothing is left pending.
 */
public interface TaskListener {

    void onFailure();
}
