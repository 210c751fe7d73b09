/*
 * Handles a choice in a quality list dialog. It passes the chosen row's Version label, the
 * episode, the episode's video at the stored index and the stored position to the parent's
 * callback.
 */
package app.listeners;

import android.content.DialogInterface;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

import java.util.ArrayList;

public final class QualityDialogClickListener2 implements DialogInterface.OnClickListener {
    public final IndexedLinkCallback parent;
    public final Episode item;
    public final ArrayList list;
    public final int position;
    public final int index;

    public QualityDialogClickListener2(
                                       final IndexedLinkCallback parent,
                                       final Episode item,
                                       final ArrayList list,
                                       final int position,
                                       final int index) {

        this.parent = parent;
        this.item = item;
        this.list = list;
        this.position = position;
        this.index = index;

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row; list must hold Version objects in the same order as the rows,
        // or the cast or get fails.
        String version = ((Version) list.get(which)).label;
        Episode episode = this.item;
        // The source comes from index, not which: index 2 with which 0 sends the third video along
        // with the first version's label.
        MediaSourceItem sourceItem = (MediaSourceItem) episode.getVideos().get(this.index);
        this.parent.callback.onSourceSelected(this.position, version, episode, sourceItem);
    }
}
