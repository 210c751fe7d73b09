package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.sources.MediaSourceItem;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

/**
 * Plays the media for the picked option index, then hides the dialog.
 */
public final class MediaOptionClickListener implements View.OnClickListener {
    public final QualityPickerCallback owner;
    public final ArrayList items;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    public MediaOptionClickListener(int index, Dialog dialog, Media media, ArrayList items, QualityPickerCallback owner) {
        this.owner = owner;
        this.items = items;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailFragment.MediaActionHandler handler = this.owner.handler;
        Context context = handler.owner.context;
        // items holds the one link the source at index resolved to, so items must not be empty.
        String label = ((Version) this.items.get(0)).label;
        // The source gives the player its user agent and referer.
        MediaSourceItem link = (MediaSourceItem) this.media.getVideos().get(this.index);
        MediaLauncher.mxPlayer(context, label, this.media, link);
        dialog.hide();
    }
}
