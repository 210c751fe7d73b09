/*
 * Plays the version picked in FirstLinkCallback's quality dialog. The clicked position selects a
 * Version, and its label is passed as the link to the row holder's startPlayer, with the first
 * source's metadata.
 */
package app.listeners;

import android.content.DialogInterface;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

import java.util.ArrayList;

public final class QualityDialogClickListener3 implements DialogInterface.OnClickListener {
    public final FirstLinkCallback listener;
    public final Episode episode;
    public final ArrayList links;
    /**
     * Row position taken from FirstLinkCallback, not the dialog choice; the dialog position
     * arrives as onClick's argument.
     */
    public final int index;

    public QualityDialogClickListener3(FirstLinkCallback firstLinkCallback, Episode episode, ArrayList arrayList, int i) {
        this.listener = firstLinkCallback;
        this.episode = episode;
        this.links = arrayList;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FirstLinkCallback firstLinkCallback = this.listener;
        String label = ((Version) this.links.get(i)).label;
        Episode episode = this.episode;
        // The qualities all come from the first source's link
        MediaSourceItem sourceItem = (MediaSourceItem) episode.getVideos().get(0);
        firstLinkCallback.holder.startPlayer(this.index, label, episode, sourceItem);
    }
}
