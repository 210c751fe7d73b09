/*
 * Sends the chosen media and source option to MediaLauncher.vlc, labelled with the first entry's
 * label, then hides the picker dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.sources.MediaSourceItem;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class MediaActionClickListener implements View.OnClickListener {
    public final QualityPickerCallback owner;
    public final ArrayList items;
    public final Media media;
    public final MediaSourceItem option;
    public final Dialog dialog;

    public MediaActionClickListener(QualityPickerCallback owner, ArrayList items, Media media, MediaSourceItem option, Dialog dialog) {
        this.owner = owner;
        this.items = items;
        this.media = media;
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailFragment.MediaActionHandler handler = this.owner.handler;
        Context context = handler.owner.context;
        // items must hold at least one entry and its first entry must be a Version, or get(0) or
        // the cast throws.
        String label = ((Version) this.items.get(0)).label;
        MediaLauncher.vlc(context, label, media, this.option);
        // hide is used rather than dismiss, so the dialog object stays alive and can be shown
        // again.
        dialog.hide();
    }
}
