/*
 * Click handler for the series sheet's built-in player row: it takes the chosen Version's label
 * and starts ValleVoActivity's player through startPlayerWithSource with the history, content
 * source and media, then hides the sheet.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.model.HomeContent;
import app.version.Version;

import java.util.ArrayList;

public final class SerieStreamClickListener implements View.OnClickListener {

    public final SerieStreamsCallback owner;
    public final ArrayList qualities;
    /**
     * Index of the chosen Version in qualities.
     */
    public final int position;
    public final History history;
    public final HomeContent source;
    public final Media media;
    public final Dialog dialog;

    public SerieStreamClickListener(SerieStreamsCallback owner, ArrayList qualities, int position, History history,
                                    HomeContent source, Media media, Dialog dialog) {
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.history = history;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // owner.owner is the MediaResolveObserver that created the callback; its activity launches
        // the player.
        ValleVoActivity activity = this.owner.owner.activity;
        // With position 1 the second Version's label becomes the stream.
        String lb = ((Version)this.qualities.get(this.position)).label;
        History history = this.history;
        HomeContent source = this.source;
        Media media = this.media;
        ValleVoActivity.startPlayerWithSource(activity, lb, history, source, media);
        // The sheet is hidden only after the player start call returns.
        this.dialog.hide();
    }
}
