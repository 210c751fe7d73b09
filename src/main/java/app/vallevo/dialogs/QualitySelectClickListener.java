/*
 * Click handler on the sheet's built-in player row: it plays the episode in-app through the row
 * handler with the chosen version's label and the video at position, then hides the sheet.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;
import app.version.Version;

import java.util.ArrayList;

public final class QualitySelectClickListener implements View.OnClickListener {

    public final CastStreamsCallback owner;
    public final Episode media;
    /**
     * Index of the episode's video passed to playEpisode.
     */
    public final int position;
    public final ArrayList qualities;
    /**
     * Index of the chosen Version in qualities, kept apart from position.
     */
    public final int index;
    public final Dialog dialog;

    public QualitySelectClickListener(CastStreamsCallback owner, Episode media, int position, ArrayList qualities,
                                      int index, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View p) {

        final CastStreamsCallback cast = this.owner;
        // With index 2 the third Version's label is played, whatever the value of position.
        final String quality = ((Version) this.qualities.get(this.index)).label;
        final AdController2.AdResultHandler epHandler = cast.owner;
        final Episode media = this.media;
        final int position = this.position;
        epHandler.playEpisode(position,
                quality,
                media,
                media.getVideos().get(position));
        // Hidden only after playEpisode returns.
        this.dialog.hide();
    }
}
