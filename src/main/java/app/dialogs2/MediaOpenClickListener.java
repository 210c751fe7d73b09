/*
 * Reacts to a click in a link picker by reading the chosen link label and sending it, with the
 * media, to the VLC launcher before hiding the dialog. The context and settings come through the
 * owner chain owner.owner.outer.presenter.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.ui.listeners.MediaUtils;
import app.version.Version;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

/**
 * Click listener that hands the picked link and its media to
 * {@link MediaUtils#openMedia} and hides the dialog.
 */
public final class MediaOpenClickListener implements View.OnClickListener {
    public final QualitySelectionCallback owner;

    public final ArrayList links;

    public final int index;

    public final Dialog dialog;

    public final Media media;

    public final int sourceIndex;

    public MediaOpenClickListener(QualitySelectionCallback owner, ArrayList links, int index, Media media, int sourceIndex, Dialog dialog) {
        this.owner = owner;
        this.links = links;
        this.index = index;
        this.media = media;
        this.sourceIndex = sourceIndex;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MediaHomeListenerHolder holder = this.owner.owner;
        Context context = holder.outer.presenter.context;
        // The label is taken at index, so index must be a valid position in links or the click
        // throws.
        String name = ((Version)this.links.get(this.index)).label;
        SettingsRepository settings = holder.outer.presenter.settingsRepository;
        Media media = this.media;
        MediaSourceItem sourceItem = (MediaSourceItem)media.getVideos().get(this.sourceIndex);
        MediaLauncher.vlc(context, name, media);
        // hide keeps the dialog object alive so the caller can show it again, unlike dismiss.
        this.dialog.hide();
    }
}
