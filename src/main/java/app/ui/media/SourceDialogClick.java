/*
 * Web-casts the first source in the list for the first episode of the media's first season, using
 * the context and settings of the container behind the SourceDialogContext's ClickListener, and
 * then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;
import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;

public final class SourceDialogClick implements View.OnClickListener {
    public final SourceDialogContext parent;
    public final ArrayList sources;
    public final Media media;
    public final Dialog dialog;

    public SourceDialogClick(SourceDialogContext parent, ArrayList sources, Media media, Dialog dialog) {
        this.parent = parent;
        this.sources = sources;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickListener handler = this.parent.clickListener;
        // The first list element must be a Version, and the list, the seasons and the episodes
        // must be non-empty, or the cast or a get throws.
        MediaLauncher.webCast(handler.parent.context, ((Version)this.sources.get(0)).label, this.media.getSeasons().get(0).getEpisodes().get(0), handler.parent.settings);
        this.dialog.hide();
    }
}
