/*
 * Handles a tap in a stream-choice dialog for a series, taking the tapped video from the first
 * episode of the first season. It copies that video's session token and player name into the
 * shared AppConfig, gathers episode and video details, and records the genre on the
 * EpisodesAdapter. The video is then opened in EmbedActivity, or handed with all gathered details
 * to a StreamQualityCallback while CastHelper resolves the link. Otherwise it is played at once in
 * the EasyPlexMainPlayer that the adapter's context must be.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;

import app.ui.listeners.AppConfig;
import app.bundles.CastHelper;
import dialogs.PlayerDialogFactory;
import mediamodels.MediaModel;
import app.ui.listeners.MediaUtils;

public final class MediaStreamChoiceListener implements DialogInterface.OnClickListener {
    public final Media m;
    public final EpisodesAdapter h;

    public MediaStreamChoiceListener(EpisodesAdapter h, Media m) {
        this.h = h;
        this.m = m;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every lookup here uses season index 0 and episode index 0. which indexes that episode's
        // video list, so the dialog rows must be in the same order.
        if (m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSessionToken() != null
                && !m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSessionToken().isEmpty()) {
            // Set only for a non-empty token; otherwise the earlier static value stays.
            AppConfig.sessionToken = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSessionToken();
        }
        if (m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getPlayerName() != null
                && !m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getPlayerName().isEmpty()) {
            AppConfig.playerName = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getPlayerName();
        }
        String seasonId = String.valueOf(m.getSeasons().get(0).getId());
        Integer episodeNumber = c50.b(m.getSeasons().get(0).getEpisodes().get(0));
        String episodeName = m.getSeasons().get(0).getEpisodes().get(0).getName();
        String episodeId = String.valueOf(m.getSeasons().get(0).getEpisodes().get(0).getId());
        String seasonNumber = m.getSeasons().get(0).getSeasonNumber();
        // seasonNumber and seasonLabel hold the same value, as do episodeKey and episodeId below.
        // They fill separate slots of MediaModel.create.
        String seasonLabel = m.getSeasons().get(0).getSeasonNumber();
        String episodeKey = String.valueOf(m.getSeasons().get(0).getEpisodes().get(0).getId());
        String still = m.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        // A null or non-numeric duration gives 0. For example,
        // "42.5" gives 42.5f.
        float duration = MediaUtils.parseRating(m.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        String server = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer();
        // The title ends with the episode number, " : " and the episode name. For example, episode
        // 3 named Pilot gives a title ending in "3 : Pilot".
        String title = com.facebook.appevents.h_2.g("S0", seasonNumber, "E")
                .append(m.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ")
                .append(m.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
        String link = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink();
        String poster = m.getPosterPath();
        // These Integers carry the episode's hasRecap and recapStart values and are passed on
        // unchanged.
        Integer width = m.getSeasons().get(0).getEpisodes().get(0).getHasRecap();
        Integer height = m.getSeasons().get(0).getEpisodes().get(0).getRecapStart();
        int streamType = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHls();
        int flags = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrm();
        String quality = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getQuality();
        String format = m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getDrmLicenceUri();
        // the last genre of the list wins
        for (Genre genre : m.getGenres()) {
            // This loop runs before playback because startPlayback and the callback read
            // h.selectedGenre. A media with no genres leaves the adapter's earlier value in place.
            h.selectedGenre = genre.getName();
        }
        // Embed is tested before supportedHosts. The embed intent carries only the link, without
        // the "movie" extra that the movie path adds.
        if (m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
            Intent intent = new Intent(h.context, EmbedActivity.class);
            intent.putExtra("link", link);
            h.context.startActivity(intent);
        } else if (m.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSupportedHosts() == 1) {
            // The CastHelper is stored on the adapter, replacing any earlier one.
            h.castHelper = new CastHelper(h.context);
            if (h.settings.getSettings().getApiKey() != null && !com.applovin.impl.adview.d0_2.f(h.settings)) {
                // The key comes from PlayerDialogFactory.create, and only when the API key is
                // non-null and d0_2.f returns false.
                CastHelper.resolverKey = PlayerDialogFactory.create(h.settings, h.castHelper);
            }
            CastHelper.baseUrl = AppConfig.baseUrl;
            // The callback receives every value gathered above, so a chosen quality plays with the
            // same episode details as the direct path.
            h.castHelper.callback = new StreamQualityCallback(h, m, server, title, still, episodeNumber, seasonNumber,
                    episodeKey, seasonId, episodeName, seasonLabel, episodeId, streamType, poster, width, height,
                    duration, quality, format, flags);
            h.castHelper.resolve(link);
        } else {
            ((EasyPlexMainPlayer) h.context).startPlayback(MediaModel.create(
                    m.getId(),
                    null,
                    server,
                    "1",
                    title,
                    link,
                    still,
                    null,
                    episodeNumber,
                    seasonNumber,
                    episodeKey,
                    seasonId,
                    episodeName,
                    seasonLabel,
                    null,
                    episodeId,
                    m.getPremium(),
                    streamType,
                    m.getImdbExternalId(),
                    poster,
                    width,
                    height,
                    h.selectedGenre,
                    m.getName(),
                    duration,
                    quality,
                    format,
                    flags
            ));
        }
    }

}
