/*
 * Resolves playback for one episode from a list of stream versions. With fromPlaylist true, it
 * shows the versions' values in a quality dialog and forwards the list, the media and every
 * captured field to a PlaybackChoiceListener. Otherwise it builds a MediaModel right away from the
 * first version's label and those fields. Playback goes through owner.context, which must be an
 * EasyPlexMainPlayer, and an error or a null list in playlist mode only shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class StreamQualityCallback implements CastHelper.CastCallback {
    public final Media media;
    public final String link;
    public final String title;
    public final String subtitle;
    public final String server;
    public final String language;
    public final String posterUrl;
    public final String releaseDate;
    public final float hlsPath;
    public final EpisodesAdapter owner;
    public final String episode;
    public final String quality;
    public final int sourceType;
    public final Integer width;
    public final Integer height;
    public final String subtitleLanguage;
    public final String lang;
    public final String userAgent;
    public final int flags;
    public final Integer season;

    /**
     * The parameter order differs from the field order: season comes after subtitle and before
     * episode, and hlsPath comes after height. Callers must follow this parameter order.
     */
    public StreamQualityCallback(EpisodesAdapter owner, Media media, String link, String title, String subtitle, Integer season, String episode, String server, String language, String subtitleLanguage, String posterUrl, String releaseDate, int sourceType, String quality, Integer width, Integer height, float hlsPath, String lang, String userAgent, int flags) {
        this.owner = owner;
        this.media = media;
        this.link = link;
        this.title = title;
        this.subtitle = subtitle;
        this.season = season;
        this.episode = episode;
        this.server = server;
        this.language = language;
        this.subtitleLanguage = subtitleLanguage;
        this.posterUrl = posterUrl;
        this.releaseDate = releaseDate;
        this.sourceType = sourceType;
        this.quality = quality;
        this.width = width;
        this.height = height;
        this.hlsPath = hlsPath;
        this.lang = lang;
        this.userAgent = userAgent;
        this.flags = flags;
    }

    @Override
    public void onResult(ArrayList<Version> sources, boolean fromPlaylist) {
        EpisodesAdapter owner = this.owner;
        if (fromPlaylist) {
            if (sources != null) {
                // One entry per version in list order, so three versions give three entries. The
                // listener gets the same list together with every captured field, so it can build
                // the model for the chosen version.
                CharSequence[] qualities_name = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    qualities_name[i] = sources.get(i).value;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities_name, new PlaybackChoiceListener(this, media, link, title, sources, subtitle, season, episode, server, language, subtitleLanguage, posterUrl, releaseDate, sourceType, quality, width, height, hlsPath, lang, userAgent, flags));
                builder.show();
            } else {
                // With fromPlaylist true but no list, only a short toast appears and nothing
                // plays.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // Without a playlist, sources must hold at least one version, or get(0) throws. Its
            // label fills the slot after title, "1" goes where the movie model passes "0", and
            // link goes third, where the movie model passes the quality.
            MediaModel item = MediaModel.create(
                    media.getId(),
                    null,
                    link,
                    "1",
                    title,
                    sources.get(0).label,
                    subtitle,
                    null,
                    season,
                    episode,
                    server,
                    language,
                    subtitleLanguage,
                    posterUrl,
                    null,
                    releaseDate,
                    media.getPremium(),
                    sourceType,
                    media.getImdbExternalId(),
                    quality,
                    width,
                    height,
                    owner.selectedGenre,
                    media.getName(),
                    hlsPath,
                    lang,
                    userAgent,
                    flags
            );
            owner.getClass();
            ((EasyPlexMainPlayer) owner.context).playMedia(item);
        }
    }

    @Override
    public void onError() {
        // Any resolve error only shows a toast. Nothing is retried or played.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
