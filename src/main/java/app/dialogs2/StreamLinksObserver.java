/*
 * Adds nothing to SessionHolder: the row listener and the history entry go straight to its
 * constructor.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;

/** A continue-watching movie's pending play while its links resolve. */
public class StreamLinksObserver extends MediaHomePresenter.MediaHomeListener.SessionHolder {
    public StreamLinksObserver(MediaHomePresenter.MediaHomeListener listener, History history) {
        super(listener, history);
    }
}
