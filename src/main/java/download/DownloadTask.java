/*
 * Immutable pair of a task UUID and one of three end states, both fixed when the object is built.
 */
package download;

import java.util.UUID;

public final class DownloadTask {
    public enum DownloadState {
        FINISHED,PAUSED,STOPPED
    }
    public final DownloadState state;
    public final UUID taskId;

    public DownloadTask(UUID taskId, DownloadState state) {
        this.taskId = taskId;
        this.state = state;
    }
}
