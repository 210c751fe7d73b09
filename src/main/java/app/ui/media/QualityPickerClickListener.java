/*
 * Picking an item in a quality dialog builds a MediaModel from the fields captured at construction
 * plus the label of the picked entry in sources. The model is stored on the shared
 * LoginFormContainer as playerMedia, and EasyPlexMainPlayer then starts with that model and the
 * media as extras. The container field is written before the intent reads it, so any other code
 * reading playerMedia sees the model of the last pick.
 */
package app.ui.media;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import mediamodels.MediaModel;
import app.version.Version;

import java.util.ArrayList;

public final class QualityPickerClickListener implements DialogInterface.OnClickListener {
    public final LoginFormContainer.ClickListener.ClickOptionsHolder holder;
    public final Media media;
    public final String link;
    /**
     * The constructor fixes this to "anime"; no parameter sets it.
     */
    public final String category;
    public final String description;
    /**
     * A raw list whose items are cast to Version at click time; the dialog index i picks the
     * entry, so the list order must match the dialog's item order.
     */
    public final ArrayList sources;
    public final String server;
    public final Integer seasonNumber;
    public final String quality;
    public final String language;
    public final String subtitles;
    public final String extra;
    public final String extraLanguage;
    public final String format;
    public final int index;
    public final String token;
    /**
     * Both counts are unboxed with intValue in onClick, so a null here throws NullPointerException
     * on click.
     */
    public final Integer episodeCount;
    public final Integer seasonCount;
    public final float rating;

    public QualityPickerClickListener(LoginFormContainer.ClickListener.ClickOptionsHolder holder, Media media, String link, String description, ArrayList role, String server, Integer seasonNumber, String quality, String language, String subtitles, String extra, String extraLanguage, String format, int index, String token, Integer episodeCount, Integer seasonCount, float rating) {
        this.holder = holder;
        this.media = media;
        this.link = link;
        this.category = "anime";
        this.description = description;
        this.sources = role;
        this.server = server;
        this.seasonNumber = seasonNumber;
        this.quality = quality;
        this.language = language;
        this.subtitles = subtitles;
        this.extra = extra;
        this.extraLanguage = extraLanguage;
        this.format = format;
        this.index = index;
        this.token = token;
        this.episodeCount = episodeCount;
        this.seasonCount = seasonCount;
        this.rating = rating;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the label comes from the picked entry. For example, picking item 2 passes
        // sources.get(2).label, while the source label, type and flag at the end always come from
        // video 0 of episode 0 of season 0.
        this.holder.clickListener.container.playerMedia = MediaModel.create(this.media.getId(), null, this.link, this.category, this.description, ((Version) this.sources.get(i)).label, this.server, null, this.seasonNumber, this.quality, this.language, this.subtitles, this.extra, this.extraLanguage, null, this.format, this.media.getPremium(), this.index, null, this.token, this.episodeCount.intValue(), this.seasonCount.intValue(), this.holder.clickListener.container.genre, this.media.getName(), this.rating, this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSourceLabel(), this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSourceType(), this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSourceFlag());
        LoginFormContainer loginFormContainer = this.holder.clickListener.container;
        Intent intent = new Intent(loginFormContainer.context, EasyPlexMainPlayer.class);
        // Both extras are set before startActivity, so the player receives them in the launching
        // intent.
        intent.putExtra("easyplex_media_key", loginFormContainer.playerMedia);
        intent.putExtra("movie", this.media);
        loginFormContainer.context.startActivity(intent);
    }
}
