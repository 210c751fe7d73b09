/*
 * Handles a tap in the quality picker that QualityListenerB builds. The tapped index selects both
 * the resolved Version, whose label serves as the play URL, and the episode video at the same
 * index, and both go to the view holder's playAndRecordHistory with the source id.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityListenerB callback;
    public final Episode source;
    public final ArrayList qualities;
    public final int sourceId;

    public QualityDialogClickListener(QualityListenerB qualityListener, Episode season, ArrayList list, int sourceId) {
        this.callback = qualityListener;
        this.source = season;
        this.qualities = list;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QualityListenerB callback = this.callback;
        callback.getClass();
        // The same index is applied to two lists, so getVideos() needs at least as many entries as
        // the quality list, or get throws IndexOutOfBoundsException.
        String url = ((Version) this.qualities.get(which)).label;
        Episode episode = this.source;
        MediaSourceItem sourceItem = (MediaSourceItem) episode.getVideos().get(which);
        callback.resolveCallback.playAndRecordHistory(this.sourceId, url, episode, sourceItem);
    }
}
