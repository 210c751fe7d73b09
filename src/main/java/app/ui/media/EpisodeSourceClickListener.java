/*
 * Plays one video source of a media item in VLC through MediaLauncher.vlc when clicked, then hides
 * the source dialog. index picks the source from the video list of the first episode of the first
 * season.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import episodes.Episode;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

@SuppressWarnings("ALL")
public final class EpisodeSourceClickListener implements View.OnClickListener {
    public final LoginFormContainer.ClickListener owner;
    public final Media media;
    public final int index;
    public final Dialog dialog;

    public EpisodeSourceClickListener(LoginFormContainer.ClickListener owner, Media media, int index, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    // The card's source chooser passes itself under its holder type.
    public EpisodeSourceClickListener(MediaDetailFragment.MediaActionHandler owner, Media media, int index, Dialog dialog) {
        // If the handler passed in is not a LoginFormContainer.ClickListener at runtime, this cast
        // throws ClassCastException at construction.
        this((LoginFormContainer.ClickListener) owner, media, index, dialog);
    }

    @Override
    public void onClick(View v) {
        Context c = owner.container.context;
        // index must fall inside the video list. An empty season, episode or video list throws
        // IndexOutOfBoundsException.
        String url = ((MediaSourceItem) media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index)).getLink();
        Episode ep = media.getSeasons().get(0).getEpisodes().get(0);
        MediaLauncher.vlc(c, url, ep);
        dialog.hide();
    }
}
