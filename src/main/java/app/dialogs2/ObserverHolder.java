/*
 * Adds nothing to EpisodeSourceHolder2. The constructor forwards all four arguments, so behaviour
 * and state come from the chain above.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/** Hears a continue-watching episode's resolved links, under the name its server list uses. */
public class ObserverHolder extends EpisodeSourceHolder2 {
    public ObserverHolder(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
    }
}
