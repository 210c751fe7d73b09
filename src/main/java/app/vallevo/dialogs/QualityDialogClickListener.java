/*
 * Item listener for QualityChoiceCallback's quality dialog. The tapped index selects a Version
 * from options, and its label is played through the owner's controller via playStreamAlt with the
 * MediaSourceItem at position in links. Dialog item order must match options order.
 */
package app.vallevo.dialogs;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.version.Version;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final QualityChoiceCallback owner;
    public final Episode request;
    public final ArrayList options;
    public final List links;
    public final int position;

    public QualityDialogClickListener(QualityChoiceCallback owner, Episode request, ArrayList options, List links, int position) {
        this.owner = owner;
        this.request = request;
        this.options = options;
        this.links = links;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.getClass();
        // which 2 picks the third Version; options and links must hold Version and MediaSourceItem
        // objects, or these casts throw.
        String q = ((Version) options.get(which)).label;
        MediaSourceItem stream = (MediaSourceItem) links.get(position);
        owner.host.playStreamAlt(request, q, stream);
    }
}
