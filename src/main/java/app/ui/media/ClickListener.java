/*
 * An Rx Action that saves the owning adapter's history field through its repository's history DAO;
 * the field is read when run executes, not when the action is built.
 */
package app.ui.media;

import io.reactivex.rxjava3.functions.Action;

/** Saves the latest-episode row's history entry; the card runs it off the main thread. */
public final class ClickListener implements Action {
    public final EpisodesAdapter.EpisodeViewHolder holder;

    public ClickListener(EpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        EpisodesAdapter adapter = holder.owner;
        adapter.repository.historyDao.insert(adapter.history);
    }
}
