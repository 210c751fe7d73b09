/*
 * Passes its arguments to DialogHolder and also keeps the owner in its own listener field.
 * Subclasses and callers can reach the row's pending play there without going through
 * DialogHolder.
 */
package app.dialogs2;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.local.entity.History;

/** Hears a continue-watching episode's resolved links, under the name the episode quality list uses. */
public class EpisodeListHolder extends DialogHolder {
    // The row's pending play, under the name the player sheet's VLC option (streaming DialogActionListener kind 1) reads.
    public final MediaHomePresenter.MediaHomeListener.Owner listener;

    public EpisodeListHolder(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        super(owner, media, history, position);
        this.listener = owner;
    }
}
