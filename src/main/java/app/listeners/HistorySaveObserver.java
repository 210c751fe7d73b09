/*
 * Writes the series adapter's history row through the view model's history DAO.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Action;

/** Saves the series panel's latest history row; runs on the io scheduler. */
public final class HistorySaveObserver implements Action {
    public final EpisodeAdapter2.EpisodeViewHolder holder;

    public HistorySaveObserver(EpisodeAdapter2.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        EpisodeAdapter2 adapter = holder.adapter;
        // adapter.history is read when the action runs, so the row saved is whatever the adapter
        // holds at that moment.
        adapter.seriesViewModel.historyDao.insert(adapter.history);
    }
}
