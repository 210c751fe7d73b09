/*
 * Adds no state or behaviour: owner, media, history entry and list position go straight to
 * ObserverHolder, so an instance acts exactly as its parent does.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/**
 * Hears a continue-watching episode's resolved links, under the name the player picker uses. The
 * holder names each extend the one before, so one of these answers every listener's cast.
 */
public class StreamChooserListener extends ObserverHolder {
    public StreamChooserListener(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
    }
}
