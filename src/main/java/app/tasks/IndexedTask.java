/*
 * An RxJava Action whose run dispatches on its kind; only kind 5 acts, saving the holder's series
 * through its container's repository.
 */
package app.tasks;

import app.ui.media.LoginFormContainer;
import io.reactivex.rxjava3.functions.Action;

/**
 * Work a featured card's My List toggle runs off the main thread, picked by kind: 5 saves the
 * card's series in the offline list.
 */
public final class IndexedTask implements Action {
    public final LoginFormContainer.ClickListener holder;
    public final int kind;

    public IndexedTask(LoginFormContainer.ClickListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Both container fields are read when run executes, not at construction, so it saves
            // whatever series the container holds at that moment.
            case 5:
                holder.container.commentRepository.saveSeries(holder.container.series);
                return;
        }
    }
}
