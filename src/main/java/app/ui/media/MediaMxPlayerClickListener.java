/*
 * Handles a tap on the MX Player option of a chooser dialog. It reads the picked entry from links,
 * passes its label and the media to MediaLauncher.mxPlayer with the context reached through the
 * owner's outer container, then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.ui.listeners.MediaLauncher;
import app.version.Version;

/** MX Player in the featured card's chooser of a resolved link, on the quality picked. */
public final class MediaMxPlayerClickListener implements View.OnClickListener {
    public final LoginFormContainer.ClickListener.CastCallback owner;
    /**
     * Raw list whose entries are cast to Version only when tapped, so position must index an
     * existing Version entry or the click throws before the dialog hides.
     */
    public final ArrayList links;
    public final int position;
    public final Media media;
    public final Dialog dialog;

    public MediaMxPlayerClickListener(LoginFormContainer.ClickListener.CastCallback owner, ArrayList links, int position, Media media, Dialog dialog) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaLauncher.mxPlayer(owner.outer.container.context, ((Version) links.get(position)).label, media);
        dialog.hide();
    }
}
