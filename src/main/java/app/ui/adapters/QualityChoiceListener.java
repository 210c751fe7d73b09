/*
 * Handles a tap in the picker built by QualitiesCallback. The tapped index selects a Version from
 * the same list the picker rows came from, and that Version's label is passed with the source item
 * to the holder's startDownload.
 */
package app.ui.adapters;

import android.content.DialogInterface;

import app.version.Version;
import app.sources.MediaSourceItem;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {

    public final QualitiesCallback owner;
    public final MediaSourceItem item;
    public final ArrayList qualities;

    public QualityChoiceListener(QualitiesCallback qualitiesCallback, MediaSourceItem mediaSourceItem, ArrayList arrayList) {
        owner = qualitiesCallback;
        item = mediaSourceItem;
        qualities = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QualitiesCallback qualitiesCallback = this.owner;
        // The raw list is cast per element; which is in range because the picker has exactly one
        // row per list element.
        String str = ((Version) this.qualities.get(which)).label;
        qualitiesCallback.holder.startDownload(this.item, str);
    }
}
