package launchers;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.version.Version;
import app.vallevo.dialogs.EpisodePlayerCallback;

/** The in-app player in the player chooser of a resolved latest episode, on the first quality. */
public final class PlayerLauncher2 implements View.OnClickListener {
    public final Object owner;
    public final LatestEpisodes episode;
    public final ArrayList options;
    public final Dialog dialog;
    public final int kind;

    public PlayerLauncher2(Object owner, LatestEpisodes episode, ArrayList options, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.options = options;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((EpisodePlayerCallback) owner).activity.playStream(episode, ((Version) options.get(0)).label);
                dialog.hide();
                return;
        }
    }
}
