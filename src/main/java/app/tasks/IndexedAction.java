/*
 * An RxJava Action whose run dispatches on the kind given at construction; only kind 6 does
 * anything, removing the holder's series through its container's repository.
 */
package app.tasks;

import app.ui.media.LoginFormContainer;
import io.reactivex.rxjava3.functions.Action;

/**
 * Work a featured card's My List toggle runs off the main thread, picked by kind: 6 removes the
 * card's series from the offline list.
 */
public final class IndexedAction implements Action {
    public final LoginFormContainer.ClickListener holder;
    public final int kind;

    public IndexedAction(LoginFormContainer.ClickListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind returns without doing any work.
        switch (kind) {
            case 6:
                holder.container.commentRepository.removeFromWatchlist(holder.container.series);
                return;
        }
    }
}
