/*
 * RxJava Action that runs one deferred piece of work chosen by kind, casting target and payload to
 * the types that kind needs.
 */
package actions;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.rxjava3.functions.Action;
import notifications.DownloadNotifier;

/**
 * Work run later on a background scheduler; kind picks what target and payload are.
 */
public final class DeferredAction implements Action {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Only kind 1 does anything; every other kind returns at once, and a target or payload of
        // the wrong type fails with ClassCastException.
        switch (kind) {
            case 1:
                // Saves that the finish notification of this download was handled.
                ((DownloadNotifier) target).repository.database.downloadDao().updateInfo((DownloadInfo) payload);
                return;
        }
    }
}
