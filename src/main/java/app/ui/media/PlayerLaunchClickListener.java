/*
 * Starts the app's main player for an anime title from a source dialog. On click it builds a
 * MediaModel from the captured metadata and from one video of the first episode of the title's
 * first season. It stores that model on the detail fragment as mediaKey. It then launches the
 * player activity with the key and the Media as extras and hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.version.Version;
import seasons.Season;
import mediamodels.MediaModel;
import episodes.Episode;
import app.sources.MediaSourceItem;

import java.util.ArrayList;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final SourceDialogContext owner;
    public final Media media;
    /**
     * Index into the first episode's video list; it selects the link name, link number, image,
     * description and status passed to the model.
     */
    public final int position;
    /**
     * Fixed type tag passed to MediaModel.create; this listener builds models only for anime.
     */
    public final String type = "anime";
    public final String source;
    public final ArrayList qualities;
    /**
     * Index into qualities; the label of the Version at this position is passed to the model as
     * the selected quality.
     */
    public final int qualityIndex;
    public final String title;
    public final Integer seasonNumber;
    public final String episodeName;
    public final String imageUrl;
    public final String backdropUrl;
    public final String overview;
    public final String year;
    public final String genre;
    public final String quality;
    public final Integer width;
    public final Integer height;
    public final float rating;
    public final Dialog dialog;

    public PlayerLaunchClickListener(SourceDialogContext owner2, Media media2, int position2, String str, ArrayList arrayList, int qualityIndex2, String title2, Integer seasonNumber2, String episodeName2, String imageUrl2, String backdropUrl2, String overview2, String year2, String genre2, String quality2, Integer width2, Integer height2, float rating2, Dialog dialog2) {
        this.owner = owner2;
        this.media = media2;
        this.position = position2;
        this.source = str;
        this.qualities = arrayList;
        this.qualityIndex = qualityIndex2;
        this.title = title2;
        this.seasonNumber = seasonNumber2;
        this.episodeName = episodeName2;
        this.imageUrl = imageUrl2;
        this.backdropUrl = backdropUrl2;
        this.overview = overview2;
        this.year = year2;
        this.genre = genre2;
        this.quality = quality2;
        this.width = width2;
        this.height = height2;
        this.rating = rating2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailFragment.ClickListener clickListener = this.owner.clickListener;
        MediaDetailFragment mediaDetailFragment = clickListener.fragment;
        Media media2 = this.media;
        int i = this.position;
        // Unboxing throws NullPointerException if width or height was passed as null.
        int widthValue = this.width;
        int heightValue = this.height;
        // Requires at least one season whose first entry has an episode, and position must be a
        // valid video index; otherwise a list lookup throws before anything launches.
        mediaDetailFragment.mediaKey = MediaModel.create(media2.getId(), null, ((MediaSourceItem) ((Episode) ((Season) media2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLinkName(), this.type, this.source, ((Version) this.qualities.get(this.qualityIndex)).label, this.title, null, this.seasonNumber, this.episodeName, this.imageUrl, this.backdropUrl, this.overview, this.year, null, this.genre, media2.getPremium(), ((MediaSourceItem) ((Episode) ((Season) media2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLinkNumber(), media2.getBackdropPath(), this.quality, widthValue, heightValue, clickListener.fragment.userToken, media2.getName(), this.rating, ((MediaSourceItem) ((Episode) ((Season) media2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getImage(), ((MediaSourceItem) ((Episode) ((Season) media2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getDescription(), ((MediaSourceItem) ((Episode) ((Season) media2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getStatus());
        MediaDetailFragment mediaDetailFragment2 = clickListener.fragment;
        Intent intent = new Intent(mediaDetailFragment2.context, EasyPlexMainPlayer.class);
        // The extra reads mediaKey back from the fragment, so the assignment above must come
        // first; the full Media goes under the movie key.
        intent.putExtra("easyplex_media_key", mediaDetailFragment2.mediaKey);
        intent.putExtra("movie", media2);
        mediaDetailFragment2.context.startActivity(intent);
        this.dialog.hide();
    }
}
