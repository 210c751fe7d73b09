/*
 * Sends a chosen link label together with the media and one of its video sources to the VLC
 * launcher, then hides the dialog. Unlike the sibling listener that passes only the media, this
 * one forwards the source item picked by sourceIndex.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

public final class MediaSourceClickListener2 implements View.OnClickListener {
    public final QualitySelectionCallback callback;

    public final ArrayList links;

    public final int linkIndex;

    public final Media media;

    public final int sourceIndex;

    public final Dialog dialog;

    public MediaSourceClickListener2(QualitySelectionCallback callback, ArrayList links, int linkIndex, Media media, int sourceIndex, Dialog dialog) {
        this.callback = callback;
        this.links = links;
        this.linkIndex = linkIndex;
        this.media = media;
        this.sourceIndex = sourceIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MediaHomeListenerHolder holder = this.callback.owner;
        Context context = holder.outer.presenter.context;
        // linkIndex chooses the label and sourceIndex chooses the video; both must be valid
        // positions in their lists.
        String version = ((Version)this.links.get(this.linkIndex)).label;
        SettingsRepository settings = holder.outer.presenter.settingsRepository;
        Media media = this.media;
        MediaLauncher.vlc(context, version, media, (MediaSourceItem)media.getVideos().get(this.sourceIndex));
        // Hidden rather than dismissed, so the dialog can be shown again.
        this.dialog.hide();
    }
}
