/*
 * Click listener for a resolved latest episode's player choice. For kind 1 it launches the episode
 * through MediaLauncher.mxPlayer with the first option's label, then hides the chooser dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.version.Version;
import app.ui.listeners.MediaLauncher;
import app.vallevo.dialogs.EpisodePlayerCallback;

/** MX Player in the player chooser of a resolved latest episode, on the first quality. */
public final class PlayerLauncher implements View.OnClickListener {
    public final Object owner;
    public final ArrayList options;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int kind;

    public PlayerLauncher(Object owner, ArrayList options, LatestEpisodes episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.options = options;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 leaves the dialog open and does nothing.
        switch (kind) {
            case 1:
                // options must start with a Version and owner must be an EpisodePlayerCallback; an
                // empty list throws IndexOutOfBoundsException before the dialog is hidden.
                MediaLauncher.mxPlayer(((EpisodePlayerCallback) owner).activity, ((Version) options.get(0)).label, episode);
                // hide keeps the dialog for later reuse, where dismiss would not.
                dialog.hide();
                return;
        }
    }
}
