/*
 * Handles the choice of a stream server for the first episode of a media's first season; the
 * dialog index i selects one of that episode's videos. First it copies any non-empty session token
 * and player name into AppConfig. It then derives the episode's identifiers, title and playback
 * data, and records a genre name on the shared container. Then exactly one path runs. An embed
 * video opens EmbedActivity. A video flagged for supported hosts is resolved through the
 * container's CastHelper. Without a connected cast session, it shows a player-chooser sheet or,
 * when the chooser is off, starts EasyPlexMainPlayer directly. With a connected session it starts
 * casting.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;
import com.google.android.gms.cast.framework.CastSession;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.details.listeners.DialogDismissClickListener3;
import mediamodels.MediaModel;
import app.ui.listeners.AppConfig;

import java.util.Iterator;
import app.ui.listeners.MediaUtils;

public final class StreamServerClickListener implements DialogInterface.OnClickListener {
    public final LoginFormContainer.ClickListener holder;
    public final Media media;
    public final CastSession castSession;

    public StreamServerClickListener(LoginFormContainer.ClickListener holder, Media media, CastSession session) {
        this.holder = holder;
        this.media = media;
        this.castSession = session;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginFormContainer.ClickListener holder = this.holder;
        // All episode data comes from season 0, episode 0; i only selects among that episode's
        // videos, so it must fall within its video list.
        Media movie = this.media;
        // Only a non-null, non-empty token replaces the global, so a video without one keeps the
        // token an earlier pick set.
        if (!(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSessionToken() == null || movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSessionToken().isEmpty())) {
            AppConfig.sessionToken = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSessionToken();
        }
        // The player name follows the same rule: an empty or null value leaves the previous global
        // in place.
        if (!(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getPlayerName() == null || movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getPlayerName().isEmpty())) {
            AppConfig.playerName = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getPlayerName();
        }
        String seasonId = String.valueOf(movie.getSeasons().get(0).getId());
        Integer episodeKey = c50.b(movie.getSeasons().get(0).getEpisodes().get(0));
        String episodeName = movie.getSeasons().get(0).getEpisodes().get(0).getName();
        String episodeId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
        // seasonNumber and currentSeason hold the same value, as do episodeId and episodeIdText;
        // each is passed as a separate argument to the player.
        String seasonNumber = movie.getSeasons().get(0).getSeasonNumber();
        String currentSeason = movie.getSeasons().get(0).getSeasonNumber();
        String episodeIdText = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
        String stillPath = movie.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        // A vote average that is not numeric text gives 0, where parseFloat would throw on null or
        // non-numeric input before any screen opens.
        float voteAverage = MediaUtils.parseRating(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        String server = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getServer();
        StringBuilder titleBuilder = com.facebook.appevents.h_2.g("S0", seasonNumber, "E");
        // The episode number, then " : ", then the episode name are appended to the builder
        // started from the season number.
        titleBuilder.append(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ");
        titleBuilder.append(movie.getSeasons().get(0).getEpisodes().get(0).getName());
        String title = titleBuilder.toString();
        String backdrop = movie.getBackdropPath();
        Integer playbackStart = movie.getSeasons().get(0).getEpisodes().get(0).getPlaybackStart();
        Integer playbackEnd = movie.getSeasons().get(0).getEpisodes().get(0).getPlaybackEnd();
        int streamType = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getHls();
        // Each step overwrites genre, so the container keeps only the last genre's name; with no
        // genres it keeps its previous value.
        Iterator<Genre> it = movie.getGenres().iterator();
        while (it.hasNext()) {
            holder.container.genre = it.next().getName();
        }
        LoginFormContainer container = holder.container;
        // The embed check comes first, so an embed video never reaches the host-resolving, chooser
        // or casting paths.
        if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getEmbed() == 1) {
            Intent intent = new Intent(container.context, EmbedActivity.class);
            intent.putExtra("link", movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLink());
            container.context.startActivity(intent);
            return;
        }
        CastSession castSession = this.castSession;
        // For supported-hosts videos, playback continues in the StreamOptionsHolder callback,
        // which carries the holder, session, media and index; it is assigned before resolve is
        // called.
        if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSupportedHosts() == 1) {
            CastHelper castHelper = container.castHelper;
            castHelper.callback = new LoginFormContainer.ClickListener.StreamOptionsHolder(holder, castSession, movie, i);
            castHelper.resolve(movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLink());
        } else if (castSession == null || !castSession.isConnected()) {
            // A value of 1 shows the chooser; any other value goes straight to the built-in
            // player.
            if (container.settingsManager.getSettings().getEnablePlayerChooser() == 1) {
                Dialog dialog = new Dialog(container.context);
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to the
                // bottom and fills the window.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayerLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each option gets its own listener carrying the holder, media, index and dialog;
                // only the built-in player option receives the full set of derived values.
                vlcLayout.setOnClickListener(new MediaActionClickListener3(holder, movie, i, dialog));
                mxPlayerLayout.setOnClickListener(new ActionOptionClickListener(holder, movie, i, dialog));
                webCastLayout.setOnClickListener(new MediaQualityClickListener(holder, movie, i, dialog));
                easyplexPlayerLayout.setOnClickListener(new PlayerLaunchClickListener3(holder, movie, server, title, i, stillPath, episodeKey, seasonNumber, episodeIdText, seasonId, episodeName, currentSeason, episodeId, streamType, backdrop, playbackStart, playbackEnd, voteAverage, dialog));
                dialog.show();
                // The attributes are applied to the dialog's window after show.
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener3(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            // Built from the same derived values the chooser's built-in option receives, and
            // stored on the container before the intent carries it to the player.
            container.playerMedia = MediaModel.create(movie.getId(), null, server, "1", title, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLink(), stillPath, null, episodeKey, seasonNumber, episodeIdText, seasonId, episodeName, currentSeason, null, episodeId, movie.getPremium(), streamType, movie.getImdbExternalId(), backdrop, playbackStart, playbackEnd, container.genre, movie.getName(), voteAverage, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSourceLabel(), movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSourceType(), movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getSourceFlag());
            Intent intent2 = new Intent(container.context, EasyPlexMainPlayer.class);
            intent2.putExtra("easyplex_media_key", container.playerMedia);
            intent2.putExtra("movie", movie);
            container.context.startActivity(intent2);
            return;
        } else {
            // Casting uses the selected video's link together with the first episode of the first
            // season.
            holder.startCasting(movie.getSeasons().get(0).getEpisodes().get(0), castSession, movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(i).getLink(), movie);
            return;
        }
    }

}
