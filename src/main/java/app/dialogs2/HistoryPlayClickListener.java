/*
 * Plays a media item through the home listener, reached via the callback's session holder, then
 * hides the dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;

public final class HistoryPlayClickListener implements View.OnClickListener {
    public final QualitySelectionCallback holder;
    public final Media media;
    public final int index;
    public final History history;
    public final ArrayList links;
    public final Dialog dialog;

    public HistoryPlayClickListener(final QualitySelectionCallback holder, final Media media, final int index, final History history, final ArrayList links, final Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.index = index;
        this.history = history;
        this.links = links;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Only the first entry of links is used, and it must be a Version whose label is the link.
        // index goes to playMedia unchanged and does not pick a link. An empty list throws
        // IndexOutOfBoundsException before the dialog is hidden.
        MediaHomePresenter.MediaHomeListener.playMedia(this.holder.sessionHolder.listener,this.media, this.index, this.history, ((Version) this.links.get(0)).label);
        this.dialog.hide();
    }
}
