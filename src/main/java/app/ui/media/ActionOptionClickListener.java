/*
 * Handles a tap on a player option for a media item. It takes the video at the stored index from
 * the first episode of the media's first season and passes its link and that episode to
 * MediaLauncher.mxPlayer, using the container's context. It then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import seasons.Season;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;

public final class ActionOptionClickListener implements View.OnClickListener {
    public final ClickListener handler;
    public final Media media;
    public final int index;
    public final Dialog dialog;


    public ActionOptionClickListener(ClickListener clickListener, Media media, int i, Dialog dialog) {
        this.handler = clickListener;
        this.media = media;
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickListener clickListener = this.handler;
        Context context = clickListener.container.context;
        Media media = this.media;
        // The media must have at least one season, and its first season at least one episode, and
        // index must fall inside that episode's video list; otherwise get throws
        // IndexOutOfBoundsException.
        String link = ((MediaSourceItem) ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(this.index)).getLink();
        MediaLauncher.mxPlayer(context, link, (Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0));
        dialog.hide();
    }
}
