/*
 * Click handler for one player choice. It gathers the fields of a media item and one chosen
 * quality into a MediaModel, stores the model on the owning fragment, and starts
 * EasyPlexMainPlayer with both the model and the raw Media. Most values come from the constructor.
 * The id, premium flag, IMDb external id and name are read from the Media at click time, and a
 * media extra string is read from the fragment. The dialog that offered the choice is hidden after
 * the player is started.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class PlayMediaClickListener implements View.OnClickListener {
    public final LoginFormContainer.ClickListener.OwnerRef owner;
    public final Media media;
    public final String source;
    public final String typeCode;
    public final String title;
    public final ArrayList qualities;
    public final int index;
    public final String subtitle;
    public final Integer season;
    public final String episodeTitle;
    public final String posterUrl;
    public final String backdropUrl;
    public final String overview;
    public final String genre;
    public final String releaseDate;
    public final int runtime;
    public final String imdbId;
    public final Integer startPosition;
    public final Integer duration;
    public final float rating;
    public final String language;
    public final String country;
    public final int year;
    public final Dialog dialog;

    public PlayMediaClickListener(LoginFormContainer.ClickListener.OwnerRef owner, Media media, String source, String title, ArrayList qualities, int index, String subtitle, Integer season, String episodeTitle, String posterUrl, String backdropUrl, String overview, String genre, String releaseDate, int runtime, String imdbId, Integer startPosition, Integer duration, float rating, String language, String country, int year, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.source = source;
        // The type code is fixed at "1" for every instance; no constructor argument sets it.
        this.typeCode = "1";
        this.title = title;
        this.qualities = qualities;
        this.index = index;
        this.subtitle = subtitle;
        this.season = season;
        this.episodeTitle = episodeTitle;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.overview = overview;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.runtime = runtime;
        this.imdbId = imdbId;
        this.startPosition = startPosition;
        this.duration = duration;
        this.rating = rating;
        this.language = language;
        this.country = country;
        this.year = year;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        LoginFormContainer.ClickListener clickListener = this.owner.outer;
        // The fragment reached through the owner chain supplies the context and the media extra,
        // and it receives the built model.
        LoginFormContainer fragment = clickListener.outer;
        Media currentMedia = this.media;
        String id = currentMedia.getId();
        // index must be a valid position in qualities, and the element must be a Version;
        // otherwise this throws before anything is launched.
        String quality = ((Version) this.qualities.get(this.index)).label;
        Integer premium = currentMedia.getPremium();
        String subtitle2 = currentMedia.getImdbExternalId();
        // startPosition and duration are unboxed here, so a null in either throws
        // NullPointerException before anything is launched.
        int intValue = this.startPosition.intValue();
        int duration2 = this.duration.intValue();
        String mediaExtra = fragment.mediaExtra;
        String datasourceKey = currentMedia.getName();
        float ratingValue = this.rating;
        String languageValue = this.language;
        String countryName = this.country;
        int year2 = this.year;
        // Argument order matters here. The second, eighth and fifteenth slots get null. The IMDb
        // external id comes right after the runtime and before imdbId, and the media name comes
        // after the fragment's media extra.
        fragment.mediaModel = MediaModel.create(id, null, this.source, this.typeCode, this.title, quality, this.subtitle, null, this.season, this.episodeTitle, this.posterUrl, this.backdropUrl, this.overview, this.genre, null, this.releaseDate, premium, this.runtime, subtitle2, this.imdbId, intValue, duration2, mediaExtra, datasourceKey, ratingValue, languageValue, countryName, year2);
        Intent intent = new Intent(fragment.context, EasyPlexMainPlayer.class);
        // Besides being sent as an intent extra, the model stays in fragment.mediaModel after this
        // click.
        intent.putExtra("easyplex_media_key", fragment.mediaModel);
        intent.putExtra("movie", this.media);
        fragment.context.startActivity(intent);
        // hide() keeps the dialog object rather than dismissing it.
        this.dialog.hide();
    }
}
