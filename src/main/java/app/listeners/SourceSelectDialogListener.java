/*
 * Dialog choice listener that turns a tapped item into a source selection. The tapped index picks
 * a Version label from sources, and the fixed sourceIndex picks a MediaSourceItem from the
 * episode's videos. Both go, with the level and the episode, to the owner's resolveCallback.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

public final class SourceSelectDialogListener implements DialogInterface.OnClickListener {
    public final Episode media;
    public final QualityListener owner;
    public final ArrayList sources;
    public final int level;
    public final int sourceIndex;

    public SourceSelectDialogListener(QualityListener qualityListener, Episode episode, ArrayList sources, int level, int sourceIndex) {
        this.owner = qualityListener;
        this.media = episode;
        this.sources = sources;
        this.level = level;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        owner.getClass();
        // index comes from the dialog and must lie within sources, or get throws
        // IndexOutOfBoundsException.
        String label = ((Version) sources.get(index)).label;
        Episode episodeItem = media;
        // Uses the sourceIndex fixed at construction, not the tapped index, so the episode must
        // have at least sourceIndex + 1 videos.
        MediaSourceItem sourceItem = (MediaSourceItem) episodeItem.getVideos().get(sourceIndex);
        owner.resolveCallback.onSourceSelected(level, label, episodeItem, sourceItem);
    }
}
