/*
 * Adds nothing to EpisodeLinksCallback. The constructor forwards all four arguments, so behaviour
 * and state come from the chain above.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/** Hears a continue-watching episode's resolved links, under the name the web-cast and history source listeners use. */
public class EpisodeSourceHolder extends EpisodeLinksCallback {
    public EpisodeSourceHolder(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
    }
}
