package app.ui.media;

import android.app.Dialog;
import android.view.View;

import app.version.Version;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;
import seasons.Season;
import episodes.Episode;

/**
 * Plays the first source's label with the first stream group of the first media source and the
 * container settings. sources must be non-empty and hold Version entries.
 */
public final class MediaPlayClickListener2 implements View.OnClickListener {
    public final ClickOwnerRef owner;
    public final ArrayList sources;
    public final Media media;
    public final Dialog dialog;

    public MediaPlayClickListener2(ClickOwnerRef owner, ArrayList sources, Media media, Dialog dialog) {
        this.owner = owner;
        this.sources = sources;
        this.media = media;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        ClickListener clickListener = this.owner.clickListener;
        MediaLauncher.webCast(clickListener.container.context, ((Version) this.sources.get(0)).label, (Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0), clickListener.container.settings);
        // Hidden rather than dismissed, so the dialog instance survives for reuse.
        this.dialog.hide();
    }
}
