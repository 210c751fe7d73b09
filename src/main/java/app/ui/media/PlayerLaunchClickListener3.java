/*
 * Starts the in-app player for one chosen video of a media item. On click it combines that video,
 * taken from the first episode of the first season, with media fields and the values captured at
 * construction into a MediaModel. It stores the model on the owner's LoginFormContainer, then
 * starts EasyPlexMainPlayer with the model and the media as intent extras before hiding the
 * dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ui.media.LoginFormContainer.ClickListener;
import mediamodels.MediaModel;
import seasons.Season;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class PlayerLaunchClickListener3 implements View.OnClickListener {
    public final ClickListener owner;
    public final Media media;
    public final String source;
    public final String label;
    public final int index;
    public final String subtitle;
    public final Integer year;
    public final String genre;
    public final String language;
    public final String overview;
    public final String poster;
    public final String backdrop;
    public final String rating;
    public final int duration;
    public final String quality;
    public final Integer season;
    public final Integer episodeNumber;
    public final float progress;
    public final Dialog dialog;

    /**
     * Every argument is stored unchanged. The season and episodeNumber fields are Integer but must
     * not be null by the time onClick unboxes them.
     */
    public PlayerLaunchClickListener3(ClickListener owner, Media media, String source, String label, int index, String subtitle, Integer year, String genre, String language, String overview, String poster, String backdrop, String rating, int duration, String quality, Integer season, Integer episodeNumber, float progress, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.source = source;
        this.label = label;
        this.index = index;
        this.subtitle = subtitle;
        this.year = year;
        this.genre = genre;
        this.language = language;
        this.overview = overview;
        this.poster = poster;
        this.backdrop = backdrop;
        this.rating = rating;
        this.duration = duration;
        this.quality = quality;
        this.season = season;
        this.episodeNumber = episodeNumber;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ClickListener clickListener = this.owner;
        Media media = this.media;
        String mediaId = media.getId();
        // The index field selects one entry of this list. The server, language and drm values
        // below are read from the same entry, so all four describe one video.
        List<MediaSourceItem> links = ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos();
        int index = this.index;
        String link = links.get(index).getLink();
        Integer premium = media.getPremium();
        String releaseDate = media.getReleaseDate();
        // Auto-unboxing here means a null season or episodeNumber throws NullPointerException
        // before the player starts.
        int seasonValue = this.season;
        int episodeValue = this.episodeNumber;
        LoginFormContainer container = clickListener.container;
        String containerTitle = container.title;
        String name = media.getName();
        String server = ((MediaSourceItem) ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getServer();
        String linkLanguage = ((MediaSourceItem) ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLang();
        int linkType = ((MediaSourceItem) ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getDrm();
        String ql = this.quality;
        float ro = this.progress;
        // The model is written to the shared container field before the intent is built, so each
        // click overwrites the previous choice. The null arguments and the fixed "1" are passed
        // the same on every click.
        container.playbackKey = MediaModel.create(mediaId, null, this.source, "1", this.label, link, this.subtitle, null, this.year, this.genre, this.language, this.overview, this.poster, this.backdrop, null, this.rating, premium, this.duration, releaseDate, ql, seasonValue, episodeValue, containerTitle, name, ro, server, linkLanguage, linkType);
        Intent intent = new Intent(container.context, EasyPlexMainPlayer.class);
        // The model goes under the key easyplex_media_key and the whole Media under "movie".
        intent.putExtra("easyplex_media_key", container.playbackKey);
        intent.putExtra("movie", media);
        container.context.startActivity(intent);
        // The dialog is hidden only after startActivity returns, so a failure to start leaves it
        // open.
        this.dialog.hide();
    }
}
