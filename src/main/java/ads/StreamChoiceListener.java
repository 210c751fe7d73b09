/*
 * Handles the choice of a video source, where which indexes media.getVideos(). It first stores the
 * source's referer and user agent in the static AppConfig fields when present, so later requests
 * and casts can send them as headers. It then routes the source: embed sources open EmbedActivity
 * with the link, sources that need resolving go through CastHelper with a StreamLoadCallback, and
 * direct links are cast, opened through the browser path or played in the player.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import app.bundles.CastHelper;
import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;

    public StreamChoiceListener(MovieDetailsActivity movieDetailsActivity, Media media) {
        this.activity = movieDetailsActivity;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        int i = MovieDetailsActivity.REQUEST_CODE;
        MovieDetailsActivity activity = this.activity;
        activity.getClass();
        Media media = this.media;
        // A null or empty referer leaves the previous AppConfig.sessionToken unchanged, so a value
        // set for an earlier source stays in effect; the same applies to the user agent below.
        if (media.getVideos().get(which).getReferer() != null && !media.getVideos().get(which).getReferer().isEmpty()
        ) {
            AppConfig.sessionToken = media.getVideos().get(which).getReferer();
        }
        if (media.getVideos().get(which).getUserAgent() != null && !media.getVideos().get(which).getUserAgent().isEmpty()) {
            AppConfig.playerName = media.getVideos().get(which).getUserAgent();
        }
        // The embed flag is checked first. For example, a source with both embed and needsResolve
        // set to 1 opens EmbedActivity and is never resolved.
        if (media.getVideos().get(which).getEmbed() == 1) {
            String link = media.getVideos().get(which).getLink();
            Intent intent = new Intent(activity, EmbedActivity.class);
            intent.putExtra("link", link);
            activity.startActivity(intent);
        } else if (media.getVideos().get(which).getNeedsResolve() == 1) {
            MediaSourceItem stream = media.getVideos().get(which);
            CastHelper castHelper = activity.playerHelper;
            // The callback is set before resolve() is called, so the resolved versions reach this
            // media, index and source.
            castHelper.callback = new StreamLoadCallback(activity, media, which, stream);
            castHelper.resolve(stream.getLink());
        } else if (activity.castSession == null || !activity.castSession.isConnected()) {
            if (activity.settings.getSettings().getEnablePlayerChooser() == 1) {
                activity. playInBrowser(media, media.getVideos().get(which).getLink(), media.getVideos().get(which));
            } else {
                activity.playInPlayer(media, media.getVideos().get(which).getLink(), media.getVideos().get(which));
            }
        } else {
            activity.castMedia(media, media.getVideos().get(which).getLink());
        }


}}
