/*
 * Dispatches a tap in a player chooser by kind. Kind 1 sends the picked Version's label and a
 * Media to MediaLauncher.mxPlayer through a SourceDialogContext owner's context. Kind 2 sends the
 * label and a LatestEpisodes to MediaLauncher.vlc through an EpisodePlayerCallback owner's
 * activity. Each handled branch hides the dialog after launching.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.version.Version;
import app.ui.listeners.MediaLauncher;
import app.vallevo.dialogs.EpisodePlayerCallback;

/** VLC in the player chooser of a latest episode, on the quality picked. */
public final class MediaPlayerClickListener implements View.OnClickListener {
    /**
     * Typed Object so that both owner types fit. onClick casts it according to kind, so kind and
     * owner type must agree: kind 2 with a SourceDialogContext owner throws ClassCastException.
     */
    public final Object owner;
    public final ArrayList links;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int kind;
    public final Media media;

    /**
     * Episode path: media is left null. Kind 2 is the only branch that reads episode rather than
     * media, so this constructor fits that kind.
     */
    public MediaPlayerClickListener(Object owner, ArrayList links, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
        this.media = null;
    }

    /** MX Player in the featured card's sheet of an anime source, on the quality picked. */
    public MediaPlayerClickListener(SourceDialogContext owner, ArrayList links, int position, Media media, Dialog dialog, int kind) {
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.episode = null;
        this.dialog = dialog;
        this.kind = kind;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 1 and 2 fall through without launching anything and leave the dialog
        // showing.
        switch (kind) {
            case 1:
                MediaLauncher.mxPlayer(((SourceDialogContext) owner).handler.container.context, ((Version) links.get(position)).label, media);
                dialog.hide();
                return;
            case 2:
                MediaLauncher.vlc(((EpisodePlayerCallback) owner).activity, ((Version) links.get(position)).label, episode);
                dialog.hide();
                return;
        }
    }
}
