/*
 * Passes a stream link to MediaLauncher.vlc and hides the dialog; the mode decides what the holder
 * and links are.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.io.Serializable;
import java.util.ArrayList;

import episodes.Episode;
import app.ui.media.LoginFormContainer;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class PlayMediaClickListener implements View.OnClickListener {
    public final int mode;

    public final Object holder;
    /**
     * Typed Serializable so one field can carry both shapes: an ArrayList of Version in mode 0 and
     * a plain String link in any other mode.
     */
    public final Serializable links;
    public final Media media;
    public final Dialog dialog;

    public PlayMediaClickListener(final Object holder, final Serializable links, final Media media, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.links = links;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // Uses only the first Version's label and passes the Media itself as the item.
                MediaLauncher.vlc(((QualitySelectionCallback) this.holder).sessionHolder.listener.presenter.context, ((Version) ((ArrayList)this.links).get(0)).label, this.media);
                this.dialog.hide();
                return;
            default:
                final LoginFormContainer container = ((LoginFormContainer.ClickListener) holder).container;
                // The item passed is the first episode of the first season, so media needs at
                // least one season with one episode.
                final Episode movieEpisode = this.media.getSeasons().get(0).getEpisodes().get(0);
                MediaLauncher.vlc(container.context, (String) this.links, movieEpisode);

                this.dialog.hide();
        }
    }
}
