/*
 * An RxJava Action that removes one entry from the watch-history table; the subscriber picks the
 * scheduler, since run itself only makes the DAO call.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;

import io.reactivex.rxjava3.functions.Action;

/** The continue-watching row's delete: the title leaves the watch history (run off the main thread). */
public final class SourceOptionClickListener implements Action {
    public final MediaHomePresenter.MediaHomeListener holder;
    public final History history;

    public SourceOptionClickListener(MediaHomePresenter.MediaHomeListener holder, History history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void run() {
        // The DAO is reached through the row listener's presenter and that presenter's repository.
        holder.presenter.repository.historyDao.delete(history);
    }
}
