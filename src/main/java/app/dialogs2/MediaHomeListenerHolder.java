/*
 * Passes the row's view holder and history entry to Observer unchanged and adds no state or
 * behaviour of its own.
 */
package app.dialogs2;

import app.ui.holders.Observer;

import com.calmenix.makkitvseries.data.local.entity.History;

/** A continue-watching row's pending play, under the name the player sheet's listeners use. */
public class MediaHomeListenerHolder extends Observer {
    public MediaHomeListenerHolder(MediaHomePresenter.MediaHomeListener listener, History history) {
        super(listener, history);
    }
}
