/*
 * Carries a continue-watching row and its history entry between the listeners that resume play.
 * All five listener fields are set from the one constructor argument, so they always refer to the
 * same row. They differ only in the name each listener reads them by.
 */
package app.ui.holders;

import app.dialogs2.MediaHomePresenter;

import com.calmenix.makkitvseries.data.local.entity.History;

/**
 * A continue-watching row's pending play, as the link and player listeners hold it: the row and its
 * history entry.
 */
public class Observer {
    public final MediaHomePresenter.MediaHomeListener this$1;
    // The names the other listeners read the same row under.
    public final MediaHomePresenter.MediaHomeListener listener;
    public final MediaHomePresenter.MediaHomeListener outer;
    public final MediaHomePresenter.MediaHomeListener parent;
    public final MediaHomePresenter.MediaHomeListener holder;
    public final History history;

    public Observer(MediaHomePresenter.MediaHomeListener listener, History history) {
        this.this$1 = listener;
        this.listener = listener;
        this.outer = listener;
        this.parent = listener;
        this.holder = listener;
        this.history = history;
    }
}
