/*
 * Forwards a choice made in a list dialog to playback. The clicked position selects a Version, and
 * its label goes to owner.host.playSelectedSource together with the episode and a MediaSourceItem.
 */
package app.details.listeners;

import android.content.DialogInterface;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

import java.util.ArrayList;
import java.util.List;

public final class AdChoiceDialogListener implements DialogInterface.OnClickListener {
    public final AnimeStreamAds.SourceChooser owner;
    public final Episode item;
    public final ArrayList episodes;
    public final List options;
    public final int index;

    public AdChoiceDialogListener(AnimeStreamAds.SourceChooser owner, Episode episode, ArrayList episodes, List options, int index) {
        this.owner = owner;
        this.item = episode;
        this.episodes = episodes;
        this.options = options;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnimeStreamAds.SourceChooser owner = this.owner;
        // which comes from the dialog and indexes episodes, whose entries must be Version objects.
        // A position past the end of the list throws IndexOutOfBoundsException.
        Version selection = (Version) episodes.get(which);
        String label = selection.label;

        List options = this.options;
        int index = this.index;
        // Unlike which, index is fixed at construction, so every click in this dialog passes the
        // same MediaSourceItem and only the label varies.
        MediaSourceItem selected = (MediaSourceItem) options.get(index);

        Episode episode = this.item;
        owner.host.playSelectedSource(episode, label, selected);
    }
}
