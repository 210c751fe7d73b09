/*
 * Cannot be instantiated; it only declares Job, a unit of work with one execute method.
 */
package tasks;

/**
 * Work that the main looper's task runner carries out.
 */
public final class TaskQueue {

    private TaskQueue() {
    }

    public interface Job {
        void execute();
    }
}
