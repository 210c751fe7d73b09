/*
 * A background Action selected by kind; only kind 0 has work, and any other kind runs as a no-op.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Action;

/**
 * The episode panel's background task: kind 0 saves the history row of the episode that just
 * started playing.
 */
public final class ViewHolderAction implements Action {
    public final EpisodeAdapter.ViewHolder holder;
    public final int kind;

    public ViewHolderAction(EpisodeAdapter.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                EpisodeAdapter adapter = holder.adapter;
                // Reads adapter.history when run, not when the action is built.
                adapter.commentRepository.historyDao.insert(adapter.history);
                break;
        }
    }
}
