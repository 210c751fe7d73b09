/*
 * Plays the quality that the user picks from the list built by StreamLoadCallback, with which
 * indexing that list. The chosen Version's label is used as the URL. It casts when a connected
 * cast session exists; otherwise it takes the browser path when the player-chooser setting is 1,
 * and the built-in player in every other case.
 */
package ads;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.sources.MediaSourceItem;
import app.version.Version;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final StreamLoadCallback parent;
    public final Media media;
    public final ArrayList qualities;
    /**
     * The index of the source in media.getVideos(). The browser path uses it to pass the matching
     * MediaSourceItem, while the player path uses the stored stream.
     */
    public final int index;
    public final MediaSourceItem stream;

    public QualityChoiceListener(StreamLoadCallback streamLoadCallback, Media media, ArrayList arrayList, int i, MediaSourceItem mediaSourceItem) {
        this.parent = streamLoadCallback;
        this.media = media;
        this.qualities = arrayList;
        this.index = i;
        this.stream = mediaSourceItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieDetailsActivity activity = this.parent.activity;
        Media media = this.media;
        ArrayList qualities = this.qualities;
        if (activity.castSession != null && activity.castSession.isConnected()) {
            activity.castMedia(media, ((Version) qualities.get(which)).label);
        } else if (activity.settings.getSettings().getEnablePlayerChooser() == 1) {
            activity.playInBrowser(media, ((Version) qualities.get(which)).label, media.getVideos().get(this.index));
        } else {
            activity.playInPlayer(media, ((Version) qualities.get(which)).label, this.stream);
        }


    }


}
