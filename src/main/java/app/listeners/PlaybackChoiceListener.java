/*
 * Handles a tap in a quality dialog by starting playback in the EasyPlexMainPlayer that the owning
 * EpisodesAdapter's context must be. The constructor stores the episode and stream details and
 * fixes type to "1". onClick then adds the label of the tapped Version from sources and the
 * adapter's current genre before calling MediaModel.create.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.version.Version;
import mediamodels.MediaModel;

import java.util.ArrayList;

public final class PlaybackChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Leads to the EpisodesAdapter through host.owner. That adapter's context and selectedGenre
     * are read only when a row is tapped.
     */
    public final StreamQualityCallback host;

    public final Media media;

    public final String season;

    public final String type;

    public final String server;

    public final String title;

    /**
     * Raw list whose items are each cast to Version in onClick. Its order must match the dialog
     * rows.
     */
    public final ArrayList sources;

    public final int episode;

    public final Integer year;

    public final float duration;

    public final String format;

    public final String rating;

    public final Integer width;

    public final Integer height;
    public final String link;

    public final String backdrop;

    public final String language;

    public final int flags;

    public final String overview;

    public final String subtitle;

    public final String quality;

    public final String poster;

    public PlaybackChoiceListener(StreamQualityCallback host,
                           Media media,
                           String season,
                           String server,
                           ArrayList sources,
                           String title,
                           Integer year,
                           String language,
                           String subtitle,
                           String poster,
                           String backdrop,
                           String overview,
                           String rating,
                           int episode,
                           String link,
                           Integer width,
                           Integer height,
                           float duration,
                           String quality,
                           String format,
                           int flags) {
        this.host = host;
        this.media = media;
        this.season = season;
        // Fixed to "1". No parameter sets it, so every instance passes the same type.
        this.type = "1";
        this.server = server;
        this.sources = sources;
        this.title = title;
        this.year = year;
        this.language = language;
        this.subtitle = subtitle;
        this.poster = poster;
        this.backdrop = backdrop;
        this.overview = overview;
        this.rating = rating;
        this.episode = episode;
        this.link = link;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.quality = quality;
        this.format = format;
        this.flags = flags;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // selectedGenre is read here, at tap time, so a genre set on the adapter after this
        // listener was built is the one used.
        EpisodesAdapter owner = host.owner;

        // MediaModel.create takes its values by position, and the order below fixes what each slot
        // receives. For example, the tapped Version's label goes in the sixth slot, between server
        // and title.
        Media media = this.media;

        ((EasyPlexMainPlayer) owner.context).startPlayback(MediaModel.create(
                media.getId(),
                null,
                season,
                type,
                server,
                ((Version) sources.get(i)).label ,
                title,
                null,
                year,
                language,
                subtitle,
                poster,
                backdrop,
                overview,
                null,
                rating,
                media.getPremium(),
                episode,
                media.getImdbExternalId(),
                link,
                width,
                height,
                owner.selectedGenre,
                media.getName(),
                duration,
                quality,
                format,
                flags
        ));
    }
}
