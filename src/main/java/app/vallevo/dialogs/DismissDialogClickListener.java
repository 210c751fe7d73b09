/*
 * Click handler that plays an episode through MediaLauncher.vlc and then hides the dialog it
 * belongs to. The stream label comes from the first Version in the list of links. The activity
 * comes from the EpisodePlayerCallback parent.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import settings.SettingsRepository;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final LatestEpisodes episode;
    public final ArrayList links;
    public final EpisodePlayerCallback parent;

    @Override
    public final void onClick(View view) {
        // The list must hold at least one element, and its first element must be a Version. An
        // empty list throws IndexOutOfBoundsException, and another type throws ClassCastException.
        String label = ((Version) this.links.get(0)).label;
        EpisodeDetailsActivity activity = parent.activity;
        SettingsRepository playerPrefs = activity.settingsManager;
        MediaLauncher.vlc(activity, label, episode);
        // The dialog is hidden only after the launch call returns.
        dialog.hide();
    }

    public DismissDialogClickListener(EpisodePlayerCallback parent, ArrayList links, LatestEpisodes episode, Dialog dialog) {
        this.parent = parent;
        this.links = links;
        this.episode = episode;
        this.dialog = dialog;
    }
}
