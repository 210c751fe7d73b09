/*
 * Adds nothing to EpisodeListHolder. The constructor passes owner, media, history and position
 * straight up, so all behaviour is inherited.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/** Hears a continue-watching episode's resolved links, under the name the external players' listeners use. */
public class EpisodeLinksCallback extends EpisodeListHolder {
    public EpisodeLinksCallback(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
    }
}
