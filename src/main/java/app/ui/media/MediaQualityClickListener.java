/*
 * Plays one video of the first episode of the media's first season. The video's link and the
 * episode go to MediaLauncher.webCast with the container's context and settings, then the dialog
 * is hidden.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;
import seasons.Season;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class MediaQualityClickListener implements View.OnClickListener {
    public final ClickListener owner;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    public MediaQualityClickListener(ClickListener clickListener, Media media, int index, Dialog dialog) {
        this.owner = clickListener;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        LoginFormContainer loginFormContainer = this.owner.container;
        // The index must fall inside the first episode's video list; for example, index 2 needs at
        // least three videos. Otherwise get throws IndexOutOfBoundsException and the dialog stays
        // open.
        MediaLauncher.webCast(loginFormContainer.context, ((MediaSourceItem) ((Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(this.index)).getLink(), (Episode) ((Season) this.media.getSeasons().get(0)).getEpisodes().get(0), loginFormContainer.settings);
        this.dialog.hide();
    }
}
