/*
 * Item listener for QualityCallback's quality dialog. The tapped index selects a Version from
 * options, and its label is played through the owner's controller via playStream with the
 * MediaSourceItem at position in links.
 */
package app.vallevo.dialogs;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.version.Version;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final QualityCallback owner;
    public final Episode request;
    public final ArrayList options;
    public final List links;
    public final int position;

    public QualityPickListener(QualityCallback owner, Episode request, ArrayList options, List links, int position) {
        this.owner = owner;
        this.request = request;
        this.options = options;
        this.links = links;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getClass();
        // The which index from the dialog maps straight into options, so which 0 plays the first
        // Version's label.
        String q = ((Version) options.get(which)).label;
        MediaSourceItem stream = (MediaSourceItem) links.get(position);
        owner.host.playStream(request, q, stream);
    }
}
