/*
 * Adds nothing to EpisodeSourceHolder. The constructor forwards all four arguments, so behaviour
 * and state come from the chain above.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/** Hears a continue-watching episode's resolved links, under the name the VLC and MX source listeners use. */
public class EpisodeSourceHolder2 extends EpisodeSourceHolder {
    public EpisodeSourceHolder2(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
    }
}
