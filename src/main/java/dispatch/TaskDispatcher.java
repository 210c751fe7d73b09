/*
 * Shared state only; nothing here runs or removes tasks.
 */
package dispatch;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tasks waiting to run, and the listeners told when the last one failed.
 */
public class TaskDispatcher {
    /**
     * ArrayDeque is not synchronized and rejects null elements, so callers must add only non-null
     * tasks and guard access across threads.
     */
    public final Queue<Runnable> pending = new ArrayDeque<>();
    public final CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<>();
}
