/*
 * Click listener for the web-cast button in EpisodePlayerCallback's player chooser. It takes the
 * first option's label as the link, passes it with the episode to MediaLauncher.webCast on the
 * owner's activity, and then hides the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.version.Version;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class WebCastClickListener implements View.OnClickListener {
    public final EpisodePlayerCallback owner;
    public final ArrayList list;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public WebCastClickListener(EpisodePlayerCallback owner, ArrayList list, LatestEpisodes episode, Dialog dialog) {
        this.owner = owner;
        this.list = list;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        owner.getClass();
        // Always casts the first option's label. The list must hold at least one Version, or
        // get(0) throws.
        String link = ((Version) list.get(0)).label;
        SettingsRepository prefs = owner.activity.settingsManager;
        MediaLauncher.webCast(owner.activity, link, episode);
        // hide() makes the dialog invisible without dismissing it, so the same dialog and its
        // listeners still exist afterwards.
        dialog.hide();
    }
}
