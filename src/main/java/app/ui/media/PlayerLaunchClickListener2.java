/*
 * On click, builds a playback request for one video of the first episode of the first season,
 * stores it on the fragment and starts the built-in player with it and the Media. The stream
 * address comes from the label of the first entry in sources, not from the video's own link. The
 * server, HLS and DRM fields come from the video at episodeIndex.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import mediamodels.MediaModel;
import app.version.Version;

/**
 * Launches the media player with the first extracted source.
 */
public final class PlayerLaunchClickListener2 implements View.OnClickListener {

    /**
     * Supplies the action handler, whose fragment holds the playback request and the context.
     */
    public final MediaDetailFragment.MediaActionHandler.SourceDialogContext parent;
    public final Media media;
    /**
     * Position in the first episode's video list. It must be in range, and sources must have at
     * least one element, or the click throws IndexOutOfBoundsException.
     */
    public final int episodeIndex;
    public final String category;
    public final String title;
    /**
     * Raw list whose first element is cast to Version; only its label is used.
     */
    public final ArrayList sources;
    public final String description;
    public final Integer seasonNumber;
    public final String episodeTitle;
    public final String overview;
    public final String poster;
    public final String backdrop;
    public final String genres;
    public final String imageUrl;
    public final String quality;
    public final Integer releaseYear;
    public final Integer durationMinutes;
    public final float rating;
    public final Dialog dialog;

    public PlayerLaunchClickListener2(
            MediaDetailFragment.MediaActionHandler.SourceDialogContext parent,
            Media media,
            int episodeIndex,
            String title,
            ArrayList sources,
            String description,
            Integer seasonNumber,
            String episodeTitle,
            String overview,
            String poster,
            String backdrop,
            String genres,
            String imageUrl,
            String quality,
            Integer releaseYear,
            Integer durationMinutes,
            float rating,
            Dialog dialog
    ) {
        this.parent = parent;
        this.media = media;
        this.episodeIndex = episodeIndex;
        // Fixed to "anime" for every instance; no constructor argument sets it.
        this.category = "anime";
        this.title = title;
        this.sources = sources;
        this.description = description;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.overview = overview;
        this.poster = poster;
        this.backdrop = backdrop;
        this.genres = genres;
        this.imageUrl = imageUrl;
        this.quality = quality;
        this.releaseYear = releaseYear;
        this.durationMinutes = durationMinutes;
        this.rating = rating;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MediaDetailFragment.MediaActionHandler handler = this.parent.handler;
        String descTitle = title;

        // MediaModel.create takes its values by position and many of them are Strings, so a
        // swapped pair still compiles. This order differs from the direct-play call in
        // StreamChoiceClickListener2, where slot six is the video link.
        handler.fragment.playbackRequest = MediaModel.create(
                media.getId(),
                null,
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(episodeIndex).getServer(),
                category,
                descTitle,
                ((Version) sources.get(0)).label,
                description,
                null,
                seasonNumber,
                episodeTitle,
                overview,
                poster,
                backdrop,
                genres,
                null,
                imageUrl,
                media.getPremium(),
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(episodeIndex).getHls(),
                media.getPosterPath(),
                quality,
                releaseYear,
                durationMinutes,
                handler.fragment.genreName,
                media.getName(),
                rating,
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(episodeIndex).getDrmUuid(),
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(episodeIndex).getDrmLicenceUri(),
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(episodeIndex).getDrm()
        );

        // The request is stored on the fragment before the intent reads it back as the
        // easyplex_media_key extra.
        Intent intent = new Intent(handler.fragment.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", handler.fragment.playbackRequest);
        intent.putExtra("movie", media);
        handler.fragment.context.startActivity(intent);
        // The dialog is hidden only after startActivity returns, so an exception above leaves it
        // on screen.
        dialog.hide();
    }
}
