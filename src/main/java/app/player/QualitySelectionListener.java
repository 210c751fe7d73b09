/*
 * Turns the quality the user picked into a playback request for one episode and starts it. Details
 * captured at construction (title, referer, subtitle, sizes, poster, overview, season) are
 * combined with three other sources: the episode at index in the item's episode list, the chosen
 * quality's label and several PlayerSettings fields. The built MediaModel is stored on the
 * activity's playbackRequest before playMedia receives it, so the activity keeps the last request.
 */
package app.player;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.model.HomeContent;
import app.version.Version;
import settings.PlayerSettings;
import mediamodels.MediaModel;

import java.util.ArrayList;
import app.ui.listeners.MediaUtils;

public final class QualitySelectionListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer.PlayerClickContext holder;
    public final String title;
    public final String version;
    public final String referer;
    /**
     * Raw list whose elements must be Version objects. The dialog's which index picks one, and its
     * label becomes the quality.
     */
    public final ArrayList qualities;
    public final HomeContent item;
    public final int index;
    public final String subtitle;
    public final int width;
    public final int height;
    public final int duration;
    public final String posterUrl;
    public final String overview;
    public final int season;


    public QualitySelectionListener(EasyPlexMainPlayer.PlayerClickContext holder,
                              String title,
                              String referer,
                              ArrayList qualities, HomeContent item,
                              int index,
                              String subtitle,
                              int width,
                              int height,
                              int duration,
                              String posterUrl,
                              String overview,
                              int season) {
        this.holder = holder;
        this.title = title;
        // The version is always "1", because the constructor takes no version argument.
        this.version = "1";
        this.referer = referer;
        this.qualities = qualities;
        this.item = item;
        this.index = index;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.posterUrl = posterUrl;
        this.overview = overview;
        this.season = season;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        // Arguments are evaluated left to right, so a non-Version quality element throws
        // ClassCastException and an index outside the episode list throws
        // IndexOutOfBoundsException. Either exception comes before playbackRequest is assigned.
        // The episode id is passed three times, once as a number and twice as its string.
        holder.player.playbackRequest = MediaModel.create(
                ((PlayerSettings) holder.player.controller()).getMediaId(),
                null,
                this.title,
                this.version,
                this.referer,
                ((Version)qualities.get(which)).label,
                item.getEpisodes().get(index).getName(),
                null,
                item.getEpisodes().get(index).getId(),
                ((PlayerSettings) holder.player.controller()).getSeasonNumber(),
                String.valueOf(item.getEpisodes().get(index).getId()),
                this.subtitle,
                item.getEpisodes().get(index).getStillPath(),
                ((PlayerSettings) holder.player.controller()).seasonName.get(),
                index,
                String.valueOf(item.getEpisodes().get(index).getId()),
                ((PlayerSettings) holder.player.controller()).getPremium(),
                this.width,
                ((PlayerSettings) holder.player.controller()).getExternalId(),
                ((PlayerSettings) holder.player.controller()).getPosterPath(),
                this.height,
                this.duration,
                ((PlayerSettings) holder.player.controller()).getGenre(),
                ((PlayerSettings) holder.player.controller()).getBackdropPath(),
                MediaUtils.parseRating(item.getEpisodes().get(index).getVoteAverage()),
                this.posterUrl,
                this.overview,
                this.season
        );
        // playMedia receives the same object just stored, so later reads of playbackRequest see
        // this request.
        holder.player.playMedia(holder.player.playbackRequest);
    }

}
