package dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Background tasks still pending and the listeners told of a failure.
 */
public final class TaskDispatcher {

    public final List<Object> pending = new ArrayList<>();
    public final List<TaskListener> listeners = new ArrayList<>();
}
