/*
 * Dialog click handler for picking one video of the first episode of the first season, where the
 * clicked position is the video index. It reads that episode's metadata once, then takes the first
 * matching route. An embedded video opens EmbedActivity with its link, and a video on a supported
 * host goes through the subtitle loader with a SourceDialogContext callback. With no connected
 * cast session, it shows a player chooser or goes straight to the built-in player; with a
 * connected session it casts the link.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;
import com.google.android.gms.cast.framework.CastSession;

import app.core.ConversionUtils;
import app.home.ConfirmDismissClickListener;
import mediamodels.MediaModel;
import app.ui.listeners.MediaUtils;

/**
 * Handles the choice of a stream link: opens embeds, extracts hosted links,
 * casts, shows the player picker or starts the built-in player.
 */
public final class StreamChoiceClickListener2 implements DialogInterface.OnClickListener {

    /**
     * Handler whose fragment supplies the context, settings, the subtitle loader and the playback
     * request slot shared with the other source listeners.
     */
    public final MediaDetailFragment.MediaActionHandler host;
    public final Media media;
    /**
     * May be null; a null session and a disconnected one are treated alike.
     */
    public final CastSession castSession;

    public StreamChoiceClickListener2(
            MediaDetailFragment.MediaActionHandler host,
            Media media,
            CastSession castSession
    ) {
        this.host = host;
        this.media = media;
        this.castSession = castSession;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        // Every lookup below assumes at least one season, one episode and a video at index; an
        // empty list or an out-of-range index throws IndexOutOfBoundsException.
        MediaDetailFragment.MediaActionHandler host = this.host;
        Media media = this.media;

        String sourceId = String.valueOf(media.getSeasons().get(0).getId());
        // playerType comes from the first episode and is passed on unchanged to each route that
        // builds a request.
        Integer playerType = c50.b(media.getSeasons().get(0).getEpisodes().get(0));
        String title = media.getSeasons().get(0).getEpisodes().get(0).getName();
        String episode = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
        // season holds the same value as seasonNum, and episodeNumber the same as episode; both
        // copies are passed to the constructors and to MediaModel.create.
        String seasonNum = media.getSeasons().get(0).getSeasonNumber();
        String season = media.getSeasons().get(0).getSeasonNumber();
        String episodeNumber = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
        String info = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        String descTitle = com.facebook.appevents.h_2.g("S0", seasonNum, "E")
                .append(media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ")
                .append(media.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
        // description is the series backdrop path, not an episode field.
        String description = media.getBackdropPath();
        Integer releaseYear = media.getSeasons().get(0).getEpisodes().get(0).getReleaseYear();
        Integer durationMinutes = media.getSeasons().get(0).getEpisodes().get(0).getDuration();
        // parseRating gives 0 where Float.parseFloat would throw NumberFormatException on a non-numeric vote average and
        // NullPointerException on null.
        float rating = MediaUtils.parseRating(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());

        MediaDetailFragment fragment = host.fragment;

        // Leaves genreName as the last genre's name, for example "Drama" from [Action, Drama];
        // with no genres it keeps its earlier value.
        for (Genre genre : media.getGenres()) {
            fragment.genreName = genre.getName();
        }

        // Embedded videos skip casting and every player choice; only the link is handed on.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getEmbed() == 1) {
            Intent intent = new Intent(fragment.context, EmbedActivity.class);
            intent.putExtra("link", media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getLink());
            fragment.context.startActivity(intent);
            return;
        }

        int linkType = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getSupportedHosts();
        CastSession castSession = this.castSession;

        // The callback is assigned before load, so it already holds this click's values when the
        // loader starts; the method then returns, leaving playback to that callback.
        if (linkType == 1) {
            fragment.subtitleLoader.callback = new MediaDetailFragment.MediaActionHandler.SourceDialogContext(
                    host, castSession, media, index, descTitle, info, playerType,
                    seasonNum, episode, sourceId, title, season, episodeNumber,
                    description, releaseYear, durationMinutes, rating
            );
            fragment.subtitleLoader.load(media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getLink());
            return;
        }

        if (castSession == null || !castSession.isConnected()) {
            // With the chooser enabled, each of the four buttons gets its own listener bound to
            // the same media, index and dialog; only the built-in player button also receives the
            // episode metadata.
            if (fragment.remoteConfig.getSettings().getEnablePlayerChooser() == 1) {
                Dialog dialog = new Dialog(fragment.context);
                android.view.Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false);
                WindowManager.LayoutParams wlp = com.criteo.publisher.advancednative.q_2.e(window, 0);
                com.facebook.appevents.h_2.h(dialog, wlp);
                // The full-width bottom layout is applied through setAttributes after show.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlcButton = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexButton = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout castButton = dialog.findViewById(R.id.webCast);

                vlcButton.setOnClickListener(new EpisodeSourceClickListener(host, media, index, dialog));
                mxPlayerButton.setOnClickListener(new SerieSourceClickListener(host, media, index, dialog));
                castButton.setOnClickListener(new SourceClickListener2(host, media, index, dialog));

                EasyPlexPlayClickListener2 easyplexListener = new EasyPlexPlayClickListener2(
                        host, media, index, descTitle, info, playerType,
                        seasonNum, episode, sourceId, title, season, episodeNumber,
                        description, releaseYear, durationMinutes, rating, dialog
                );
                easyplexButton.setOnClickListener(easyplexListener);

                dialog.show();
                dialog.getWindow().setAttributes(wlp);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new ConfirmDismissClickListener(dialog, 2));

                dialog.show();
                dialog.getWindow().setAttributes(wlp);
                return;
            }

            // Without the chooser, the request is built at once with the video link in slot six
            // and "anime" as category, and then the built-in player starts.
            fragment.playbackRequest = MediaModel.create(
                    media.getId(),
                    null,
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getServer(),
                    "anime",
                    descTitle,
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getLink(),
                    info,
                    null,
                    playerType,
                    seasonNum,
                    episode,
                    sourceId,
                    title,
                    season,
                    null,
                    episodeNumber,
                    media.getPremium(),
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getHls(),
                    null,
                    description,
                    releaseYear,
                    durationMinutes,
                    fragment.genreName,
                    media.getName(),
                    rating,
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getDrmUuid(),
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getDrmLicenceUri(),
                    media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getDrm()
            );

            Intent playerIntent = new Intent(fragment.context, EasyPlexMainPlayer.class);
            playerIntent.putExtra("easyplex_media_key", fragment.playbackRequest);
            playerIntent.putExtra("movie", media);
            fragment.context.startActivity(playerIntent);
            return;
        }

        // Reached only with a connected session; the link is sent with the episode and media, and
        // no local player starts.
        host.startCasting(
                media.getSeasons().get(0).getEpisodes().get(0),
                castSession,
                media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(index).getLink(),
                media
        );
    }

}
